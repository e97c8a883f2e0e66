/*
 * Returns a composable lambda kept in the composer's remembered slot, so the same instance lasts
 * across recompositions while its block is refreshed on every call.
 */
package p3;

import androidx.compose.runtime.Composer;

import h3.ComposeBridge;

/** ComposableLambdaKt: c = rememberComposableLambda(key, tracked = true, block, composer) */
public class k_2 {
    protected k_2() {
    }

    public static f_2 c(int key, Object block, Object composer) {
        Composer c = ComposeBridge.real(composer);
        Object remembered = c.rememberedValue();
        // A lambda already remembered here gets the new block instead of being rebuilt.
        if (remembered instanceof f_2) {
            ((f_2) remembered).update(block);
            return (f_2) remembered;
        }
        f_2 lambda = new app.network.ComposableLambda(block, key, true);
        c.updateRememberedValue(lambda);
        return lambda;
    }
}

/*
 * Gives each key its own saved-state handle inside composition. compose() builds a
 * SavedStateRegistryOwnerHandle once per key from that key's entry in values, passes it to content
 * through SavedStateKeys.RESTORED_KEY and s9.a_2.a, and installs a LambdaDispatcher effect over
 * this registry, the key and the handle. dispose() prunes values, and the validator screens keys
 * here and saved values inside each handle.
 */
package app.savedstate;

import com.google.protobuf.p0_2;

import app.cart4.RewardsLambda;
import app.checkout.ComposableInvoker;
import app.compose3.ScreenContent;
import app.dispatch2.LambdaDispatcher;
import app.imageloader.TaskDispatcher;
import features.rewards.RewardsGuestActionHandler;

import h3.j_2;
import h3.k0_2;
import h3.o_2;
import h3.p1_2;
import h3.q1_2;
import h3.s_2;
import h3.z2_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import z1.b1_2;
import z1.o0_2;

public final class ComposableSavedStateRegistry implements ComposeRegistry {

    public static final TaskDispatcher KEY_LAMBDA;
    /**
     * Saved maps per key; a key with no entry yields null, which SavedStateHandleImpl treats as
     * having no restored state.
     */
    public final Map values;
    public final o0_2 stateStore;
    public SavedStateRegistryHandle stateHandle;
    public final RewardsGuestActionHandler validator;

    static {
        final ScreenContent initLambda = new ScreenContent(13);
        final RewardsLambda saverLambda = new RewardsLambda(7);

        KEY_LAMBDA = new TaskDispatcher(27, initLambda, saverLambda);
    }

    public ComposableSavedStateRegistry(Map values) {
        this.values = values;

        final long[] keys = b1_2.a;
        stateStore = new o0_2();

        validator = new RewardsGuestActionHandler(this, 11);
    }


    @Override
    public final void compose(final Object key, final p3.f_2 content, s_2 $composer, int $changed) {
        $composer.Z(533563200);
        int $dirty;
        // Each argument takes two bits of $dirty: 4, 32 or 256 when $composer.h returns true for
        // it, otherwise 2, 16 or 128; bits that $changed already sets are kept as given.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(key) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(content) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(this) ? 256 : 128;
        }
        // Worked case: with $changed 0 and h false for all three, $dirty is 2 | 16 | 128 = 146, so
        // ($dirty & 0x93) equals 146 and the second argument is false.
        if ($composer.O(1 & $dirty, ($dirty & 0x93) != 146)) {
            $composer.a0(key);
            Object it = $composer.L();
            final h3.f_2 empty = o_2.a;
            // First composition for this key: build a registry from its restored values
            if (it == empty) {
                // This check sits inside the first-composition branch, so an unsupported key
                // throws before any handle exists for it.
                if (!(boolean) this.validator.invoke(key)) {
                    throw new IllegalArgumentException(p0_2.G(key, "Type of the key ", " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                final Map v = (Map) this.values.get(key);
                final z2_2 registryLocal = SavedStateKeys.RESTORED_KEY;

                final SavedStateRegistryOwnerHandle ownerHandle = new SavedStateRegistryOwnerHandle(
                        new SavedStateHandleImpl(v, this.validator)
                );

                // Later passes get this object back from L() and skip the branch above, so the
                // handle is built, and the restored values consumed, only once per key.
                $composer.i0(ownerHandle);
                it = ownerHandle;
            }
            final SavedStateRegistryOwnerHandle ov = (SavedStateRegistryOwnerHandle) it;

            p1_2[] c_array = new p1_2[] {
                    SavedStateKeys.RESTORED_KEY.a(ov),
                    s9.a_2.a.a(ov)
            };

            j_2.b(c_array, content, $composer, (($dirty & 0x70) | 8));

            boolean a = $composer.h(this);
            a |= $composer.h(key);
            a |= $composer.h(ov);

            Object it2 = $composer.L();

            // The effect callback is rebuilt whenever h reports this registry, the key or the
            // handle as changed, or when nothing is stored yet.
            if (a || it2 == empty) {
                it2 = new LambdaDispatcher(this, key, ov, 25);
                $composer.i0(it2);
            }
            k0_2.b(Unit.INSTANCE, (Function1) it2, $composer);
            if ($composer.y && $composer.G.i == $composer.z) {
                $composer.z = -1;
                $composer.y = false;
            }
            $composer.p(false);
        } else {
            $composer.R();
        }
        final q1_2 recompose = $composer.r();
        if (recompose != null) {

            recompose.d = new ComposableInvoker(this, key, content, $changed, 21);

        }
    }

    @Override
    public final void dispose(Object key) {
        // A key's saved map is dropped only when stateStore yields null for it.
        if (this.stateStore.k(key) == null) {
            this.values.remove(key);
        }
    }

}

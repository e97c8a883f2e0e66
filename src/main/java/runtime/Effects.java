package runtime;

import androidx.compose.runtime.EffectsKt;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function2;

/** EffectsKt (LaunchedEffect) under the app's names: the composer comes first. */
public final class Effects {
    private Effects() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(Object composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, ComposeBridge.real(composer), 0);
    }

    /** launchedEffect under the other name the code uses. */
    @SuppressWarnings("rawtypes")
    public static void launch(Object composer, Object key, Function2 block) {
        launchedEffect(composer, key, block);
    }
}

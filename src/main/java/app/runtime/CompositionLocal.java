package app.runtime;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * A provided composition local under the app.runtime name (runtime.CompositionLocal; the shrunk h3.z2_2 / h3.b0_2
 * and the theme's locals are ones, so AppThemeKt.LocalColors is one too).
 */
public class CompositionLocal extends runtime.CompositionLocal {
    public CompositionLocal(Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    protected CompositionLocal(ProvidableCompositionLocal<?> local) {
        super(local);
    }
}

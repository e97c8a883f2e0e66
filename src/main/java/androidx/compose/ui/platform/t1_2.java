package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * CompositionLocalsKt, the locals themselves (letters in declaration order of the kept ones): h LocalDensity,
 * n LocalLayoutDirection, s LocalViewConfiguration, t LocalWindowInfo, w LocalCursorBlinkEnabled.
 */
public final class t1_2 {
    public static final ProvidableCompositionLocal h = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal n = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal s = CompositionLocalsKt.getLocalViewConfiguration();
    public static final ProvidableCompositionLocal t = CompositionLocalsKt.getLocalWindowInfo();
    public static final ProvidableCompositionLocal w = CompositionLocalsKt.getLocalCursorBlinkEnabled();

    private t1_2() {
    }
}

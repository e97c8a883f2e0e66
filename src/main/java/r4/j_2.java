package r4;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale.Companion (the scales in declaration order): a Crop, b Fit, c FillHeight, d FillWidth. */
public final class j_2 {
    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();
    public static final ContentScale c = ContentScale.Companion.getFillHeight();
    public static final ContentScale d = ContentScale.Companion.getFillWidth();

    private j_2() {
    }
}

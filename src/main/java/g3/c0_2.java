package g3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.OutlinedButtonTokens;

/** OutlinedButtonTokens (the members kept, in declaration order): a DisabledLabelTextColor, b DisabledLabelTextOpacity, c LabelTextColor. */
public final class c0_2 {
    public static final ColorSchemeKeyTokens a = OutlinedButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float b = OutlinedButtonTokens.INSTANCE.getDisabledLabelTextOpacity();
    public static final ColorSchemeKeyTokens c = OutlinedButtonTokens.INSTANCE.getLabelTextColor();

    private c0_2() {
    }
}

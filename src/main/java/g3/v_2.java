package g3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledButtonTokens;

/**
 * FilledButtonTokens (the members kept, in declaration order): a ContainerColor, b ContainerElevation,
 * c DisabledContainerColor, d DisabledContainerElevation, e DisabledContainerOpacity, f DisabledLabelTextColor,
 * g DisabledLabelTextOpacity, h FocusedContainerElevation, i HoveredContainerElevation, j LabelTextColor,
 * k PressedContainerElevation.
 */
public final class v_2 {
    private static final FilledButtonTokens T = FilledButtonTokens.INSTANCE;
    public static final ColorSchemeKeyTokens a = T.getContainerColor();
    public static final float b = TokenValues.dp(T, "ContainerElevation");
    public static final ColorSchemeKeyTokens c = T.getDisabledContainerColor();
    public static final float d = TokenValues.dp(T, "DisabledContainerElevation");
    public static final float e = T.getDisabledContainerOpacity();
    public static final ColorSchemeKeyTokens f = T.getDisabledLabelTextColor();
    public static final float g = T.getDisabledLabelTextOpacity();
    public static final float h = TokenValues.dp(T, "FocusedContainerElevation");
    public static final float i = TokenValues.dp(T, "HoveredContainerElevation");
    public static final ColorSchemeKeyTokens j = T.getLabelTextColor();
    public static final float k = TokenValues.dp(T, "PressedContainerElevation");

    private v_2() {
    }
}

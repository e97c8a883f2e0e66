package g3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledTonalButtonTokens;

/**
 * FilledTonalButtonTokens (the members kept, in declaration order): a ContainerColor, b ContainerElevation,
 * c DisabledContainerColor, d DisabledContainerElevation, e DisabledContainerOpacity, f DisabledLabelTextColor,
 * g DisabledLabelTextOpacity, h FocusContainerElevation, i HoverContainerElevation, j LabelTextColor,
 * k PressedContainerElevation.
 */
public final class n_2 {
    private static final FilledTonalButtonTokens T = FilledTonalButtonTokens.INSTANCE;
    public static final ColorSchemeKeyTokens a = T.getContainerColor();
    public static final float b = TokenValues.dp(T, "ContainerElevation");
    public static final ColorSchemeKeyTokens c = T.getDisabledContainerColor();
    public static final float d = TokenValues.dp(T, "DisabledContainerElevation");
    public static final float e = FilledTonalButtonTokens.DisabledContainerOpacity;
    public static final ColorSchemeKeyTokens f = T.getDisabledLabelTextColor();
    public static final float g = FilledTonalButtonTokens.DisabledLabelTextOpacity;
    public static final float h = TokenValues.dp(T, "FocusContainerElevation");
    public static final float i = TokenValues.dp(T, "HoverContainerElevation");
    public static final ColorSchemeKeyTokens j = T.getLabelTextColor();
    public static final float k = TokenValues.dp(T, "PressedContainerElevation");

    private n_2() {
    }
}

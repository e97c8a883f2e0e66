package g3;

import androidx.compose.material3.tokens.PlainTooltipTokens;

/**
 * PlainTooltipTokens (the members kept, in declaration order): a ContainerColor, b ContainerShape,
 * c SupportingTextColor, d SupportingTextFont. The token enums are internal to material3, so the fields are Objects.
 */
public final class g0_2 {
    public static final Object a = PlainTooltipTokens.INSTANCE.getContainerColor();
    public static final Object b = PlainTooltipTokens.INSTANCE.getContainerShape();
    public static final Object c = PlainTooltipTokens.INSTANCE.getSupportingTextColor();
    public static final Object d = PlainTooltipTokens.INSTANCE.getSupportingTextFont();

    private g0_2() {
    }
}

package g3;

import androidx.compose.material3.tokens.ButtonSmallTokens;

/** ButtonSmallTokens (the members kept, in declaration order): a ContainerHeight, c IconSize (dp values). */
public final class g_2 {
    public static final float a = TokenValues.dp(ButtonSmallTokens.INSTANCE, "ContainerHeight");
    public static final float c = TokenValues.dp(ButtonSmallTokens.INSTANCE, "IconSize");

    private g_2() {
    }
}

package g3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/** ColorSchemeKeyTokens: the keys the code names. */
public final class j_2 {
    public static final ColorSchemeKeyTokens Primary = ColorSchemeKeyTokens.Primary;

    private j_2() {
    }
}

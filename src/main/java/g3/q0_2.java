/*
 * Copies two TextButtonTokens values into static fields when the class initializes, so callers
 * read plain constants; the private constructor blocks instances.
 */
package g3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TextButtonTokens;

/** TextButtonTokens (the members kept): a DisabledLabelColor, b DisabledLabelOpacity. */
public final class q0_2 {
    public static final ColorSchemeKeyTokens a = TextButtonTokens.INSTANCE.getDisabledLabelColor();
    public static final float b = TextButtonTokens.INSTANCE.getDisabledLabelOpacity();

    private q0_2() {
    }
}

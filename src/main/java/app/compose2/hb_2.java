package app.compose2;

import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.text.TextStyle;

import h3.ComposeBridge;

/** material3 TypographyKt: a = TypographyKeyTokens.value (the theme's text style of a typography token). */
public final class hb_2 {
    private hb_2() {
    }

    public static TextStyle a(Object token, Object composer) {
        return TypographyKt.getValue((TypographyKeyTokens) token, ComposeBridge.real(composer), 0);
    }
}

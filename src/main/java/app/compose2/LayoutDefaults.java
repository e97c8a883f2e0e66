/*
 * Supplies button padding, size, color and elevation defaults. The static fields are built once
 * when the class loads. The color methods read a LocationPreferences scheme through
 * composer.j(ColorLookup.LOCAL), build a ThemeColors from theme tokens the first time, keep it in
 * a cache field on that scheme, and return a copy carrying the caller's overrides. The elevation
 * methods build a new ColorScheme on every call, and bit flags in defaults choose which arguments
 * are replaced by token values.
 */
package app.compose2;

public abstract class LayoutDefaults {
    public static final androidx.compose.foundation.layout.v1_2 CONTENT_PADDING;
    public static final androidx.compose.foundation.layout.v1_2 TEXT_PADDING;
    public static final float MIN_WIDTH;
    public static final float MIN_HEIGHT;
    public static final float ICON_SIZE;

    static {
        // The horizontal insets come from g3.f_2 token constants, while the vertical insets are a
        // fixed 8.
        float start = g3.f_2.a;
        float end = g3.f_2.b;
        float wide = 16;
        float height = g3.g_2.a;
        float vertical = 8;
        // Arguments are in start, top, end, bottom order, so CONTENT_PADDING has 8 above and
        // below.
        CONTENT_PADDING = new androidx.compose.foundation.layout.v1_2(start, vertical, end, vertical);
        androidx.compose.foundation.layout.c_2.c(wide, vertical, end, vertical);
        float narrow = 12;
        // TEXT_PADDING has 12 on both sides and 8 above and below.
        TEXT_PADDING = new androidx.compose.foundation.layout.v1_2(narrow, vertical, narrow, vertical);
        androidx.compose.foundation.layout.c_2.c(narrow, vertical, wide, vertical);
        // The minimum width is a fixed 58, and the minimum height and icon size come from g3.g_2
        // tokens.
        MIN_WIDTH = 58;
        MIN_HEIGHT = g3.g_2.a;
        ICON_SIZE = g3.g_2.c;
    }

    // The base colors are built once per scheme and cached on it; bit 2 of defaults selects the default content color.
    public static ThemeColors buttonColors(long containerColor, long contentColor, h3.s_2 composer, int defaults) {
        long resolvedContentColor = (defaults & 2) != 0 ? androidx.compose.ui.graphics.w_2.j : contentColor;
        long unspecified = androidx.compose.ui.graphics.w_2.j;
        LocationPreferences scheme = (LocationPreferences) composer.j(ColorLookup.LOCAL);
        // The cache lives on the scheme object, so tokens are resolved once per scheme instance. A
        // different scheme instance starts with its own null cache and builds again.
        ThemeColors cached = scheme.cachedButtonColors;
        if (cached == null) {
            cached = scheme.cachedButtonColors = new ThemeColors(
                    ColorLookup.fromToken(scheme, g3.v_2.a),
                    ColorLookup.fromToken(scheme, g3.v_2.j),
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.v_2.c), g3.v_2.e),
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.v_2.f), g3.v_2.g));
        }
        // Only the first two slots carry caller-derived colors, and the last two always receive
        // the unspecified color w_2.j.
        return cached.copy(containerColor, resolvedContentColor, unspecified, unspecified);
    }

    public static ColorScheme buttonElevation(int defaults, float defaultElevation) {
        // When bit 0 of defaults is set, the token value g3.v_2.b replaces defaultElevation. The
        // pressed, focused, hovered and disabled values always come from tokens.
        float resolvedElevation = (defaults & 1) != 0 ? g3.v_2.b : defaultElevation;
        float pressed = g3.v_2.k;
        float focused = g3.v_2.h;
        float hovered = g3.v_2.i;
        float disabled = g3.v_2.d;
        return new ColorScheme(resolvedElevation, pressed, focused, hovered, disabled);
    }

    public static ThemeColors tonalButtonColors(long containerColor, long contentColor, long disabledContainerColor, h3.s_2 composer, int defaults) {
        long resolvedContentColor = (defaults & 2) != 0 ? androidx.compose.ui.graphics.w_2.j : contentColor;
        // The bit with value 4 likewise swaps disabledContainerColor for unspecified, so this copy
        // takes caller values in three slots instead of two.
        long resolvedDisabledContainerColor = (defaults & 4) != 0 ? androidx.compose.ui.graphics.w_2.j : disabledContainerColor;
        long unspecified = androidx.compose.ui.graphics.w_2.j;
        LocationPreferences scheme = (LocationPreferences) composer.j(ColorLookup.LOCAL);
        ThemeColors cached = scheme.cachedTonalButtonColors;
        if (cached == null) {
            cached = scheme.cachedTonalButtonColors = new ThemeColors(
                    ColorLookup.fromToken(scheme, g3.n_2.a),
                    ColorLookup.fromToken(scheme, g3.n_2.j),
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.n_2.c), g3.n_2.e),
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.n_2.f), g3.n_2.g));
        }
        return cached.copy(containerColor, resolvedContentColor, resolvedDisabledContainerColor, unspecified);
    }

    public static ColorScheme tonalButtonElevation(int defaults, float defaultElevation) {
        float resolvedElevation = (defaults & 1) != 0 ? g3.n_2.b : defaultElevation;
        float pressed = g3.n_2.k;
        float focused = g3.n_2.h;
        float hovered = g3.n_2.i;
        float disabled = g3.n_2.d;
        return new ColorScheme(resolvedElevation, pressed, focused, hovered, disabled);
    }

    /**
     * Takes the scheme directly and returns the cached instance itself rather than a copy. Callers
     * that need overrides copy it, as legacyButtonColors does.
     */
    public static ThemeColors defaultTextButtonColors(LocationPreferences scheme) {
        ThemeColors cached = scheme.cachedTextButtonColors;
        if (cached == null) {
            long transparent;
            // transparent is assigned inside the first argument and reused as the third, so the
            // container and disabled container share w_2.i.
            return scheme.cachedTextButtonColors = new ThemeColors(
                    transparent = androidx.compose.ui.graphics.w_2.i,
                    ColorLookup.fromToken(scheme, g3.j_2.Primary),
                    transparent,
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.q0_2.a), g3.q0_2.b));
        }
        return cached;
    }

    public static ThemeColors outlinedButtonColors(long containerColor, long contentColor, h3.s_2 composer) {
        long unspecified = androidx.compose.ui.graphics.w_2.j;
        LocationPreferences scheme = (LocationPreferences) composer.j(ColorLookup.LOCAL);
        ThemeColors cached = scheme.cachedOutlinedButtonColors;
        if (cached == null) {
            long transparent;
            cached = scheme.cachedOutlinedButtonColors = new ThemeColors(
                    transparent = androidx.compose.ui.graphics.w_2.i,
                    ColorLookup.fromToken(scheme, g3.c0_2.c),
                    transparent,
                    androidx.compose.ui.graphics.w_2.b(ColorLookup.fromToken(scheme, g3.c0_2.a), g3.c0_2.b));
        }
        // No defaults mask is applied here, so contentColor is passed through exactly as given.
        return cached.copy(containerColor, contentColor, unspecified, unspecified);
    }

    public static ThemeColors legacyButtonColors(long contentColor, h3.s_2 composer) {
        long unspecified = androidx.compose.ui.graphics.w_2.j;
        // Reuses the text-button colors, putting contentColor in the second slot and unspecified
        // in the other three.
        ThemeColors v1Var = defaultTextButtonColors((LocationPreferences) composer.j(ColorLookup.LOCAL));
        return v1Var.copy(unspecified, contentColor, unspecified, unspecified);
    }
}

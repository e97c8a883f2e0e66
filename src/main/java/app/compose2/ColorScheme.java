/*
 * Holds a fixed set of 24 named colour values, each a long, plus an ExtraColors object, and gives
 * the set value semantics. equals compares the 24 longs pairwise through w_2.c in declaration
 * order, and hashCode folds the same 24 fields in the same order. Any colour added to the
 * constructor must therefore also be added to both methods, or equal schemes could hash
 * differently.
 */
package app.compose2;

import kotlin.ULong;

/**
 * Every field is final, so a scheme's colour values are fixed once it is constructed.
 */
public final class ColorScheme {
    /**
     * Each colour is kept as a raw long rather than an object, so the fields are compared with
     * w_2.c and hashed through LongHashing instead of Object.equals and hashCode.
     */
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long background;
    public final long onErrorContainer;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long outline;
    public final long outlineVariant;
    /**
     * Assigned like the colours but read by neither equals nor hashCode, so two schemes whose 24
     * colours match compare equal and hash alike whatever this holds.
     */
    public final ExtraColors extraColors;

    /**
     * Parameters are positional and not grouped by role: tertiary and onTertiary sit between
     * primaryContainer and onPrimaryContainer, and background sits between errorContainer and
     * onErrorContainer. Callers must pass values in exactly this order, and because all 24 are
     * long, a swap still compiles.
     */
    public ColorScheme(long primary, long onPrimary, long primaryContainer, long tertiary, long onTertiary, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiaryContainer, long onTertiaryContainer, long error, long onError, long errorContainer, long background, long onErrorContainer, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long outline, long outlineVariant, ExtraColors extraColors) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.background = background;
        this.onErrorContainer = onErrorContainer;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.extraColors = extraColors;
    }

    /**
     * Returns false for null or any non-ColorScheme, since instanceof is false for both; otherwise
     * the && chain stops at the first differing colour.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        return androidx.compose.ui.graphics.w_2.c(this.primary, colorScheme.primary)
                && androidx.compose.ui.graphics.w_2.c(this.onPrimary, colorScheme.onPrimary)
                && androidx.compose.ui.graphics.w_2.c(this.primaryContainer, colorScheme.primaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.tertiary, colorScheme.tertiary)
                && androidx.compose.ui.graphics.w_2.c(this.onTertiary, colorScheme.onTertiary)
                && androidx.compose.ui.graphics.w_2.c(this.onPrimaryContainer, colorScheme.onPrimaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.secondary, colorScheme.secondary)
                && androidx.compose.ui.graphics.w_2.c(this.onSecondary, colorScheme.onSecondary)
                && androidx.compose.ui.graphics.w_2.c(this.secondaryContainer, colorScheme.secondaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.onSecondaryContainer, colorScheme.onSecondaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.tertiaryContainer, colorScheme.tertiaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.onTertiaryContainer, colorScheme.onTertiaryContainer)
                && androidx.compose.ui.graphics.w_2.c(this.error, colorScheme.error)
                && androidx.compose.ui.graphics.w_2.c(this.onError, colorScheme.onError)
                && androidx.compose.ui.graphics.w_2.c(this.errorContainer, colorScheme.errorContainer)
                && androidx.compose.ui.graphics.w_2.c(this.background, colorScheme.background)
                && androidx.compose.ui.graphics.w_2.c(this.onErrorContainer, colorScheme.onErrorContainer)
                && androidx.compose.ui.graphics.w_2.c(this.onBackground, colorScheme.onBackground)
                && androidx.compose.ui.graphics.w_2.c(this.surface, colorScheme.surface)
                && androidx.compose.ui.graphics.w_2.c(this.onSurface, colorScheme.onSurface)
                && androidx.compose.ui.graphics.w_2.c(this.surfaceVariant, colorScheme.surfaceVariant)
                && androidx.compose.ui.graphics.w_2.c(this.onSurfaceVariant, colorScheme.onSurfaceVariant)
                && androidx.compose.ui.graphics.w_2.c(this.outline, colorScheme.outline)
                && androidx.compose.ui.graphics.w_2.c(this.outlineVariant, colorScheme.outlineVariant);
    }

    /**
     * Draws on exactly the fields equals compares, so changing one method without the other breaks
     * hash-based collections.
     */
    @Override
    public final int hashCode() {
        int k = androidx.compose.ui.graphics.w_2.k;
        // The innermost argument starts from primary times 31, and each enclosing combine folds in
        // the next field with multiplier 31, running in declaration order through
        // onSurfaceVariant; outline is folded in on the return line.
        int result = hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(
                hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(
                hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(
                hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(hash.LongHashing.combine(
                ULong.a(this.primary) * 31, 31, this.onPrimary), 31, this.primaryContainer), 31, this.tertiary), 31, this.onTertiary), 31, this.onPrimaryContainer),
                31, this.secondary), 31, this.onSecondary), 31, this.secondaryContainer), 31, this.onSecondaryContainer),
                31, this.tertiaryContainer), 31, this.onTertiaryContainer), 31, this.error), 31, this.onError),
                31, this.errorContainer), 31, this.background), 31, this.onErrorContainer), 31, this.onBackground),
                31, this.surface), 31, this.onSurface), 31, this.surfaceVariant), 31, this.onSurfaceVariant);
        // outlineVariant is added last without a further multiply. It is the final field of the fold.
        return ULong.a(this.outlineVariant) + hash.LongHashing.combine(result, 31, this.outline);
    }
}

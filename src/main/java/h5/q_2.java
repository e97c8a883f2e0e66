/*
 * Boxes a Compose FontFamily for code that expects a q_2. real() returns the library object, and
 * equality and hashing are delegated to the boxed family.
 */
package h5;

import androidx.compose.ui.text.font.FontFamily;

import h3.ComposeBridge;

/** FontFamily (androidx.compose.ui.text.font, 1.11.2), boxed. */
public final class q_2 implements ComposeBridge.Wrapper {
    public final FontFamily family;

    public q_2(FontFamily family) {
        this.family = family;
    }

    /** The library family as a q_2. */
    public static q_2 of(FontFamily family) {
        // A null family stays null rather than being boxed.
        return family == null ? null : new q_2(family);
    }

    @Override
    public Object real() {
        return family;
    }

    @Override
    public boolean equals(Object other) {
        // Two boxes are equal when their families are equal, which matches hashCode below, so a
        // q_2 can serve as a map or set key.
        return other instanceof q_2 && ((q_2) other).family.equals(family);
    }

    @Override
    public int hashCode() {
        return family.hashCode();
    }
}

/*
 * A value object that holds one color, set from w_2.j in the constructor, so every instance starts
 * with the same color. equals compares only the color, and hashCode derives from it alone.
 */
package app.compose2;

import kotlin.ULong;

// Holds a single color, initialised to the unspecified color.
public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = androidx.compose.ui.graphics.w_2.j;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RippleConfiguration) {
                RippleConfiguration o = (RippleConfiguration) other;
                return androidx.compose.ui.graphics.w_2.c(this.color, o.color);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int k = androidx.compose.ui.graphics.w_2.k;
        // Long.hashCode of the color times 31 is the whole hash, so instances that compare equal
        // by color should share it.
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public String toString() {
        // rippleAlpha is always printed as null.
        return "RippleConfiguration(color=" + androidx.compose.ui.graphics.w_2.i(this.color) + ", rippleAlpha=null)";
    }
}

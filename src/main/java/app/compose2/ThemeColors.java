/*
 * A value object holding four packed color longs. copy builds a new instance and treats the value
 * 16 in any argument as "keep this color". Equality compares the four colors pairwise with w_2.c.
 * The hash folds colorA to colorC through HashCombiner.combine with 31 and then adds colorD's
 * hash.
 */
package app.compose2;

import app.errors.HashCombiner;
import kotlin.ULong;

// Four colors; copy keeps the current color for any argument equal to 16 (unspecified).
public final class ThemeColors {
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;

    public ThemeColors(long colorA, long colorB, long colorC, long colorD) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
    }

    /**
     * For example, copy(16, x, 16, 16) returns colorA, x, colorC and colorD. A color whose value
     * really is 16 cannot be set through copy.
     */
    public final ThemeColors copy(long a, long b, long c, long d) {
        if (a == 0x10L) a = this.colorA;
        if (b == 0x10L) b = this.colorB;
        if (c == 0x10L) c = this.colorC;
        if (d == 0x10L) d = this.colorD;
        return new ThemeColors(a, b, c, d);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ThemeColors)) return false;
        ThemeColors o = (ThemeColors) other;
        if (!androidx.compose.ui.graphics.w_2.c(this.colorA, o.colorA)) return false;
        if (!androidx.compose.ui.graphics.w_2.c(this.colorB, o.colorB)) return false;
        if (!androidx.compose.ui.graphics.w_2.c(this.colorC, o.colorC)) return false;
        if (!androidx.compose.ui.graphics.w_2.c(this.colorD, o.colorD)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int k = androidx.compose.ui.graphics.w_2.k;
        // Starts from colorA's hash times 31, then combines colorB and colorC in order. colorD is
        // added at the end rather than combined.
        int result = HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.colorA) * 31, 31, this.colorB), 31, this.colorC);
        return Long.hashCode(this.colorD) + result;
    }
}

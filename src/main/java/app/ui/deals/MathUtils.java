/*
 * Holds integer helpers: a quotient rounded toward positive infinity, and a base-2 logarithm that
 * accepts only exact powers of two. It also has a drawable lookup that hands the context and int
 * straight to r.g1_2.
 */
package app.ui.deals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import helpers.CommonHelpers;
import java.math.RoundingMode;

public abstract class MathUtils {
    public static Drawable loadDrawable(Context context, int i) {
        return r.g1_2.d().f(context, i);
    }

    /**
     * Returns the ceiling of p / q. For example, 7/2 gives 4 and -7/2 gives -3. A q of 0 throws
     * ArithmeticException from the first division, and MIN_VALUE / -1 overflows to MIN_VALUE
     * because the remainder is 0.
     */
    public static int divideRoundingUp(int p, int q) {
        int div = p / q;
        // rem keeps the sign of p, because Java's division truncates toward zero.
        int rem = p - q * div;

        if (rem == 0) {
            return div;
        }

        // signum is 1 when p and q share a sign and -1 otherwise, read from the sign bit of p ^ q.
        // For 7 and 2 it is 1 | 0 = 1; for -7 and 2 it is 1 | -1 = -1.
        int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
        boolean increment;
        RoundingMode mode = RoundingMode.CEILING;
        // With CEILING, the truncated quotient is raised by one only when the exact quotient is
        // positive. Truncation already rounds a negative quotient up, so -7/2 stays at -3.
        switch (mode) {
			case UNNECESSARY:
                if (rem != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
			// fall-through
            case DOWN:
                increment = false;
                break;
			case CEILING:
				increment = signum > 0;
                break;
			case FLOOR:
				increment = signum < 0;
                break;
			case UP:
				increment = true;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
					RoundingMode halfUp = RoundingMode.HALF_UP;
					RoundingMode halfEven = RoundingMode.HALF_EVEN;
                    increment = false;
                } else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

	/**
	 * Returns log2 of p when p is a power of two; for example, 8 gives 31 - 28 = 3. Any other
	 * positive p throws ArithmeticException, and p <= 0 throws IllegalArgumentException.
	 */
	public static int ceilLog2(int p) {
		RoundingMode unnecessary = RoundingMode.UNNECESSARY;
        if (p > 0) {
			switch (unnecessary) {
				case UNNECESSARY:
					// p & (p - 1) clears the lowest set bit, so the result is zero only for a
					// power of two: 8 & 7 = 0, but 6 & 5 = 4.
					if (((p & (p - 1)) != 0 ? 0 : 1) == 0) {
						throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
					}
				// fall-through
				case DOWN:
				case FLOOR:
					return 31 - Integer.numberOfLeadingZeros(p);
				case UP:
				case CEILING:
					return 32 - Integer.numberOfLeadingZeros(p - 1);
				case HALF_DOWN:
				case HALF_UP:
				case HALF_EVEN:
					int leadingZeros = Integer.numberOfLeadingZeros(p);
					// -1257966797 is 0xB504F333, the largest unsigned int below sqrt(2) * 2^31
					int cmp = (-1257966797 >>> leadingZeros) - p;
					cmp = cmp >>> (Integer.SIZE - 1);
					return (31 - leadingZeros) + cmp;
				default:
					throw new AssertionError();
			}
        } else {
			throw new IllegalArgumentException(CommonHelpers.concatIntStrings(p, "x (", ") must be > 0"));
        }
	}
}

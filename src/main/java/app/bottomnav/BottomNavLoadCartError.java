/*
 * Stateless singleton error mapper that reports the fixed subpackage name
 * "BottomNavLoadCartError". All its instances compare equal and share one constant hash, and
 * toString gives a shorter label.
 */
package app.bottomnav;

import app.core.ErrorMapper;

public final class BottomNavLoadCartError extends ErrorMapper {
    public static final BottomNavLoadCartError INSTANCE = new BottomNavLoadCartError();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "BottomNavLoadCartError";
    }

    /**
     * Equality depends only on the type, so it agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavLoadCartError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 96970675;
    }

    public final String toString() {
        return "LoadCartError";
    }
}

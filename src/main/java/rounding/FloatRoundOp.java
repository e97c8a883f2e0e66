/*
 * Singleton ErrorMapper that FloatRounder passes to Insights when rounding fails. Its subpackage
 * is always FormatFloatToDoubleInvoke, every FloatRoundOp is equal to every other with one fixed
 * hash, and toString gives Invoke.
 */
package rounding;

import app.core.ErrorMapper;

public final class FloatRoundOp extends ErrorMapper
{
    public static final FloatRoundOp INSTANCE;

    @Override
    public final String getErrorSubpackage() {
        return "FormatFloatToDoubleInvoke";
    }

    static {
        INSTANCE = new FloatRoundOp();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof FloatRoundOp)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1283683804;
    }

    @Override
    public final String toString() {
        return "Invoke";
    }
}

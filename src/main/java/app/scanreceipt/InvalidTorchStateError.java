/*
 * Singleton error value on the ErrorMapper base that reports a fixed subpackage string. Any two
 * instances compare equal and share one constant hash.
 */
package app.scanreceipt;

import app.core.ErrorMapper;

public final class InvalidTorchStateError extends ErrorMapper {

    public static final InvalidTorchStateError INSTANCE = new InvalidTorchStateError();

    @Override
    public final String getErrorSubpackage() {
        // This key is longer than the short label from toString, so the two strings are not
        // interchangeable.
        return "CameraStateHolderInvalidTorchState";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InvalidTorchStateError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2042855039;
    }

    @Override
    public final String toString() {
        return "InvalidTorchState";
    }
}

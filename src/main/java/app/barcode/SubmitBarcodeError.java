/*
 * Supplies one shared ErrorMapper whose subpackage text is fixed. Every instance compares equal
 * and shares one constant hash code.
 */
package app.barcode;

import app.core.ErrorMapper;

public final class SubmitBarcodeError extends ErrorMapper {
    public static final SubmitBarcodeError instance = new SubmitBarcodeError();

    @Override
    public final String getErrorSubpackage() {
        return "SubmitBarcodeUseCaseError";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SubmitBarcodeError;
    }

    @Override
    public final int hashCode() {
        return 1869643430;
    }

    /**
     * The printed label differs from the subpackage text returned above.
     */
    public final String toString() {
        return "Submission";
    }
}

/*
 * A singleton ErrorMapper whose instances all compare equal, with a constant hash and a fixed
 * subpackage string.
 */
package app.receipt2;

import app.core.ErrorMapper;

public final class LoadReceiptInfoError extends ErrorMapper {
    public static final LoadReceiptInfoError INSTANCE = new LoadReceiptInfoError();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "ReceiptLoadReceiptInfoError";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadReceiptInfoError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1445596390;
    }

    public final String toString() {
        return "LoadReceiptInfo";
    }
}

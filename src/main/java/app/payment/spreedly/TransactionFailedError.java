/*
 * Error value with one shared instance, passed to RepositoryAction with a long name and the number
 * 9. Any instance equals any other because only the type is tested, and the hash is constant.
 * toString returns a shorter label.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class TransactionFailedError extends RepositoryAction {
    public static final TransactionFailedError TRANSACTION_FAILED = new TransactionFailedError("CustomSpreedlyTokenServiceTransactionFailedError", 9);

    public TransactionFailedError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransactionFailedError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1562382434;
    }

    @Override
    public final String toString() {
        return "TransactionFailed";
    }
}

/*
 * Error value with one shared instance, created with a descriptive name and the number 10.
 * Equality checks only the type, so all instances are equal and share one constant hash. toString
 * returns a shorter label than the constructor name.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class ProcessTokenResultError extends RepositoryAction {
    public static final ProcessTokenResultError PROCESS_TOKEN_RESULT_ERROR = new ProcessTokenResultError("SpreedlyClientTokenServiceProcessTokenResultError", 10);

    public ProcessTokenResultError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcessTokenResultError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 10192106;
    }

    @Override
    public final String toString() {
        return "ProcessTokenResult";
    }
}

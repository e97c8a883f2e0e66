/*
 * Value type holding two counts, equal only when both counts match.
 */
package app.mfa;

public final class MfaState {
    public final int numCodes;
    public final int numTries;

    /**
     * The first argument is numTries and the second numCodes, the reverse of the field order.
     */
    public MfaState(int i, int i2) {
        this.numTries = i;
        this.numCodes = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfaState)) {
            return false;
        }
        MfaState mfaState = (MfaState) obj;
        return this.numTries == mfaState.numTries && this.numCodes == mfaState.numCodes;
    }

    public final int hashCode() {
        // Hash is numTries times 31 plus numCodes: 2 tries and 3 codes give 65.
        return (this.numTries * 31) + this.numCodes;
    }

    public final String toString() {
        return "State(numTries=" + this.numTries + ", numCodes=" + this.numCodes + ")";
    }
}

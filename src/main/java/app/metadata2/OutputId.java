/*
 * Int-backed identifier for an output that is compared by its value and printed through
 * toOutputName.
 */
package app.metadata2;

import app.settings3.ComposeUtils;

public final class OutputId {
    public final int value;

    public OutputId(int i) {
        this.value = i;
    }

    /**
     * Static, so callers holding only the raw int get the same text, built by
     * ComposeUtils.concatInt from the Output- prefix and the number.
     */
    public static String toOutputName(int i) {
        return ComposeUtils.concatInt("Output-", i);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof OutputId) && this.value == ((OutputId) obj).value;
    }

    /**
     * The int itself serves as the hash, which stays consistent with equals comparing only value.
     */
    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return toOutputName(this.value);
    }
}

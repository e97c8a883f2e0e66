/*
 * Stateless flags value: every instance equals every other, hashes to one constant and prints
 * strictModeEnabled=false.
 */
package app.metadata2;

public final class StrictModeFlags {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrictModeFlags)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1237 is the hash Java's Boolean gives false, which matches the single false flag.
        return 1237;
    }

    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}

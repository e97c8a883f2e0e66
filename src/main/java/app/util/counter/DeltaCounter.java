/*
 * Mutable single-int holder whose equality and hash follow the current count, so count must not
 * change while an instance is a key in a hashed set or map.
 */
package app.util.counter;

public final class DeltaCounter {
	public int count;

    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof DeltaCounter)) return false;

      DeltaCounter that = (DeltaCounter) other;
      return this.count == that.count;
    }

    public final int hashCode() {
      return Integer.hashCode(this.count);
    }

    public final String toString() {
      return "DeltaCounter(count=" + this.count + ")";
    }
}

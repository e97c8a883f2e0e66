/*
 * Immutable pairing of any value with an int index; the constructor takes the value first.
 */
package app.motion;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}

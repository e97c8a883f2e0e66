/*
 * Immutable holder for one int count, with a shared ZERO instance that holds 0.
 */
package app.geometry;

public final class Counter2 {
    public static final Counter2 ZERO = new Counter2(0);
    public final int count;

    public Counter2(int i) {
        this.count = i;
    }
}

/*
 * Singleton breakpoint whose INSTANCE carries widthPx 250. The class is final and equals checks
 * only the type, so any Breakpoint250 equals any other regardless of widthPx, and hashCode returns
 * one constant.
 */
package app.support;

public final class Breakpoint250 extends Breakpoint
{
    public static final Breakpoint250 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint250)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -217283729;
    }

    @Override
    public final String toString() {
        return "TwoHundredFifty";
    }

    static {
        INSTANCE = new Breakpoint250(250);
    }

    public Breakpoint250(int n) {
        super(n);
    }
}

/*
 * Singleton breakpoint whose INSTANCE has widthPx 1500, built at class init. Equality checks only
 * the type, so any Breakpoint1500 equals INSTANCE whatever its widthPx, and hashCode returns one
 * fixed constant to match.
 */
package app.support;

public final class Breakpoint1500 extends Breakpoint
{
    public static final Breakpoint1500 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint1500)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1959782872;
    }

    @Override
    public final String toString() {
        return "FifteenHundred";
    }

    static {
        INSTANCE = new Breakpoint1500(1500);
    }

    public Breakpoint1500(int n) {
        super(n);
    }
}

/*
 * Supplies the 600-pixel breakpoint as INSTANCE. Any Breakpoint600 equals any other whatever its
 * width, and each returns the same hashCode and the same toString, SixHundred.
 */
package app.support;

public final class Breakpoint600 extends Breakpoint
{
    public static final Breakpoint600 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint600)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1533837955;
    }

    @Override
    public final String toString() {
        return "SixHundred";
    }

    static {
        INSTANCE = new Breakpoint600(600);
    }

    public Breakpoint600(int n) {
        super(n);
    }
}

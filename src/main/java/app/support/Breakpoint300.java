/*
 * Holds the 300-pixel breakpoint as INSTANCE, created during class init. Equality depends on type
 * alone, so a separately built Breakpoint300(42) still equals INSTANCE and has the same fixed
 * hash.
 */
package app.support;

public final class Breakpoint300 extends Breakpoint
{
    public static final Breakpoint300 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint300)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2075460743;
    }

    @Override
    public final String toString() {
        return "ThreeHundred";
    }

    static {
        INSTANCE = new Breakpoint300(300);
    }

    public Breakpoint300(int n) {
        super(n);
    }
}

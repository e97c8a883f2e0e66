/*
 * Provides INSTANCE with widthPx 400. Any two Breakpoint400 objects are equal because equals
 * ignores widthPx, hashCode returns one constant, and toString always gives FourHundred.
 */
package app.support;

public final class Breakpoint400 extends Breakpoint
{
    public static final Breakpoint400 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint400)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1248047473;
    }

    @Override
    public final String toString() {
        return "FourHundred";
    }

    static {
        INSTANCE = new Breakpoint400(400);
    }

    public Breakpoint400(int n) {
        super(n);
    }
}

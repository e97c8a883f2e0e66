/*
 * Singleton breakpoint of width 500, created once in the static block. Equality is by class only,
 * so widthPx never affects equals, and hashCode is the same fixed constant for every instance.
 */
package app.support;

public final class Breakpoint500 extends Breakpoint
{
    public static final Breakpoint500 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint500)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -562023835;
    }

    @Override
    public final String toString() {
        return "FiveHundred";
    }

    static {
        INSTANCE = new Breakpoint500(500);
    }

    public Breakpoint500(int n) {
        super(n);
    }
}

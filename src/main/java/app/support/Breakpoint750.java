/*
 * Singleton breakpoint whose INSTANCE has widthPx 750. Because equals checks the type and nothing
 * else, every Breakpoint750 compares equal and shares one constant hashCode, even one built with
 * another width.
 */
package app.support;

public final class Breakpoint750 extends Breakpoint
{
    public static final Breakpoint750 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint750)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 534829424;
    }

    @Override
    public final String toString() {
        return "SevenHundredFifty";
    }

    static {
        INSTANCE = new Breakpoint750(750);
    }

    public Breakpoint750(int n) {
        super(n);
    }
}

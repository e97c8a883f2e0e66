/*
 * Singleton breakpoint whose INSTANCE has widthPx 751, the lower bound of the range in its class
 * name, while toString reports SevenFiftyToFifteenHundred. Equality is by class only, and hashCode
 * returns one fixed constant.
 */
package app.support;

public final class Breakpoint751To1500 extends Breakpoint
{
    public static final Breakpoint751To1500 INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Breakpoint751To1500)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1791756578;
    }

    @Override
    public final String toString() {
        return "SevenFiftyToFifteenHundred";
    }

    static {
        INSTANCE = new Breakpoint751To1500(751);
    }

    public Breakpoint751To1500(int n) {
        super(n);
    }
}

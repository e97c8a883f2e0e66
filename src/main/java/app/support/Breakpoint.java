/*
 * Holds one immutable pixel width that every breakpoint subclass shares.
 */
package app.support;

public abstract class Breakpoint
{
    public final int widthPx;

    public Breakpoint(int n) {
        super();
        this.widthPx = n;
    }
}

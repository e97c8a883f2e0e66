/*
 * Three stateless singletons told apart only by reference identity; ConstraintSetParser defaults
 * to Spread.
 */
package app.constraint;

public final class ChainStyle {
    public static final ChainStyle Spread = new ChainStyle();
    public static final ChainStyle SpreadInside;
    public static final ChainStyle Packed;
    static {
        SpreadInside = new ChainStyle();
        Packed = new ChainStyle();
    }
}

/*
 * Action key in group 2; getErrorSubpackage returns "CouponRepositoryConvertToDouble" and toString
 * returns "ConvertToDouble".
 */
package app.account;

public final class ConvertToDoubleAction extends RepositoryAction {
    public static final ConvertToDoubleAction ENTRY = new ConvertToDoubleAction("CouponRepositoryConvertToDouble", 2);

    public ConvertToDoubleAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any two instances are equal, whatever name or index they were built with.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConvertToDoubleAction);
    }

    public final int hashCode() {
        return 1251566411;
    }

    public final String toString() {
        return "ConvertToDouble";
    }
}

/*
 * Base for deep-link menu ErrorMapper values that carry a name and an int ordinal. Its error
 * subpackage is always the stored name, whatever the ordinal is.
 */
package app.deeplink;

import app.core.ErrorMapper;

public abstract class DeepLinkMenuState extends ErrorMapper {

    /**
     * Returned verbatim by getErrorSubpackage.
     */
    public final String name;
    /**
     * Holds whatever int the subclass passes in. No range is enforced, and both subclasses shown
     * pass 0.
     */
    public final int ordinal;

    public DeepLinkMenuState(String name, int i) {
        this.name = name;
        this.ordinal = i;
    }

    @Override
    public final String getErrorSubpackage() {
        // Every case from 0 to 28 and the default branch all return name, so any ordinal,
        // including negative or out-of-range values, yields the same result.
        switch (this.ordinal) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            case 5:
                return this.name;
            case 6:
                return this.name;
            case 7:
                return this.name;
            case 8:
                return this.name;
            case 9:
                return this.name;
            case 10:
                return this.name;
            case 11:
                return this.name;
            case 12:
                return this.name;
            case 13:
                return this.name;
            case 14:
                return this.name;
            case 15:
                return this.name;
            case 16:
                return this.name;
            case 17:
                return this.name;
            case 18:
                return this.name;
            case 19:
                return this.name;
            case 20:
                return this.name;
            case 21:
                return this.name;
            case 22:
                return this.name;
            case 23:
                return this.name;
            case 24:
                return this.name;
            case 25:
                return this.name;
            case 26:
                return this.name;
            case 27:
                return this.name;
            case 28:
                return this.name;
            default:
                return this.name;
        }
    }
}

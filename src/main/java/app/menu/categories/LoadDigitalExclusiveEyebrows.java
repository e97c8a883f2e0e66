/*
 * Supplies the fixed error subpackage MenuCategoryTabLoadDigitalExclusiveEyebrowsError through the
 * shared INSTANCE. Equality checks only the class, so any two instances compare equal and all
 * share one constant hash code.
 */
package app.menu.categories;

import app.core.ErrorMapper;

public final class LoadDigitalExclusiveEyebrows extends ErrorMapper {

    public static final LoadDigitalExclusiveEyebrows INSTANCE = new LoadDigitalExclusiveEyebrows();

    @Override
    public String getErrorSubpackage() {
        return "MenuCategoryTabLoadDigitalExclusiveEyebrowsError";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadDigitalExclusiveEyebrows)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1513279933;
    }

    @Override
    public String toString() {
        return "LoadDigitalExclusiveEyebrows";
    }
}

/*
 * Groups three PhoneNumberAction values labelled base, min and max; only base receives the given
 * string, while min and max start with null.
 */
package app.constraint;

import app.actions.PhoneNumberAction;

public final class DimensionSpec {
    public final PhoneNumberAction dimension;
    public final PhoneNumberAction minDimension;
    public final PhoneNumberAction maxDimension;

    public DimensionSpec(String str) {
        this.dimension = new PhoneNumberAction(str, "base", 5);
        this.minDimension = new PhoneNumberAction((String) null, "min", 5);
        this.maxDimension = new PhoneNumberAction((String) null, "max", 5);
    }
}

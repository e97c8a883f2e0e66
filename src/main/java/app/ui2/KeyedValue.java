/*
 * Value wrapper keyed on the AppStartupController taken from a TaggedDelegate's target; two
 * wrappers are equal when ObjectChecks.equal accepts their controllers.
 */
package app.ui2;

import app.dispatch7.TaggedDelegate;
import app.multi.ObjectChecks;
import java.util.Arrays;

public final class KeyedValue {

    public final AppStartupController appStartupController;

    public KeyedValue(TaggedDelegate taggedDelegate) {
        // Throws ClassCastException if target is not an AppStartupController.
        appStartupController = (AppStartupController) taggedDelegate.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedValue)) {
            return false;
        }

        return ObjectChecks.equal(appStartupController, ((KeyedValue) obj).appStartupController);
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array: 31 plus the controller's hash, or 31 when the controller is
        // null.
        return Arrays.hashCode(new Object[]{appStartupController});
    }
}

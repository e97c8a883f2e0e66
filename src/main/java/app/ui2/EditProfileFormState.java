/*
 * Abstract set base whose equality follows the java.util.Set rule: it equals any Set of the same
 * size that it wholly contains, while hashing is left to ComposeUtils.setHashCode.
 */
package app.ui2;

import java.util.Set;

public abstract class EditProfileFormState extends ErrorReportConfig implements Set, j$.util.Set {
    public transient ElementList cachedView;

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if ((obj instanceof Set)) {

            Set set = (Set) obj;
            // If containsAll throws NullPointerException or ClassCastException, the sets count as
            // unequal instead of the error propagating.
            try {

                if (size() == set.size() && containsAll(set)) {

                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {

        return ComposeUtils.setHashCode(this);
    }
}

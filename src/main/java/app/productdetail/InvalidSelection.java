/*
 * Action value holding a count of selections; equals and hashCode look only at that int.
 */
package app.productdetail;

import helpers.CommonHelpers;

public final class InvalidSelection extends ProductDetailAction {
    public final int selections;

    public InvalidSelection(int i) {
        this.selections = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidSelection)) {
            return false;
        }
        return this.selections == ((InvalidSelection) other).selections;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so a count of 3 hashes to 3 and equal counts always
        // collide.
        return this.selections;
    }

    @Override
    public final String toString() {
        // The helper is given the count together with the prefix and suffix strings that frame it.
        return CommonHelpers.concatIntStrings(this.selections, "InvalidSelection(selections=", ")");
    }
}

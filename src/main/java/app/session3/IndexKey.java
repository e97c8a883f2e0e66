/*
 * Key that wraps one int; it is compared by that int and hashed with Arrays.hashCode over the int
 * plus fixed constants.
 */
package app.session3;

import java.util.Arrays;

import app.multi.Preconditions;

public final class IndexKey {
    public final int value;

    public IndexKey(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof IndexKey) {
            IndexKey that = (IndexKey) object;
            return this.value == that.value && Preconditions.equal(null, null) && Preconditions.equal(null, null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Keys holding the same value get the same hash, because the other array entries are
        // constants.
        return Arrays.hashCode(new Object[]{this.value, Boolean.FALSE, null, null});
    }
}

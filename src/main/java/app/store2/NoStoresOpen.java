/*
 * SearchResultStatus with a shared INSTANCE. Any NoStoresOpen equals any other, hashCode is a
 * matching constant, and toString returns "NoStoresOpen".
 */
package app.store2;

import app.search.SearchResultStatus;

public final class NoStoresOpen extends SearchResultStatus {

    public static final NoStoresOpen INSTANCE = new NoStoresOpen();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoStoresOpen)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 2103484667;
    }

    @Override
    public final String toString() {
        return "NoStoresOpen";
    }
}

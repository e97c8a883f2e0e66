/*
 * Holds a raw ArrayList of items; hasItems reports whether it is nonempty.
 */
package model;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();

    public final boolean hasItems() {
        return !this.items.isEmpty();
    }
}

/*
 * Immutable pair of an upsell title and its item list, with value equality over both fields.
 */
package app.menu4;

import java.util.ArrayList;

public final class AvailableUpsell {
    public final String title;
    public final ArrayList items;

    public AvailableUpsell(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Items are compared with ArrayList.equals, so the same elements in another order do not
        // match. A null title or items list throws here and in hashCode.
        if ((obj instanceof AvailableUpsell) && this.title.equals(((AvailableUpsell) obj).title) && this.items.equals(((AvailableUpsell) obj).items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AvailableUpsell(title=" + this.title + ", items=" + this.items + ")";
    }
}

/*
 * Holds a titled list of upsells and sets a donation flag once, in the constructor, from the
 * title. equals and hashCode use only title and upsells; the flag follows from the title, so it is
 * not compared.
 */
package app.cart3;

import java.util.ArrayList;

public final class CartUpsellCategory {
    public final boolean isDonationCategory;
    public final String title;
    public final ArrayList upsells;

    public CartUpsellCategory(String str, ArrayList arrayList) {
        this.title = str;
        this.upsells = arrayList;
        // The flag is true when u30.k_2.u returns true for the title with either cmnh or donation.
        this.isDonationCategory = u30.k_2.u(str, "cmnh", true) || u30.k_2.u(this.title, "donation", true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CartUpsellCategory) {
                CartUpsellCategory cartUpsellCategory = (CartUpsellCategory) obj;
                if (this.title.equals(cartUpsellCategory.title) && this.upsells.equals(cartUpsellCategory.upsells)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // As in equals, a null title or upsells list throws a NullPointerException here.
        return this.upsells.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CartUpsellCategory(title=" + this.title + ", upsells=" + this.upsells + ")";
    }
}

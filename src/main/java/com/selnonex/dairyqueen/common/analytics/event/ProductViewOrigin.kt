/*
 * Defines six fixed origins from which a product view can be reached, each a singleton that
 * carries a display text in label. Every object is Parcelable in the same way: writeToParcel
 * writes a single int 1, and the paired Creator in this package reads that int and returns the
 * existing singleton. An unparceled value is therefore the same instance that was written. equals
 * accepts any instance of the same object type, hashCode returns a fixed constant per object, and
 * toString returns the object's name rather than its label.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

/**
 * label is set once per object through the constructor; for example, CART.label is "Cart" while
 * CART.toString() is "CART".
 */
sealed class ProductViewOrigin(val label: String) : Parcelable {
    object MENU_ITEM : ProductViewOrigin("Menu Item List"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data, but the matching creator reads exactly one int. A change
            // here must be mirrored there, or the reads that follow in the same parcel shift.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MENU_ITEM) return false
            return true
        }

        /**
         * A constant hash stays consistent with equals, because every MENU_ITEM instance compares
         * equal.
         */
        override fun hashCode(): Int = -666331314

        override fun toString(): String = "MENU_ITEM"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = MenuItemCreator()
    }

    object DEEPLINK : ProductViewOrigin("Deep Link"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DEEPLINK) return false
            return true
        }

        override fun hashCode(): Int = 1210235435

        override fun toString(): String = "DEEPLINK"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = DeepLinkCreator()
    }

    /**
     * Parceling works as it does for MENU_ITEM: one marker int out, and PRODUCT_PAGE's creator
     * reads it back and returns this same object.
     */
    object PRODUCT_PAGE : ProductViewOrigin("Product Detail Page"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PRODUCT_PAGE) return false
            return true
        }

        override fun hashCode(): Int = -1624298300

        override fun toString(): String = "PRODUCT_PAGE"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = ProductPageCreator()
    }

    /**
     * CART's creator reads the single int written here and hands back this object, so identity
     * comparisons survive a parcel round trip.
     */
    object CART : ProductViewOrigin("Cart"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CART) return false
            return true
        }

        override fun hashCode(): Int = 326717669

        override fun toString(): String = "CART"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = CartCreator()
    }

    object CONTENT_CARD : ProductViewOrigin("Content Card"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CONTENT_CARD) return false
            return true
        }

        override fun hashCode(): Int = -1807416325

        override fun toString(): String = "CONTENT_CARD"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = ContentCardCreator()
    }

    /**
     * Analytics receives "Digital Exclusive Highlight" through label, while toString still reports
     * "EYEBROW".
     */
    object EYEBROW : ProductViewOrigin("Digital Exclusive Highlight"), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EYEBROW) return false
            return true
        }

        override fun hashCode(): Int = -995136540

        override fun toString(): String = "EYEBROW"

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = EyebrowCreator()
    }
}

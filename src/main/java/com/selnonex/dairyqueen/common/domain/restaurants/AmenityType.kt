/*
 * Models an amenity's filter category as a closed set: nine flag singletons with no data, and one
 * case that carries a free-form string. Every case is Parcelable and exposes its own CREATOR as a
 * JVM field, so Android's parceling code can find it by class. Each flag singleton writes only the
 * same marker Int, so its bytes do not tell the flags apart. The flag is identified by the class
 * name that Parcel.writeParcelable stores ahead of the payload.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over it can list these ten cases with no else branch.
 */
sealed class AmenityType : Parcelable {
    data object MOBILE_ORDERING_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MOBILE_ORDERING_FLAG> = MobileOrderingFlagCreator()

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        // Singleton: only a presence marker is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object MTD_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MTD_FLAG> = MtdFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * This is the only case with data, so equals and hashCode come from otherAmenityType alone.
     */
    data class AMENITY_TYPE(
        val otherAmenityType: String,
    ) : AmenityType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the string is written, with no marker before it, so a matching reader must read
            // exactly one string.
            dest.writeString(otherAmenityType)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<AMENITY_TYPE> = OtherAmenityTypeCreator()
        }
    }

    /**
     * Each flag below follows the MOBILE_ORDERING_FLAG pattern: its own creator, zero contents
     * flags and a single marker Int.
     */
    data object DINE_IN_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DINE_IN_FLAG> = DineInFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object GIFT_CARD_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<GIFT_CARD_FLAG> = GiftCardFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CREDIT_CARD_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CREDIT_CARD_FLAG> = CreditCardFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object BREAKFAST_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BREAKFAST_FLAG> = BreakfastFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CAKES_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CAKES_FLAG> = CakesFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object DELIVERY_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DELIVERY_FLAG> = DeliveryFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object DRIVE_THRU_FLAG : AmenityType() {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DRIVE_THRU_FLAG> = DriveThruFlagCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

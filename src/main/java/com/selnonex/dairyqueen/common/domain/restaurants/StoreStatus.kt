/*
 * Models a store's opening state as a sealed set of cases that can travel through Android Parcels.
 * The six stateless cases are data objects that each write one placeholder int, while OpenUntil,
 * ClosedUntil and ClosingSoon write only their nullable time string. No case writes a tag
 * identifying itself, so each case's own static CREATOR has to be used to read it back.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

sealed class StoreStatus : Parcelable {
    data object Open : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Open> =
            OpenStatusCreator()

        override fun describeContents(): Int = 0

        // Objects carry no state; a placeholder int is written and skipped on read
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * [nextEventTimeString] may be null.
     */
    data class OpenUntil(val nextEventTimeString: String?) : StoreStatus() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenUntil> =
                OpenUntilStatusCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Parcel.writeString accepts null, so a null nextEventTimeString is written as-is;
            // this string is the only data the case puts in the parcel.
            dest.writeString(nextEventTimeString)
        }
    }

    data object Closed : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Closed> =
            ClosedStatusCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same placeholder int as Open; the matching creator has to read exactly one int back
            // to stay in step.
            dest.writeInt(1)
        }
    }

    data class ClosedUntil(val nextEventTimeString: String?) : StoreStatus() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClosedUntil> =
                ClosedUntilStatusCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same layout as OpenUntil: one nullable string and no tag, so the bytes from
            // ClosedUntil and OpenUntil look identical.
            dest.writeString(nextEventTimeString)
        }
    }

    data class ClosingSoon(val nextEventTimeString: String?) : StoreStatus() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClosingSoon> =
                ClosingSoonStatusCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(nextEventTimeString)
        }
    }

    data object ComingSoon : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<ComingSoon> =
            ComingSoonStatusCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object TemporarilyClosed : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<TemporarilyClosed> =
            TemporarilyClosedStatusCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object TemporarilyUnavailable : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<TemporarilyUnavailable> =
            TemporarilyUnavailableCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Unknown : StoreStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = UnknownCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Unknown writes the same single int; UnknownCreator reads and drops it before
            // returning the object.
            dest.writeInt(1)
        }
    }
}

package parcelutil

import android.os.Parcel
import android.os.Parcelable

/** The list-reading step of the parcel readers. */
object ParcelLists {
    /**
     * Reads one element with [creator] from [parcel], appends it to [list] and returns the next
     * index ([index] + [step]); callers loop until the index reaches the list's stored size.
     */
    @JvmStatic
    fun <T> readInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}

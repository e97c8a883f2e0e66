package parcel

import android.os.Parcel
import android.os.Parcelable
import app.cart3.DeliveryMode
import com.selnonex.dairyqueen.common.repository.CouponContent

/**
 * The app's kind 4 of the shrinker's shared parcel creator (the coupon content), under the name
 * CouponContent's CREATOR uses. It reads the fields back in the order writeToParcel writes them.
 */
class ParcelCreatorFactory<T>(val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        // Nullable numbers and the list carry a presence flag; the list's count precedes the
        // mode names.
        4 -> CouponContent(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeliveryMode.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        4 -> arrayOfNulls<CouponContent>(size)
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    } as Array<T?>
}

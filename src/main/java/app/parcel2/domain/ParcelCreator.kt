package app.parcel2.domain

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel

/**
 * The app's own kinds (0, 3, 4) of app.parcel2.ParcelCreator, the creator merged with the
 * location, module-install, performance and Branch SDKs' internal creators (whose kinds only those
 * SDKs read). [kind] selects the type; the reads are that class's, kind for kind, in the order each
 * type's writeToParcel writes.
 */
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = create(parcel) as T

    private fun create(parcel: Parcel): Any = when (kind) {
        0 -> SecondaryPromo(parcel.readString(), parcel.readString(), parcel.readString())
        // Two doubles sit between the fifth string and the last one.
        3 -> DispatchAddressModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
        )
        4 -> UserDispatchAddressModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
        )
        else -> throw IllegalArgumentException("No app type for parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<SecondaryPromo>(size)
        3 -> arrayOfNulls<DispatchAddressModel>(size)
        4 -> arrayOfNulls<UserDispatchAddressModel>(size)
        else -> throw IllegalArgumentException("No app type for parcel kind $kind")
    } as Array<T?>
}

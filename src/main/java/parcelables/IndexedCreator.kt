package parcelables

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

/**
 * Creator shared by several parcelable enums, chosen by [type]. 28 reads a [DqAppCountry] from
 * the constant name that its writeToParcel stores.
 */
class IndexedCreator(@JvmField val type: Int) : Parcelable.Creator<DqAppCountry> {

    override fun createFromParcel(parcel: Parcel): DqAppCountry {
        return when (type) {
            28 -> DqAppCountry.valueOf(parcel.readString()!!)
            else -> throw IllegalStateException("Unknown creator type $type")
        }
    }

    override fun newArray(size: Int): Array<DqAppCountry?> {
        return when (type) {
            28 -> arrayOfNulls(size)
            else -> throw IllegalStateException("Unknown creator type $type")
        }
    }
}

package creators

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod

/**
 * Creator shared by several parcelable types under one class; [kind] selects which one is
 * created. Only the kinds whose types name this creator as their CREATOR have a branch:
 *
 * - 27: [SignUpMethod] (an enum parcelled by constant name, the same rule as the SignUpMethod
 *   branch of app.errors.ParcelCreator)
 */
class SharedCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            // An unknown or null name throws, as Enum.valueOf does.
            27 -> SignUpMethod.valueOf(source.readString()!!)
            else -> throw IllegalArgumentException("No parcelable type for kind $kind")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            27 -> arrayOfNulls<SignUpMethod>(size)
            else -> throw IllegalArgumentException("No parcelable type for kind $kind")
        } as Array<T?>
    }
}

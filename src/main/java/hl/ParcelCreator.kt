package hl

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.parcelize.parcelableCreator

/**
 * Creator shared by several parcelable types under one class; [kind] selects which one is
 * created. Only the kinds whose types name this creator as their CREATOR have a branch:
 *
 * - 24: [AuthenticationInformation] (read in the order its writeToParcel writes)
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            24 -> AuthenticationInformation(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                // The user is written inline (no class name first), so its own creator reads it.
                parcelableCreator<User>().createFromParcel(source),
            )
            else -> throw IllegalArgumentException("No parcelable type for kind $kind")
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            24 -> arrayOfNulls<AuthenticationInformation>(size)
            else -> throw IllegalArgumentException("No parcelable type for kind $kind")
        } as Array<Any?>
    }
}

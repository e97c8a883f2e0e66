package lorrirex.domain

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig

/**
 * The app's kind 20 of lorrirex.MultiTypeParcelCreator (the force-upgrade config), kept apart from
 * MultiTypeParcelCreator so each creator comes into the build with its own types.
 */
class ConfigParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // Six strings, in the order writeToParcel writes them.
        20 -> AppForceUpgradeConfig(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    }

    override fun newArray(size: Int): Array<Any?> = when (type) {
        20 -> arrayOfNulls<AppForceUpgradeConfig>(size)
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    } as Array<Any?>
}

package lorrirex.domain

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.cart.CartAppliedRedeemable
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount

/**
 * The app's own kinds (2, 3) of lorrirex.MultiTypeParcelCreator, the creator merged with the
 * Facebook and Play services SDKs' internal creators (whose kinds only those SDKs read). [type]
 * selects the type; the reads are that class's, kind for kind, in each type's writeToParcel order.
 */
class MultiTypeParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // Two strings in sequence; nulls are passed on unchanged.
        2 -> CartAppliedRedeemable(parcel.readString(), parcel.readString())
        // The amount is read inline between the two strings, with no null marker.
        3 -> {
            val description = parcel.readString()!!
            val amount = amountCreator.createFromParcel(parcel)
            CartFee(description, amount, parcel.readString())
        }
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    }

    // CurrencyAmount's creator is the one its @Parcelize generates, which source cannot name.
    @Suppress("UNCHECKED_CAST")
    private val amountCreator: Parcelable.Creator<CurrencyAmount>
        get() = CurrencyAmount::class.java.getField("CREATOR").get(null) as Parcelable.Creator<CurrencyAmount>

    override fun newArray(size: Int): Array<Any?> = when (type) {
        2 -> arrayOfNulls<CartAppliedRedeemable>(size)
        3 -> arrayOfNulls<CartFee>(size)
        else -> throw IllegalArgumentException("No app type for parcel kind $type")
    } as Array<Any?>
}

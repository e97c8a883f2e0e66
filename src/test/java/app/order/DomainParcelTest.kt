package app.order

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.cart.CartAppliedRedeemable
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cart's fees and applied redeemables and the delivery addresses go through a Parcel (an order
 * handed to the receipt and confirmation screens, an address kept across a process death) and come
 * back equal, read by their own creators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun cartFeeKeepsItsAmountBetweenTheStrings() {
        val fee = CartFee("Delivery fee", CurrencyAmount(3.49f, DqAppCountry.US), null)
        assertEquals(fee, roundTrip(fee, CartFee.CREATOR))
        val labelled = CartFee("Service fee", CurrencyAmount(1.0f, DqAppCountry.CA), "Service")
        assertEquals(labelled, roundTrip(labelled, CartFee.CREATOR))
        assertEquals(2, CartFee.CREATOR.newArray(2).size)
    }

    @Test
    fun appliedRedeemableKeepsNullIds() {
        val applied = CartAppliedRedeemable("reward-1", null)
        assertEquals(applied, roundTrip(applied, CartAppliedRedeemable.CREATOR))
    }

    @Test
    fun deliveryAddressesComeBackEqual() {
        val address = DispatchAddressModel(
            "12 Main St", "Springfield", "IL", "62701", "12 Main St, Springfield, IL 62701",
            39.78, -89.65, "US"
        )
        assertEquals(address, roundTrip(address, DispatchAddressModel.CREATOR))
    }

    @Test
    fun userAddressKeepsANullBuildingNumber() {
        val address = UserDispatchAddressModel("addr-1", "12 Main St", null, "Springfield", "62701")
        assertEquals(address, roundTrip(address, UserDispatchAddressModel.CREATOR))
    }
}

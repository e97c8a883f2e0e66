package app.checkout

import android.view.ContextThemeWrapper
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.ui.checkout.CheckoutLineItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order summary lines of the confirmation (M24): an item line counts its quantity, a discount
 * line shows its amount taken off, and the line reads as title and cost together.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmationLineItemTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    private fun usd(amount: Float) = CurrencyAmount(amount, DqAppCountry.US)

    @Test
    fun anItemLineCountsItsQuantity() {
        val line = CheckoutLineItemView(context)
        line.bindItem("Cone", usd(2.49f), quantity = 2)

        assertEquals("2x Cone", line.binding.titleTv.text.toString())
        assertEquals("$2.49", line.binding.costTv.text.toString())
        assertEquals("2x Cone $2.49", line.binding.lineItemContainer.contentDescription)
    }

    @Test
    fun aSingleItemHasNoCountAndADiscountIsTakenOff() {
        val item = CheckoutLineItemView(context, "Cone", usd(2.49f))
        val discount = CheckoutLineItemView(context)
        discount.bindItem("Reward", usd(1f), quantity = 1, negate = true)

        assertEquals("Cone", item.binding.titleTv.text.toString())
        assertEquals("Reward", discount.binding.titleTv.text.toString())
        assertEquals("-$1.00", discount.binding.costTv.text.toString())
    }
}

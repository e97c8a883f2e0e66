package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import h3.ComposeBridge

/**
 * The redeem-in-restaurant info screen under the name and compiled form its callers use
 * (deal/redeem/RedeemCodeInfoComposable.kt, app/navigation/ScreenLambda.kt): the composer they are handed and the
 * changed flags follow the arguments. It draws the first commit's RedeemDealScreen (DealRedeemUi.kt).
 */
object DealRedeemUi {
    @Suppress("UNCHECKED_CAST")
    fun RedeemDealScreen(goBack: () -> Unit, applyDeal: () -> Unit, redeemable: Redeemable, composer: Any, changed: Int) {
        val body: @Composable () -> Unit = { app.ui.deals.RedeemDealScreen(goBack, applyDeal, redeemable) }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

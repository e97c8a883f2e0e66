package app.ui.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemCodeDealHeaderState
import deals.redeemed.DealsRedeemCodeHeader
import h3.ComposeBridge

/** The redeem-in-restaurant info screen as the fragment's content (RedeemCodeInfoComposable) calls it. */
object DealRedeemUi {
    /**
     * The deal's header (the first commit's DealsRedeemCodeHeader: image, name, expiry), the two steps and "Get my deal code" ([applyDeal]); Close is [goBack]. The decompiled
     * caller's form: the composer it is handed and the changed flags follow.
     */
    @Suppress("UNCHECKED_CAST")
    fun RedeemDealScreen(goBack: () -> Unit, applyDeal: () -> Unit, redeemable: Redeemable, composer: Any, changed: Int) {
        val body: @Composable () -> Unit = { RedeemDealScreen(goBack, applyDeal, redeemable) }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    @Composable
    fun RedeemDealScreen(goBack: () -> Unit, applyDeal: () -> Unit, redeemable: Redeemable) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = goBack) {
                Text(stringResource(R.string.widget_close))
            }
            Text(stringResource(R.string.deals_redeem_in_restaurant))
            DealsRedeemCodeHeader(
                DealsRedeemCodeDealHeaderState(
                    redeemable.imageUrl,
                    redeemable.name,
                    redeemable.formattedExpirationDate?.let { stringResource(R.string.deals_expires_prefix, it) } ?: "",
                )
            )
            Text(stringResource(R.string.deals_get_ready))
            Text(stringResource(R.string.deals_step_1))
            Text(stringResource(R.string.deals_step_2))
            Text(stringResource(R.string.deals_are_you_ready))
            Button(onClick = applyDeal) {
                Text(stringResource(R.string.deals_get_my_deal_code))
            }
        }
    }
}

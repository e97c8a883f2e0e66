package com.selnonex.dairyqueen.features.deals.redeemed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import deal.redeem.RedeemDealViewModel

/**
 * The redeem-in-restaurant info screen (DealsRedeemCodeInfoFragment): the deal with its expiry, the two steps and
 * "Get my deal code", which redeems the deal at the nearest restaurant and opens its code; Close goes back.
 */
@Composable
internal fun RedeemCodeInfoComposable(viewModel: RedeemDealViewModel, redeemable: Redeemable) {
    val view = LocalView.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { Navigation.findNavController(view).popBackStack() }) {
            Text(stringResource(R.string.widget_close))
        }
        Text(stringResource(R.string.deals_redeem_in_restaurant))
        Text(redeemable.name)
        redeemable.formattedExpirationDate?.let { Text(stringResource(R.string.deals_expires_prefix, it)) }
        Text(stringResource(R.string.deals_get_ready))
        Text(stringResource(R.string.deals_step_1))
        Text(stringResource(R.string.deals_step_2))
        Text(stringResource(R.string.deals_are_you_ready))
        Button(onClick = {
            viewModel.getDealCode(redeemable) {
                Navigation.findNavController(view).navigate(R.id.action_dealsRedeemCodeInfoFragment_to_dealsRedeemCodeFragment)
            }
        }) {
            Text(stringResource(R.string.deals_get_my_deal_code))
        }
    }
}

/**
 * The redeemed deal's code (DealsRedeemedCodeFragment): the code the counter takes and the time left on it, from the
 * deal timer; once the time is up the code reads expired. Close goes back.
 */
@Composable
internal fun RedeemedCodeComposable(viewModel: RedeemDealViewModel) {
    val view = LocalView.current
    val state by viewModel.viewModelState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { Navigation.findNavController(view).popBackStack() }) {
            Text(stringResource(R.string.widget_close))
        }
        Text(stringResource(R.string.deals_deal_redeemed))
        state.deal?.let { Text(it.name) }
        Text(stringResource(R.string.deals_in_restaurant_code))
        Text(if (state.isCodeExpired) stringResource(R.string.deals_code_expired) else state.deal?.redeemCode.toString())
        Text(stringResource(R.string.deals_deal_expires_in))
        Text(state.timerString)
    }
}

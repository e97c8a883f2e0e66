package com.selnonex.dairyqueen.features.deals.redeemed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.RedeemDealViewModel
import h3.s_2

/*
 * The join of the redeem fragments' content calls to the first commit's contents (deal.redeem.RedeemCodeInfoComposable,
 * deal.redeem.RedeemedCodeComposable), which take the fragment and read its view model themselves.
 */

@Composable
internal fun RedeemCodeInfoComposable(viewModel: RedeemDealViewModel, redeemable: Redeemable) =
    deal.redeem.RedeemCodeInfoComposable(LocalView.current.findFragment(), redeemable).invoke(s_2.of(currentComposer), 0)

@Composable
internal fun RedeemedCodeComposable(viewModel: RedeemDealViewModel) =
    deal.redeem.RedeemedCodeComposable(LocalView.current.findFragment()).invoke(s_2.of(currentComposer), 0)

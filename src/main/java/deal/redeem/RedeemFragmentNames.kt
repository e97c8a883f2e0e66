package deal.redeem

import androidx.navigation.Navigation
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoFragment
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemedCodeFragment
import com.selnonex.dairyqueen.production.R
import theme.ThemeState

/* What the redeem screens' contents (RedeemCodeInfoComposable, RedeemedCodeComposable) call on their fragments. */

/** The injected theme, under the name the content reads. */
val DealsRedeemedCodeFragment.getTheme: ThemeState get() = dealsTracker

/** Close: back to the screen before. */
fun DealsRedeemedCodeFragment.goBack() {
    Navigation.findNavController(requireView()).popBackStack()
}

/** The injected theme, under the name the content reads. */
val DealsRedeemCodeInfoFragment.getTheme: ThemeState get() = dealsTracker

/** Close: back to the deal. */
fun DealsRedeemCodeInfoFragment.goBack() {
    Navigation.findNavController(requireView()).popBackStack()
}

/**
 * "Get my deal code": the fragment's deal (its REDEEMED_DEAL argument) is redeemed at the view model's restaurant,
 * then its code opens.
 */
fun DealsRedeemCodeInfoFragment.applyDeal() {
    val deal = requireArguments().getParcelable<Redeemable>("REDEEMED_DEAL") ?: return
    viewModel.getDealCode(deal) {
        Navigation.findNavController(requireView()).navigate(R.id.action_dealsRedeemCodeInfoFragment_to_dealsRedeemCodeFragment)
    }
}

package app.tagged

import analytics.ErrorSource
import app.analytics.UserIdentifiedEvent
import appdata.UserRepository
import app.compose3.TwoButtonBottomSheet
import app.checkout.CancelOrderCoroutine
import app.checkout.ManualFireViewModel
import com.selnonex.dairyqueen.features.confirmation.CheckoutConfirmationFragment
import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment
import app.coroutines.CoroutineBuildersKt
import app.netstate.Insights
import deal.redeem.RedeemDealViewModel
import app.analytics3.AnalyticsBridge
import vmscope.ViewModelScopes

/*
 * Cut verbatim from DelegatingCallback.kt (hmerged): app code that nothing constructs here: the UserRepository
 * constructor (22), the two-button bottom sheet callbacks (checkout confirmation / deals detail), and
 * setExternalUserId, whose fullest copy is the in-build app.tagged.SessionManager. Stays out of the build.
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : SignInCallback {

    constructor(userRepository: UserRepository) : this(
        target = userRepository,
        kind = 22
    )


    override fun onSecondaryClick(sheet: TwoButtonBottomSheet) {
        when (this.kind) {
            8 -> sheet.dismissSheet()
            else -> sheet.dismissSheet()
        }
    }

    /**
     * A null id is only logged. Any throwable from dispatching is logged and not rethrown.
     */
    fun setExternalUserId(externalId: String?) {
        try {
            if (externalId == null) {
                Insights.log(6, "User external id is null")
                return
            }
            val event = UserIdentifiedEvent(externalId)
            (target as AnalyticsBridge).dispatchEvent(event)
        } catch (throwable: Throwable) {
            Insights.logError(throwable, ErrorSource.ANALYTICS)
        }
    }

    override fun onPrimaryClick(sheet: TwoButtonBottomSheet) {
        // For kind 8, the sheet is dismissed after the cancel job is launched. Otherwise, it is
        // dismissed before the redemption state is reset and the deals are refreshed.
        when (this.kind) {
            8 -> {
                val fragment = (target as CheckoutConfirmationFragment)
                val viewModel = (fragment.viewModelLazy.value as ManualFireViewModel)
                CoroutineBuildersKt.startJob(
                    ViewModelScopes.scopeOf(viewModel),
                    block = CancelOrderCoroutine(viewModel, null, 0)
                )
                sheet.dismissSheet()
            }
            else -> {
                sheet.dismissSheet()
                val fragment = (target as DealsDetailFragment)
                (fragment.redeemViewModelLazy.value as RedeemDealViewModel).redemptionState.reset()
                fragment.dealsViewModel().refresh()
            }
        }
    }
}

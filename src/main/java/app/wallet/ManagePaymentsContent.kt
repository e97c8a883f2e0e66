/*
 * Builds the manage-payments screen for a ManagePaymentsFragment in two steps chosen by
 * switchIndex. Index 0 passes the fragment's selected theme to ThemeProvider together with a
 * second ManagePaymentsContent at index 1, wrapped by k_2.c, and that inner instance draws the
 * screen. The inner step reads the rewards cache and the rewards state flow, builds five callbacks
 * that lead back to the fragment or its view model, and hands all of them to ManagePaymentsScreen.
 * Both steps call composer.R instead when composer.O returns false.
 */
package app.wallet

import app.ui.deals.LifecycleFlowKt
import app.parser.ThunkDispatcher
import app.ui2.DispatchFeeDisclaimerPreferenceManager
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.features.mydq.managepayments.ManagePaymentsFragment
import h3.o_2
import h3.s_2
import app.network.k_2
import theme.ThemeProvider

class ManagePaymentsContent(
    val fragment: ManagePaymentsFragment,
    val switchIndex: Int
) : Function2<s_2, Int, Unit> {

    override fun invoke(composer: s_2, changed: Int) {
        when (switchIndex) {
            0 -> {
                // Example: changed = 2 gives (2 and 3) = 2, so O receives 0 and false.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val theme = fragment.getSelectedTheme.theme
                    ThemeProvider(
                        theme,
                        k_2.c(1192894315, ManagePaymentsContent(fragment, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // rewardsCache is collected with an empty list passed alongside it.
                    val cards = DispatchFeeDisclaimerPreferenceManager.collectAsState(
                        fragment.viewModel.rewardsCache,
                        emptyList(),
                        composer,
                        48
                    )
                    val state = LifecycleFlowKt.collectStateFlowWithLifecycle(
                        fragment.viewModel.rewardsStateFlow,
                        composer
                    )
                    // Both values are read once here and then passed down unchanged.
                    val rewardCards = cards.value
                    val screenState = state.value

                    // Callbacks are cached in the composition and rebuilt only when their receiver changes
                    val fragmentChanged = composer.h(fragment)
                    // Each of the five blocks follows one pattern: take the value from L, and when
                    // h reports true for its receiver or the value is identical to o_2.a, build a
                    // new one and pass it to i0.
                    var onAddPaymentClicked: Any? = composer.L()
                    val empty = o_2.a
                    if (fragmentChanged || onAddPaymentClicked === empty) {
                        // The add-payment handler is a ThunkDispatcher over the fragment with the
                        // argument 27, and it is cast to () -> Unit at the screen call.
                        onAddPaymentClicked = ThunkDispatcher(fragment, 27)
                        composer.i0(onAddPaymentClicked)
                    }

                    // fragment.viewModel is read afresh for each callback, so each block checks h
                    // against that instance and binds a method reference to it.
                    val optionsViewModel = fragment.viewModel
                    val optionsViewModelChanged = composer.h(optionsViewModel)
                    var onMoreOptionsClicked: Any? = composer.L()
                    if (optionsViewModelChanged || onMoreOptionsClicked === empty) {
                        // This reference takes a BillingAccount, which matches its cast at the
                        // ManagePaymentsScreen call.
                        onMoreOptionsClicked = optionsViewModel::onCardOptionsClicked
                        composer.i0(onMoreOptionsClicked)
                    }

                    val deleteViewModel = fragment.viewModel
                    val deleteViewModelChanged = composer.h(deleteViewModel)
                    var onDeletePayment: Any? = composer.L()
                    if (deleteViewModelChanged || onDeletePayment === empty) {
                        // The delete and set-default references are both cast to functions that
                        // take a String.
                        onDeletePayment = deleteViewModel::deleteBillingAccount
                        composer.i0(onDeletePayment)
                    }

                    val defaultViewModel = fragment.viewModel
                    val defaultViewModelChanged = composer.h(defaultViewModel)
                    var onSetDefaultPayment: Any? = composer.L()
                    if (defaultViewModelChanged || onSetDefaultPayment === empty) {
                        onSetDefaultPayment = defaultViewModel::setDefaultBillingAccount
                        composer.i0(onSetDefaultPayment)
                    }

                    val dismissViewModel = fragment.viewModel
                    val dismissViewModelChanged = composer.h(dismissViewModel)
                    var onDismissBottomSheet: Any? = composer.L()
                    if (dismissViewModelChanged || onDismissBottomSheet === empty) {
                        onDismissBottomSheet = dismissViewModel::onDismissBottomSheet
                        composer.i0(onDismissBottomSheet)
                    }

                    // The suppression covers the casts of the Any?-typed locals to the function
                    // types that ManagePaymentsScreen takes.
                    @Suppress("UNCHECKED_CAST")
                    ManagePaymentsScreen(
                        rewardCards = rewardCards,
                        screenState = screenState,
                        onAddPaymentClicked = onAddPaymentClicked as () -> Unit,
                        onMoreOptionsClicked = onMoreOptionsClicked as (BillingAccount) -> Unit,
                        onDeletePayment = onDeletePayment as (String) -> Unit,
                        onSetDefaultPayment = onSetDefaultPayment as (String) -> Unit,
                        onDismissBottomSheet = onDismissBottomSheet as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}

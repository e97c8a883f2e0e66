/*
 * Runs one cart-screen action on a bound receiver: a zero-argument callable that fixes its
 * receiver and an action index at construction and does the work only when invoked. Each branch
 * casts the receiver to either the cart fragment or the cart view model. Fragment branches
 * navigate or show a bottom sheet on the child fragment manager. View-model branches call a
 * view-model method or switch a dialog-visibility state flow. An index outside 3 to 21 does
 * nothing, and a receiver of the wrong type for the chosen index makes the cast throw at invoke
 * time.
 */
package app.deals.detail

import androidx.compose.ui.text.input.TextFieldValue
import app.cart.CartViewModel
import app.cart2.CartResultListener
import app.cart.ordertype.CartOrderTypeBottomSheetFragment
import app.nav.navController
import app.ordertime.OrderTimeBottomSheet
import app.results.setResultListener
import app.ui.navigateSafely
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.production.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import signin.SignInFragment

/**
 * Bound function reference that runs one of several actions on its receiver, chosen by [actionIndex].
 */
class FunctionDispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    actionName: String,
    signature: String,
    flags: Int,
    actionIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, actionName, signature, flags), Function0<Any?> {
    /**
     * Assigned only in the init block and never changed afterwards; each invoke reads it to pick a
     * branch.
     */
    val actionIndex: Int

    override fun invoke() {
        // The when has no else branch, so an unmatched index returns without effect. Indices 3 and
        // 4 run the same navigation.
        when (actionIndex) {
            3 -> {
                val fragment = receiver as CartFragment
                fragment.navController().navigateSafely(R.id.action_global_dashboardFragment)
            }
            4 -> {
                val fragment = receiver as CartFragment
                fragment.navController().navigateSafely(R.id.action_global_dashboardFragment)
            }
            5 -> {
                val viewModel = receiver as CartViewModel
                viewModel.onRemoveReward()
            }
            6 -> {
                val fragment = receiver as CartFragment
                // The listener is registered under this key before the sheet is shown, so it is
                // already in place when the sheet posts a sign-in result.
                fragment.setResultListener("signedInResult", CartResultListener(fragment, 2))
                SignInFragment().show(
                    fragment.childFragmentManager,
                    "SignInNavigationBottomSheetFragment"
                )
            }
            7 -> {
                val viewModel = receiver as CartViewModel
                viewModel.onCheckout()
            }
            8 -> {
                val fragment = receiver as CartFragment
                fragment.navController().navigateSafely(R.id.action_cartFragment_to_checkout_navigation)
            }
            9 -> {
                val viewModel = receiver as CartViewModel
                viewModel.onBottomSheetDismissed()
            }
            10 -> {
                val viewModel = receiver as CartViewModel
                viewModel.onInitialization()
            }
            11 -> {
                val viewModel = receiver as CartViewModel
                // Writing false hides the save dialog. Index 15 is the branch that opens it.
                viewModel.isSaveDialogVisible.update { false }
            }
            12 -> {
                val viewModel = receiver as CartViewModel
                viewModel.isDeleteDialogVisible.update { false }
            }
            13 -> {
                val viewModel = receiver as CartViewModel
                viewModel.onSaveFavoriteOrder()
            }
            14 -> {
                val viewModel = receiver as CartViewModel
                // Opens the delete dialog that index 12 closes.
                viewModel.isDeleteDialogVisible.update { true }
            }
            15 -> {
                val viewModel = receiver as CartViewModel
                // The field is replaced with the name as typed so far. A new TextFieldValue also
                // drops the previous selection and composition.
                viewModel.messageState.update { TextFieldValue(it.text) }
                // The text is reset before the dialog becomes visible, so the dialog never shows
                // with a stale selection.
                viewModel.isSaveDialogVisible.update { true }
                // Opening the save dialog also marks the banner seen, the same step indices 18 and
                // 21 run on their own.
                viewModel.markSaveOrderBannerSeen()
            }
            16 -> {
                val fragment = receiver as CartFragment
                // Pops the cart's own back-stack entry rather than going to a fixed destination.
                fragment.navController().navigateUp()
            }
            17 -> {
                val viewModel = receiver as CartViewModel
                viewModel.isFarAway.update { false }
            }
            18 -> {
                val viewModel = receiver as CartViewModel
                viewModel.markSaveOrderBannerSeen()
            }
            19 -> {
                val fragment = receiver as CartFragment
                CartOrderTypeBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "CartOrderTypeBottomSheetFragment"
                )
            }
            20 -> {
                val fragment = receiver as CartFragment
                // The tag passed here differs from this sheet's class name, unlike the order-type
                // sheet above.
                OrderTimeBottomSheet().show(
                    fragment.childFragmentManager,
                    "CartOrderTimeBottomSheetFragment"
                )
            }
            21 -> {
                val viewModel = receiver as CartViewModel
                viewModel.markSaveOrderBannerSeen()
            }
        }
    }

    init {
        this.actionIndex = actionIndex
    }
}

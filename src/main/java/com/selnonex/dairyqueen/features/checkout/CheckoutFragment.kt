/*
 * Shows checkout as Compose content and folds results from other screens into the checkout view
 * model's state flows. onViewCreated registers three fragment-result listeners: a new card sets
 * the selected account, mode and account list in paymentState; a gift card is applied to
 * paymentState; contact info sets the phone number in contactInfoState. Each listener reads its
 * Parcelable with the typed getter on API 33 and up, the untyped one below, and does nothing when
 * it is absent. The companion's static functions post a result under a given key to the parent
 * fragment manager, where these listeners receive it.
 */
package com.selnonex.dairyqueen.features.checkout

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.ConfiguredEventSink
import app.analytics.EventTrackerBundle
import app.checkout3.CheckoutFragmentAction
import app.checkout3.CheckoutViewModel
import app.checkout3.PaymentMode
import app.checkout3.PaymentStatus
import app.navigation.HiltBaseFragment
import theme.ThemeState
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class CheckoutFragment : HiltBaseFragment(11) {
    // The delegate's accessor takes another JVM name: getCheckoutViewModel() is the screen's public one.
    @get:JvmName("checkoutViewModelDelegate")
    private val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * All three fields are set by Hilt's field injection; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventTrackerBundle: EventTrackerBundle

    @Inject
    lateinit var configuredEventSink: ConfiguredEventSink

    @Inject
    lateinit var injector: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(g3_2.a)
        setContent { CheckoutFragmentAction(this@CheckoutFragment, 4).invoke(h3.s_2.of(currentComposer), 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This extension registers on the parent fragment manager with the fragment as lifecycle
        // owner, so the listener outlives view recreation and a new registration for the key
        // replaces it.
        setFragmentResultListener("CARD_RESULT_KEY") { _, bundle ->
            val newBillingAccount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and up the typed getter returns null when the key is missing or holds
                // another type.
                bundle.getParcelable("CREDIT_CARD", NewBillingAccount::class.java)
            } else {
                bundle.getParcelable<NewBillingAccount>("CREDIT_CARD")
            }
            if (newBillingAccount != null) {
                val number = newBillingAccount.number
                // update retries its lambda until the compare-and-set succeeds, so the lambda may
                // run more than once and must only compute from state.
                checkoutViewModel.paymentState.update { state ->
                    val updated = if (state.paymentMode == PaymentMode.SPLIT) {
                        CheckoutViewModel.applyPaymentMethod(state, newBillingAccount)
                    } else {
                        state.copy(
                            selectedBillingAccount = newBillingAccount,
                            paymentMode = PaymentMode.CARD,
                            paymentStatus = PaymentStatus.CARD_SELECTED
                        )
                    }
                    val accounts = updated.billingAccounts
                    // Replace an existing account with the same number, otherwise append the new one.
                    if (accounts.any { (it as? NewBillingAccount)?.number == number }) {
                        updated.copy(
                            billingAccounts = accounts.map { if ((it as? NewBillingAccount)?.number == number) newBillingAccount else it }
                        )
                    } else {
                        updated.copy(billingAccounts = state.billingAccounts + newBillingAccount)
                    }
                }
            }
        }

        setFragmentResultListener("GIFT_CARD_RESULT_KEY") { _, bundle ->
            val newGiftCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("KEY_GIFT_CARD", NewGiftCard::class.java)
            } else {
                bundle.getParcelable<NewGiftCard>("KEY_GIFT_CARD")
            }
            if (newGiftCard != null) {
                // giftCard is set after applyPaymentMethod, so it holds the new card whatever that
                // call returned for it.
                checkoutViewModel.paymentState.update { state ->
                    CheckoutViewModel.applyPaymentMethod(state, newGiftCard).copy(giftCard = newGiftCard)
                }
            }
        }

        setFragmentResultListener("CheckoutContactInfoFragmentResultKey") { _, bundle ->
            val contactInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("CONTACT_INFO", ContactInfo::class.java)
            } else {
                bundle.getParcelable<ContactInfo>("CONTACT_INFO")
            }
            if (contactInfo != null) {
                checkoutViewModel.contactInfoState.update { state ->
                    state.copy(phoneNumber = contactInfo.phoneNumber ?: "")
                }
            }
        }
    }

    /** The checkout view model, as the screen's content reads it. */
    fun getCheckoutViewModel(): CheckoutViewModel = checkoutViewModel

    /**
     * The result listeners in the compiled form (fragment, request key, bundle): each hands the
     * result to the listener onViewCreated registers for its key.
     */
    companion object {
        /** The gift card sheet's result (GIFT_CARD_RESULT_KEY). */
        @JvmStatic
        fun onGiftCardResult(fragment: CheckoutFragment, requestKey: String, bundle: Bundle) =
            fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)

        /** The contact-info sheet's result (CheckoutContactInfoFragmentResultKey). */
        @JvmStatic
        fun onContactInfoResult(fragment: CheckoutFragment, requestKey: String, bundle: Bundle) =
            fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)

        /** The new card sheet's result (CARD_RESULT_KEY). */
        @JvmStatic
        fun onResultReceived(fragment: CheckoutFragment, requestKey: String, bundle: Bundle) =
            fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)
    }
}

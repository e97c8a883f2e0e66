/*
 * Runs the checkout screen. Clicks from the child views go through one ActionListener, which
 * navigates, opens bottom sheets or writes to the CheckoutViewModel shared across the checkout
 * graph. The view model's LiveData streams then render the state, move focus and show signals. A
 * verification handle is requested in onCreate and closed in onDestroy, and recaptcha actions
 * reach the view model only once that handle has been assigned. Submit checks the contact info,
 * and for handoff mode 2 the custom fields, then either tokenizes an X1OCard before paying or
 * launches a plain payment coroutine.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.z0_2
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import checkoutdata.ContactInfo
import checkoutdata.X1OCard
import checkoutui.BaseFragment
import checkoutui.CheckoutRenderer
import com.selnonex.dairyqueen.features.checkout.CheckoutViewModel
import com.selnonex.dairyqueen.production.R
import databinding.FragmentCheckoutBinding
import kotlinx.coroutines.launch
import logging.Logger
import payment.CardDetails
import security.SensitiveText
import selectpayment.SelectPaymentBottomSheet
import signin.SignInNavigationBottomSheetFragment
import tasks.MainThread
import verification.VerificationClients
import verification.VerificationHandle

class CheckoutFragment : BaseFragment(R.layout.fragment_checkout) {

    companion object

    // Shared with the other screens of the checkout navigation graph
    val viewModel: CheckoutViewModel by hiltNavGraphViewModels(R.id.checkout_navigation)
    /**
     * Assigned on the main-thread executor only when initialize succeeds, so it stays unassigned
     * if initialization fails or has not finished yet.
     */
    private lateinit var handle: VerificationHandle
    private var eventTracker: EventTracker? = null
    /**
     * One listener instance is handed to orderInfo, both contact info views and orderSummary, so
     * every callback acts on the same shared view model.
     */
    private val actionListener = object : CheckoutRenderer.ActionListener {
        override fun onContactInfoClicked(contactInfo: ContactInfo?) {
            // contactInfo may be null, and it is passed as is under the "CONTACT_INFO" key.
            z0_2.Z(
                navController(),
                R.id.action_checkoutFragment_to_checkoutContactInfoFragment,
                bundleOf("CONTACT_INFO" to contactInfo)
            )
        }

        override fun onClose() {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        override fun onSelectPayment(main: Boolean) {
            // The main payment widgets pass true and the remaining-balance widgets pass false.
            val currentSection = if (main) PaymentSection.MAIN else PaymentSection.REMAINING_BALANCE
            var allowGiftCards = false
            val cartObj = viewModel.viewState.value?.cart
            // True when at least one billing scheme type contains "GIFT_CARD". For example, types
            // ["CREDIT", "GIFT_CARD"] give true, and an empty or null list gives false.
            val giftCards = cartObj?.cart?.billingSchemes?.any { it.type.contains("GIFT_CARD") } == true

            // If supportsGiftCards is null the let block is skipped and allowGiftCards stays
            // false; otherwise both flags must be true.
            cartObj?.store?.supportsGiftCards?.let { giftCardsSupported ->
                allowGiftCards = giftCards && giftCardsSupported
            }

            val paymentMethodFragment = SelectPaymentBottomSheet()
            // The section goes in as the enum name string, for example "REMAINING_BALANCE".
            paymentMethodFragment.arguments = bundleOf(
                "SelectPaymentBottomSheetAllowGiftCards" to allowGiftCards,
                "SelectPaymentBottomSheetPaymentMethodSection" to currentSection.toString()
            )
            // Shown with childFragmentManager, so the sheet belongs to this fragment rather than
            // to the activity.
            paymentMethodFragment.show(childFragmentManager, "SelectPaymentBottomSheet")
        }

        override fun onSignIn() {
            SignInNavigationBottomSheetFragment()
                .show(childFragmentManager, "SignInNavigationBottomSheetFragment")
        }

        override fun onContactInfoChanged(contactInfo: ContactInfo?) {
            // Stores every edit straight into the view model; showValidation is not touched here.
            viewModel.contactInfo = contactInfo
        }

        override fun onSubmit() {
            with(viewModel) {
                resetContactInfo()
                val shouldPay = if (contactInfo?.isValid() == true) {
                    // Only handoffMode 2 adds the custom-field check; any other value goes
                    // straight to isPaymentComplete.
                    val hasRewards = inProgressCart.cart.handoffMode == 2
                    when (hasRewards) {
                        false -> isPaymentComplete()
                        true -> {
                            val elvetroRewards = inProgressCart.cart.customFields
                            // A null list passes, and so does an empty one, since all() over no
                            // elements is true. Otherwise every field must
                            // hold a non-blank value when marked required.
                            val areRewardsValid = elvetroRewards.let { list ->
                                list == null || list.all { !it.required || !it.value.isNullOrBlank() }
                            }
                            if (areRewardsValid) isPaymentComplete() else {
                                // SubmitCanceled makes the view move focus to the elvetro
                                // details.
                                submitEvents.value = CheckoutViewModel.CheckoutEvent.SubmitCanceled
                                viewState.value = viewState.value?.copy(showValidation = true)
                                false
                            }
                        }
                    }
                } else {
                    // Missing or invalid contact info turns validation on, and SubmitLoading makes
                    // the observer focus the guest contact form.
                    viewState.value = viewState.value?.copy(showValidation = true)
                    submitEvents.value = CheckoutViewModel.CheckoutEvent.SubmitLoading
                    false
                }
                if (shouldPay) {
                    startSubmitting()
                    val cart = viewState.value?.paymentMethod
                    val invalidProducts = viewState.value?.paymentDetails
                    // Only an X1OCard is tokenized: its number and cvv are wrapped in
                    // SensitiveText, the expiration is split into year and month, and the token is
                    // passed to submitCardPayment together with paymentDetails.
                    if (cart != null && cart is X1OCard) {
                        val payWithToken = { token: String -> submitCardPayment(token, invalidProducts) }
                        val cardDetails = CardDetails(
                            SensitiveText(cart.number),
                            SensitiveText(cart.cvv),
                            cart.expiration.year,
                            cart.expiration.monthValue
                        )
                        cardTokenizer.tokenize(cardDetails).onResult { token -> payWithToken(token) }
                    } else {
                        // Every other method, including a null one, goes to submitPayment in
                        // viewModelScope, so the call is tied to the view model rather than to
                        // this fragment's view.
                        viewModelScope.launch { submitPayment(cart, invalidProducts) }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (VerificationClients.getClient(requireActivity()).initialize()
            .addSuccessListener(MainThread.EXECUTOR) { handle = it })
            .addFailureListener { Logger.error(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The catch also covers a handle that was never assigned, because reading an unassigned
        // lateinit property throws. It logs the error instead of letting onDestroy crash.
        try {
            VerificationClients.getClient(requireActivity()).close(handle)
                .addSuccessListener(MainThread.EXECUTOR) { }
                .addFailureListener { Logger.error(it) }
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkoutBinding = FragmentCheckoutBinding.bind(view)
        // Builds a new renderer for each view, and the viewState observer below feeds it every
        // state.
        val checkoutViewState = CheckoutRenderer(checkoutBinding)

        checkoutBinding.orderInfo.setListener(actionListener)
        // Toolbar navigation leaves the screen through the same back handling as onClose.
        checkoutBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        checkoutBinding.toolbar.setNavigationContentDescription(R.string.toolbar_close)

        checkoutBinding.userContactInfo.setListener(actionListener)
        checkoutBinding.guestContactInfo.setListener(actionListener)
        checkoutBinding.selectedPaymentOption.binding.root.setOnClickListener {
            actionListener.onSelectPayment(true)
        }
        checkoutBinding.addPayment.binding.addPaymentBtn.setOnClickListener {
            actionListener.onSelectPayment(true)
        }
        checkoutBinding.orderSummary.setListener(actionListener)
        checkoutBinding.payRemainingBalance.binding.addPayment.binding.addPaymentBtn.setOnClickListener {
            actionListener.onSelectPayment(false)
        }
        checkoutBinding.payRemainingBalance.binding.selectedPayment.binding.root.setOnClickListener {
            actionListener.onSelectPayment(false)
        }

        // All observers use viewLifecycleOwner, so they are removed with the view and are not
        // doubled when the view is recreated.
        viewModel.submitEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CheckoutViewModel.CheckoutEvent.SubmitCanceled -> checkoutBinding.elvetroDetails.requestFocus()
                is CheckoutViewModel.CheckoutEvent.SubmitLoading -> checkoutBinding.guestContactInfo.requestFocus()
                else -> Unit
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state -> checkoutViewState.bind(state) }
        // Actions emitted before handle is assigned are not executed.
        viewModel.recaptchaActions.observe(viewLifecycleOwner) { action ->
            if (::handle.isInitialized) viewModel.execute(handle, action)
        }
        viewModel.signals.observe(viewLifecycleOwner) { signal -> checkoutBinding.orderSummary.showSignal(signal) }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, so the contact info reset also happens when the user leaves the
        // screen, not only on submit.
        viewModel.resetContactInfo()
    }

    /**
     * The name of each constant is the string put into the payment bottom sheet arguments.
     */
    enum class PaymentSection {
        MAIN,
        REMAINING_BALANCE
    }
}

/*
 * Epoxy controller that lists payment options for one checkout payment section. Assigning
 * viewState triggers a model rebuild. buildModels picks the billing types for the section, pairs
 * each with the checkout location's country and marks which one is selected. Item ids are based on
 * list position, so id payment-option:0 is whatever type comes first.
 */
package com.selnonex.dairyqueen.features.checkout.selectpayment

import checkoutmodel.BillingType
import checkoutmodel.GiftCard
import checkoutmodel.SavedCard

import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.features.checkout.CheckoutViewModel
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutFragment

import paymentoption.PaymentOptionItemModel

class SelectPaymentsController(
    private val listener: PaymentOptionListener?,
    private val paymentMethodSection: CheckoutFragment.PaymentMethodSection?,
) : AsyncEpoxyController(true) {

    /**
     * Pairs a billing type with the country string that the option item model receives.
     */
    data class BillingTypeWithLocationCountry(val billingType: BillingType, val locationCountry: String)

    var viewState: CheckoutViewModel.CheckoutViewState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Nothing is built until viewState has been set.
        val viewState = viewState ?: return

        // REMAINING_BALANCE drops gift cards. A null section, or null billingTypes, produces no
        // items.
        when (paymentMethodSection) {
            CheckoutFragment.PaymentMethodSection.PRIMARY -> {
                viewState.billingTypes
            }
            CheckoutFragment.PaymentMethodSection.REMAINING_BALANCE -> {
                viewState.billingTypes?.filter { it !is GiftCard }
            }
            else -> emptyList()
        }?.forEachIndexed { index, billingType ->
            add(PaymentOptionItemModel().also { billingTypeItem ->
                billingTypeItem.id("payment-option:$index")
                    .billingTypeWithLocationCountry(BillingTypeWithLocationCountry(billingType, viewState.checkout.location.country))
                    .listener(listener)
                // PRIMARY compares with primaryBillingType and falls back to selectedBillingType
                // when that is null. For example, with no primary set and the second card
                // selected, item 1 is marked. REMAINING_BALANCE uses selectedBillingType only.
                when (paymentMethodSection) {
                    CheckoutFragment.PaymentMethodSection.PRIMARY -> billingTypeItem.selected(billingType == (viewState.primaryBillingType ?: viewState.selectedBillingType))
                    CheckoutFragment.PaymentMethodSection.REMAINING_BALANCE -> billingTypeItem.selected(billingType == viewState.selectedBillingType)
                    else -> billingTypeItem.selected(false)
                }
            })
        }
    }

    /**
     * Callbacks handed to every option item; the controller's listener may be null.
     */
    interface PaymentOptionListener {
        fun onPaymentOptionSelected(paymentOption: BillingType)
        fun onAddPaymentClicked(clicked: SavedCard)
    }
}

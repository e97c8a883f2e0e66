/*
 * Shows how a checkout total splits between a gift card and a credit card, or flags that more
 * payment is needed when no credit card is given. bindBreakdown always fills the gift-card line
 * first. It then fills the credit-card line either in grey with the card's last four digits, or in
 * red with a payment-needed title. Both branches set the credit-card cost text from the same
 * value. The binding is resolved at construction and keeps only the four text views.
 */
package com.selnonex.dairyqueen.common.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnonex.dairyqueen.production.R
import df.CreditCardPaymentRequest
import df.GiftCardPaymentRequest
import g.ViewFinder
import tg.SplitPaymentBreakdownBinding

class CheckoutSplitPaymentBreakdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Both line containers are looked up, so a missing one fails with its ID, but neither is kept
     * in the binding. The exception names whichever ID was being checked when a lookup returned
     * null.
     */
    val binding: SplitPaymentBreakdownBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_split_payment_breakdown, this, false)
        addView(view)
        var missingId = R.id.orderTotalCreditCardCost
        val orderTotalCreditCardCost = ViewFinder.findChildViewById(view, R.id.orderTotalCreditCardCost) as TextView?
        if (orderTotalCreditCardCost != null) {
            missingId = R.id.orderTotalCreditCardLine
            if ((ViewFinder.findChildViewById(view, R.id.orderTotalCreditCardLine) as LinearLayout?) != null) {
                missingId = R.id.orderTotalCreditCardTitle
                val orderTotalCreditCardTitle =
                    ViewFinder.findChildViewById(view, R.id.orderTotalCreditCardTitle) as TextView?
                if (orderTotalCreditCardTitle != null) {
                    missingId = R.id.orderTotalGiftCardCost
                    val orderTotalGiftCardCost =
                        ViewFinder.findChildViewById(view, R.id.orderTotalGiftCardCost) as TextView?
                    if (orderTotalGiftCardCost != null) {
                        missingId = R.id.orderTotalGiftCardLine
                        if ((ViewFinder.findChildViewById(view, R.id.orderTotalGiftCardLine) as LinearLayout?) != null) {
                            missingId = R.id.orderTotalGiftCardTitle
                            val orderTotalGiftCardTitle =
                                ViewFinder.findChildViewById(view, R.id.orderTotalGiftCardTitle) as TextView?
                            if (orderTotalGiftCardTitle != null) {
                                return@run SplitPaymentBreakdownBinding(
                                    orderTotalCreditCardCost,
                                    orderTotalCreditCardTitle,
                                    orderTotalGiftCardCost,
                                    orderTotalGiftCardTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The title is a string resource filled with the gift card's last four digits. The cost comes
     * from the label of the gift card's amount.
     */
    private fun setGiftCardLine(giftCard: GiftCardPaymentRequest) {
        binding.orderTotalGiftCardTitle.text = context.getString(
            R.string.checkout_gift_card_ending_in,
            giftCard.lastFourDigits()
        )
        binding.orderTotalGiftCardCost.text = giftCard.amount.label()
    }

    fun bindBreakdown(creditCard: CreditCardPaymentRequest?, giftCard: GiftCardPaymentRequest) {
            setGiftCardLine(giftCard)
            // The credit-card line's cost is taken from giftCard.card in both branches below.
            var paymentNeeded = giftCard.card
            // Stays null unless a credit card is bound, and null selects the payment-needed
            // branch.
            var hasCreditCardPayment: Unit? = null
            if (creditCard != null) {
                // Colors are set in both branches, so a view previously shown in red returns to
                // grey, and vice versa.
                binding.orderTotalCreditCardTitle.setTextColor(context.getColor(R.color.navIconGrey))
                binding.orderTotalCreditCardTitle.text =
                    context.getString(R.string.checkout_credit_card_ending_in, creditCard.lastFourDigits())
                binding.orderTotalCreditCardCost.setTextColor(context.getColor(R.color.navIconGrey))
                binding.orderTotalCreditCardCost.text = paymentNeeded.label()

                hasCreditCardPayment = Unit
            }

            // Reached only when creditCard is null. The title and cost turn errorRed, and the
            // title asks for payment.
            if (hasCreditCardPayment == null) {
                binding.orderTotalCreditCardTitle.setTextColor(context.getColor(R.color.errorRed))
                binding.orderTotalCreditCardTitle.text = context.getString(R.string.checkout_payment_needed)
                binding.orderTotalCreditCardCost.setTextColor(context.getColor(R.color.errorRed))
                binding.orderTotalCreditCardCost.text = paymentNeeded.label()
            }
    }
}

/*
 * A list row for adding a payment. Its init step inflates the layout, checks that five expected
 * child views exist and fails early if one is absent. It then builds a CheckoutAddPaymentBinding
 * from three of those views. The three public setters change only those bound views: the
 * balance-needed text and whether it is shown, the required label, and the card's selected state.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.CheckoutAddPaymentBinding
import com.selnonex.dairyqueen.production.R
import androidx.viewbinding.ViewBindings as ViewLookup
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import rg.ViewUtils

class CheckoutAddPaymentListItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: CheckoutAddPaymentBinding

    init {
        // The layout is inflated with attachToRoot set to false and then added explicitly. This
        // lets the inflated root be used for the child lookups that follow.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_checkout_add_payment_list_item, this, false)
        addView(view)
        val addPaymentBalanceNeeded =
            ViewLookup.findChildViewById(view, R.id.add_payment_balance_needed) as TextView?
        val addPaymentCardImage =
            ViewLookup.findChildViewById(view, R.id.add_payment_card_image) as ImageView?
        val addPaymentText = ViewLookup.findChildViewById(view, R.id.add_payment_text) as TextView?
        val card = ViewLookup.findChildViewById(view, R.id.card) as ConstraintLayout?
        val requiredTv = ViewLookup.findChildViewById(view, R.id.requiredTv) as TextView?
        // The first expected child the inflated layout lacks is reported
        val missingId = when {
            addPaymentBalanceNeeded == null -> R.id.add_payment_balance_needed
            addPaymentCardImage == null -> R.id.add_payment_card_image
            addPaymentText == null -> R.id.add_payment_text
            card == null -> R.id.card
            requiredTv == null -> R.id.requiredTv
            else -> null
        }
        if (missingId != null) {
            // getResourceName gives the full resource name of the missing id, so the message says
            // exactly which view the layout lacks.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        // These non-null assertions cannot fail, because any null view has already thrown above.
        // The image and text views are checked but not kept in the binding.
        binding = CheckoutAddPaymentBinding(addPaymentBalanceNeeded!!, card!!, requiredTv!!)
    }

    /**
     * The amount is formatted as currency and placed into the checkout_balance_needed string
     * resource.
     */
    fun setBalanceNeededText(balanceNeeded: BalanceNeeded) {
        binding.addPaymentBalanceNeeded.text =
            context.getString(R.string.checkout_balance_needed, balanceNeeded.amount())
    }

    fun setBalanceNeededTextExists(exists: Boolean) {
        ViewUtils.setVisible(binding.addPaymentBalanceNeeded, exists)
    }

    /**
     * One flag drives both the "required" label's visibility and the card's selected state, so the
     * two always change together.
     */
    fun setValidate(isValidate: Boolean) {
        ViewUtils.setVisible(binding.requiredTv, isValidate)
        binding.card.isSelected = isValidate
    }
}

/** The amount still to pay once the chosen payments are taken off. */
private typealias BalanceNeeded = CurrencyAmount

/** The amount as currency text, e.g. "$4.99". */
private fun BalanceNeeded.amount(): String = formatAsCurrency()

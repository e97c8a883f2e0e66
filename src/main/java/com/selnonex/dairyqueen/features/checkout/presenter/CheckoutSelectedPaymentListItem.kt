/*
 * Frame layout that shows one chosen payment method at checkout: its card number text, its icon,
 * and a secondary line whose text and style depend on the payment type and on the payment section
 * it is shown in. The constructor inflates the row and binds three required children in order,
 * throwing on the first one missing. bindPaymentMethod fills the views and delegates styling to
 * applyTextStyle, which always sets weight and colour together. The secondary line is therefore
 * regular grey for an expiry date and bold black for an amount.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import bindingutil.ViewLookup

import checkoutmodel.BillingType
import checkoutmodel.GiftCard
import checkoutmodel.SavedCard

import com.selnonex.dairyqueen.production.R

import databinding.ViewCheckoutSelectedPaymentListItemBinding

import paymentmodel.LinkedCard

import pricing.PriceFormatter

class CheckoutSelectedPaymentListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, DEFAULT_STATE) {

    val binding: ViewCheckoutSelectedPaymentListItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_selected_payment_list_item, this, false)
        addView(view)
        // The root is cast before any child lookup, so a layout root of another type fails here
        // first.
        val root = view as LinearLayout
        // Id of the first required child view that could not be found
        var missingId = R.id.cardExpirationTv
        var result: ViewCheckoutSelectedPaymentListItemBinding? = null
        val cardExpirationTv = ViewLookup.findChildViewById(view, R.id.cardExpirationTv) as TextView?
        if (cardExpirationTv != null) {
            missingId = R.id.cardImg
            val cardImg = ViewLookup.findChildViewById(view, R.id.cardImg) as ImageView?
            if (cardImg != null) {
                missingId = R.id.cardNumberTv
                val cardNumberTv = ViewLookup.findChildViewById(view, R.id.cardNumberTv) as TextView?
                if (cardNumberTv != null) {
                    result = ViewCheckoutSelectedPaymentListItemBinding(root, cardExpirationTv, cardImg, cardNumberTv)
                }
            }
        }
        // missingId names the first failed lookup. For example, if cardExpirationTv is found but
        // cardImg is not, it is cardImg.
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Number and icon are set for every type. Saved and linked cards show their expiry in PRIMARY
     * and an amount in REMAINING_BALANCE. Gift cards always show their applied amount. Any other
     * type or section leaves the secondary line as an earlier bind set it.
     */
    fun bindPaymentMethod(paymentMethod: BillingType, source: CheckoutFragment.PaymentMethodSection, priceFormatter: PriceFormatter) {
        binding.cardNumberTv.text = context.getString(R.string.manage_payments_card_prefix, paymentMethod.cardNumber())
        binding.cardImg.setImageResource(paymentMethod.iconRes())
        // The current typeface is read once and used as the base for Typeface.create, so the font
        // family is kept while only the style changes.
        val currentTypeface = binding.cardExpirationTv.typeface

        when (paymentMethod) {
            is SavedCard -> {
                when (source) {
                    CheckoutFragment.PaymentMethodSection.PRIMARY -> {
                        binding.cardExpirationTv.text = context.getString(R.string.manage_payments_expires, paymentMethod.expiration())
                        binding.cardExpirationTv.let { applyTextStyle(it, false, currentTypeface) }
                    }
                    CheckoutFragment.PaymentMethodSection.REMAINING_BALANCE -> {
                        // This amount comes from priceFormatter.format() called with no argument,
                        // not from the payment method.
                        binding.cardExpirationTv.text = context.getString(R.string.checkout_card_payment, priceFormatter.format())
                        binding.cardExpirationTv.let { applyTextStyle(it, true, currentTypeface) }
                    }
                    else -> {
                        // noop
                    }
                }
            }
            is LinkedCard -> {
                when (source) {
                    CheckoutFragment.PaymentMethodSection.PRIMARY -> {
                        binding.cardExpirationTv.text = context.getString(R.string.manage_payments_expires, paymentMethod.expiration())
                        binding.cardExpirationTv.let { applyTextStyle(it, false, currentTypeface) }
                    }
                    CheckoutFragment.PaymentMethodSection.REMAINING_BALANCE -> {
                        binding.cardExpirationTv.text = context.getString(R.string.checkout_card_payment, priceFormatter.format())
                        binding.cardExpirationTv.let { applyTextStyle(it, true, currentTypeface) }
                    }
                    else -> {
                        // noop
                    }
                }
            }
            is GiftCard -> {
                // Gift cards ignore the section and always show their appliedAmount in bold.
                binding.cardExpirationTv.text = context.getString(R.string.checkout_gift_card_applied, paymentMethod.appliedAmount.formatted())
                binding.cardExpirationTv.let { applyTextStyle(it, true, currentTypeface) }
            }
            else -> {
                // noop
            }
        }
    }

    /**
     * Bold pairs with black and normal with navIconGrey. The style is also passed as the second
     * argument to setTypeface, which lets TextView fake bold when the font has no bold face.
     */
    fun applyTextStyle(textView: TextView, isBold: Boolean, typeface: Typeface) {
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
        textView.setTypeface(Typeface.create(typeface, style), style)
        textView.setTextColor(ContextCompat.getColor(context, if (isBold) R.color.black else R.color.navIconGrey))
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}

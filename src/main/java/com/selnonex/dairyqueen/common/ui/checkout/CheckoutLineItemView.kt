/*
 * Renders one row of a checkout summary: a title, a formatted cost, and optional modifier and
 * sub-text lines that stay as the layout sets them until setMods or setSubText makes them visible.
 * bindItem builds the title and cost text plus a matching content description. The secondary
 * constructors call it and then apply styling. setTextRed, setBold and setAllCaps restyle the
 * title and cost together after binding.
 */
package com.selnonex.dairyqueen.common.ui.checkout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnonex.dairyqueen.production.R
import androidx.viewbinding.ViewBindings as ViewFinder
import hf.Money
import rg.ViewUtils
import tg.LineItemBinding

class CheckoutLineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * missingId tracks the view about to be resolved, so the exception names the first ID absent
     * from view_checkout_line_item.
     */
    val binding: LineItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_line_item, this, false)
        addView(view)
        var missingId = R.id.costTv
        val costTv = ViewFinder.findChildViewById(view, R.id.costTv) as TextView?
        if (costTv != null) {
            missingId = R.id.lineItemContainer
            val lineItemContainer = ViewFinder.findChildViewById(view, R.id.lineItemContainer) as LinearLayout?
            if (lineItemContainer != null) {
                missingId = R.id.modsTv
                val modsTv = ViewFinder.findChildViewById(view, R.id.modsTv) as TextView?
                if (modsTv != null) {
                    missingId = R.id.subTextTv
                    val subTextTv = ViewFinder.findChildViewById(view, R.id.subTextTv) as TextView?
                    if (subTextTv != null) {
                        missingId = R.id.titleTv
                        val titleTv = ViewFinder.findChildViewById(view, R.id.titleTv) as TextView?
                        if (titleTv != null) {
                            return@run LineItemBinding(costTv, lineItemContainer, modsTv, subTextTv, titleTv)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Quantity 0 means the title gets no count prefix.
     */
    constructor(context: Context, title: String, cost: Money) : this(context) {
        bindItem(title, cost, 0, false)
    }

    /**
     * This path bolds only the title, whereas setBold also bolds the cost. It always shows the
     * mods line, even for an empty string.
     */
    constructor(context: Context, title: String, cost: Money, mods: String, quantity: Int) : this(context) {
        bindItem(title, cost, quantity, false)
        binding.titleTv.setTypeface(null, Typeface.BOLD)
        setMods(mods)
    }

    /**
     * A count is prefixed only when quantity is above one: quantity 3 and "Cone" give "3x Cone",
     * while 0 or 1 leave the name alone. With negate, "$2.00" becomes "-$2.00". The content
     * description joins both, for example "3x Cone -$2.00", so the row is announced as one item.
     */
    fun bindItem(name: String, cost: Money, quantity: Int = 0, negate: Boolean = false) {
        var name = name
        if (quantity > 1) {
            name = "${quantity}x $name"
        }
        binding.titleTv.text = name

        var cost = cost.format()
        if (negate) {
            cost = FormatUtils.prefix("-", cost)
        }
        binding.costTv.text = cost
        binding.lineItemContainer.contentDescription = "$name $cost"
    }

    /**
     * Title and cost always change together. false sets both to black rather than leaving them as
     * they were.
     */
    fun setTextRed(value: Boolean) {
        if (value) {
            binding.titleTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.errorRed
                )
            )
            binding.costTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.errorRed
                )
            )
        } else {
            binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.costTv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }
    
    /**
     * Replaces the mods text and makes the view visible. Nothing in this class hides it again.
     */
    private fun setMods(mods: String) {
        binding.modsTv.text = mods
        ViewUtils.setVisible(binding.modsTv, true)
    }

    fun setBold() {
        binding.titleTv.setTypeface(null, Typeface.BOLD)
        binding.costTv.setTypeface(null, Typeface.BOLD)
    }

    fun setAllCaps(value: Boolean) {
        binding.titleTv.isAllCaps = value
        binding.costTv.isAllCaps = value
    }

    /**
     * Each call replaces the sub-text and shows the view. Nothing here hides it afterwards.
     */
    fun setSubText(subText: String) {
        binding.subTextTv.text = subText
        ViewUtils.setVisible(binding.subTextTv, true)
    }
}

/** The amount as currency text, e.g. "$4.99". */
private fun Money.format(): String = formatAsCurrency()

/** Joins a sign in front of an amount's text. */
private object FormatUtils {
    fun prefix(prefix: String, text: String): String = prefix + text
}

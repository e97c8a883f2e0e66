/*
 * Frame layout that shows the user's contact details at checkout with a change button. The
 * constructor inflates the row and binds four required children in order, throwing on the first
 * one missing. setContactInfo stores the ContactInfo and fills name, formatted phone and email.
 * setListener makes the change button report that stored value. setContactInfo must therefore run
 * before the button is clicked, because the click handler reads the field with !!.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import bindingutil.ViewLookup

import checkoutlist.CheckoutListController

import checkoutmodel.ContactInfo

import com.selnonex.dairyqueen.production.R

import databinding.ViewCheckoutUserContactInfoListItemBinding

import phoneformat.PhoneFormatter

class CheckoutUserContactInfoListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, DEFAULT_STATE) {

    val binding: ViewCheckoutUserContactInfoListItemBinding

    /**
     * Holds the contact info last shown so the click handler can pass it back; it is null until
     * setContactInfo is called.
     */
    private var contactInfo: ContactInfo? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_user_contact_info_list_item, this, false)
        addView(view)
        // Id of the first required child view that could not be found
        var missingId = R.id.changeBtn
        var result: ViewCheckoutUserContactInfoListItemBinding? = null
        val changeBtn = ViewLookup.findChildViewById(view, R.id.changeBtn) as Button?
        if (changeBtn != null) {
            missingId = R.id.emailTv
            val emailTv = ViewLookup.findChildViewById(view, R.id.emailTv) as TextView?
            if (emailTv != null) {
                missingId = R.id.nameTv
                val nameTv = ViewLookup.findChildViewById(view, R.id.nameTv) as TextView?
                if (nameTv != null) {
                    missingId = R.id.phoneTv
                    val phoneTv = ViewLookup.findChildViewById(view, R.id.phoneTv) as TextView?
                    if (phoneTv != null) {
                        // Throws if the layout root is not a LinearLayout; the cast result is not
                        // stored in the binding.
                        view as LinearLayout
                        result = ViewCheckoutUserContactInfoListItemBinding(changeBtn, emailTv, nameTv, phoneTv)
                    }
                }
            }
        }
        // missingId names the first failed lookup. For example, it is emailTv when changeBtn
        // exists but the email view does not.
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun setContactInfo(contactInfo: ContactInfo) {
        this.contactInfo = contactInfo
        binding.nameTv.text = contactInfo.name
        // Only the phone is reformatted; name and email are shown as given.
        binding.phoneTv.text = PhoneFormatter.format(contactInfo.phone)
        binding.emailTv.text = contactInfo.email
    }

    fun setListener(listener: CheckoutListController.Listener) {
        // contactInfo is read when the click happens, so a later setContactInfo changes what is
        // reported without rewiring the listener.
        binding.changeBtn.setOnClickListener { listener.onContactInfoChangeRequested(contactInfo!!) }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}

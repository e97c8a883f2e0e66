/*
 * Shows the guest contact form on the checkout screen. setContactInfo fills the embedded
 * CheckoutContactInfoView from a view state, using empty strings for missing values, and sends
 * each edit upward as a new ContactInfo through the listener set by setListener. The validate flag
 * either shows all four field errors and turns live validation on, or clears those errors and
 * turns it off.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import checkoutdata.ContactInfo
import checkoutui.CheckoutRenderer
import com.selnonex.dairyqueen.common.ui.checkout.CheckoutContactInfoView
import databinding.ViewCheckoutGuestContactInfoListItemBinding

class CheckoutGuestContactInfoListItem(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object

    data class GuestContactInfoViewState(
        val contactInfo: ContactInfo?,
        val validate: Boolean
    )
    /**
     * Read when each callback runs, so a later setListener call also redirects callbacks that were
     * installed earlier.
     */
    var contactChangedListener: CheckoutRenderer.ActionListener? = null

    val binding = ViewCheckoutGuestContactInfoListItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setListener(contactChangedListener: CheckoutRenderer.ActionListener?) {
        this.contactChangedListener = contactChangedListener
        binding.signInBtn.setOnClickListener { this.contactChangedListener?.onSignIn() }
    }

    fun setContactInfo(guestContactInfoViewState: GuestContactInfoViewState) {
        val contactInfo = guestContactInfoViewState.contactInfo
        binding.contactInfoView.bindContact(
            firstName = contactInfo?.firstName ?: "",
            lastName = contactInfo?.lastName ?: "",
            phone = contactInfo?.phoneNumber ?: "",
            email = contactInfo?.emailAddress ?: "",
            showRequiredFieldIndicator = true
        )
        // Replaced on every setContactInfo call, so only the newest callback forwards edits.
        binding.contactInfoView.contactChangedListener =
            object : CheckoutContactInfoView.ContactChangedListener {
                override fun onContactChanged(
                    firstName: String,
                    lastName: String,
                    phoneNumber: String,
                    emailAddress: String
                ) {
                    contactChangedListener?.onContactInfoChanged(
                        ContactInfo(firstName, lastName, phoneNumber, emailAddress)
                    )
                }
            }
        // The branch runs its error display or clearing first, and its final Boolean then becomes
        // liveValidationEnabled.
        binding.contactInfoView.liveValidationEnabled = when (guestContactInfoViewState.validate) {
            true -> {
                with(binding.contactInfoView) {
                    showFirstNameError()
                    showLastNameError()
                    showPhoneError()
                    showEmailError()
                }
                true
            }

            false -> {
                with(binding.contactInfoView) {
                    // Errors are cleared on the inner input layouts directly, since only show
                    // methods are called in the true branch.
                    this.binding.firstNameInputLayout.error = null
                    this.binding.lastNameInputLayout.error = null
                    this.binding.phoneNumberInputLayout.error = null
                    this.binding.emailAddressInputLayout.error = null
                }
                false
            }
        }
    }
}

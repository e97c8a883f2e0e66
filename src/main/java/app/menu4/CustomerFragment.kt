package app.menu4

import com.apollographql.apollo.api.Fragment

/**
 * Data class, so equality and copy cover all seventeen fields. Only id, firstName, lastName,
 * referralCode and the two marketing flags are non-null. termsConditions is a nullable Boolean, so
 * "not given" stays distinct from false.
 */
data class CustomerFragment(
    /**
     * Unique identifier for the customer.
     */
    val customerId: String,
    /**
     * External identifier for the customer.
     */
    val externalId: String?,
    /**
     * Email address of the customer.
     */
    val emailAddress: String?,
    /**
     * Customer's favorite store numbers.
     */
    val favoriteStoreNumbers: String?,
    /**
     * First name of the customer.
     */
    val firstName: String,
    /**
     * Last name of the customer.
     */
    val lastName: String,
    /**
     * Indicates whether the customer is subscribed to marketing push notifications.
     */
    val marketingPnSubscription: Boolean,
    /**
     * Indicates whether the customer is subscribed to marketing emails.
     */
    val subscribeToMarketingEmails: Boolean,
    /**
     * Indicates whether the customer accepts the terms and conditions.
     */
    val termsConditions: Boolean?,
    /**
     * Customer's favorite locations.
     */
    val favoriteLocations: String?,
    /**
     * Customer's birthday date.
     */
    val birthday: String?,
    /**
     * Customer's address.
     */
    val address: AddressFormatter?,
    /**
     * The date when the customer signed up for the loyalty program.
     */
    val loyaltySignupDate: String?,
    /**
     * User's barcode data.
     */
    val userAsBarcode: String?,
    /**
     * Referral code for the customer.
     */
    val referralCode: String,
    /**
     * Facebook user ID for the customer.
     */
    val fbUid: String?,
    /**
     * Apple user ID for the customer.
     */
    val appleUid: String?,
) : Fragment.Data {
    /** The customer's id (the fragment's id field). */
    val id: String get() = customerId
}

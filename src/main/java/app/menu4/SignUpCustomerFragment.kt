/*
 * Holds a signed-up customer's profile as an Apollo Fragment.Data value: identity, name, contact
 * details, marketing flags, an optional address and loyalty details. equals, hashCode and toString
 * each cover all 15 fields in declaration order, so any two objects that compare equal also share
 * a hash.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

/**
 * Only id, firstName, lastName, referralCode and the two marketing flags are non-null.
 * termsConditions is a nullable Boolean with three states, and every other field may be null.
 */
class SignUpCustomerFragment(
    val id: String,
    val externalId: String?,
    val emailAddress: String?,
    val favoriteStoreNumbers: String?,
    val firstName: String,
    val lastName: String,
    val marketingPnSubscription: Boolean,
    val subscribeToMarketingEmails: Boolean,
    val termsConditions: Boolean?,
    val favoriteLocations: String?,
    val birthday: String?,
    val address: Address2?,
    val loyaltySignupDate: String?,
    val userAsBarcode: String?,
    val referralCode: String
)
 : Fragment.Data {
    /**
     * Equal only to another SignUpCustomerFragment whose fields all match; a null termsConditions
     * differs from both true and false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is SignUpCustomerFragment) {
            return false
        }
        
        return this@SignUpCustomerFragment.id == other.id && this@SignUpCustomerFragment.externalId == other.externalId && this@SignUpCustomerFragment.emailAddress == other.emailAddress && this@SignUpCustomerFragment.favoriteStoreNumbers == other.favoriteStoreNumbers && this@SignUpCustomerFragment.firstName == other.firstName && this@SignUpCustomerFragment.lastName == other.lastName && this@SignUpCustomerFragment.marketingPnSubscription == other.marketingPnSubscription && this@SignUpCustomerFragment.subscribeToMarketingEmails == other.subscribeToMarketingEmails && this@SignUpCustomerFragment.termsConditions == other.termsConditions && this@SignUpCustomerFragment.favoriteLocations == other.favoriteLocations && this@SignUpCustomerFragment.birthday == other.birthday && this@SignUpCustomerFragment.address == other.address && this@SignUpCustomerFragment.loyaltySignupDate == other.loyaltySignupDate && this@SignUpCustomerFragment.userAsBarcode == other.userAsBarcode && this@SignUpCustomerFragment.referralCode == other.referralCode
    }
    
    override fun hashCode(): Int {
        // Folds the fields as result*31 plus each field's hash; Int overflow wraps.
        var result = id.hashCode()
        result = result * 31 + (if (externalId == null) 0 else externalId.hashCode())
        result = result * 31 + (if (emailAddress == null) 0 else emailAddress.hashCode())
        result = result * 31 + (if (favoriteStoreNumbers == null) 0 else favoriteStoreNumbers.hashCode())
        result = result * 31 + firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        // Non-null Booleans add 1231 for true and 1237 for false, the same numbers
        // Boolean.hashCode gives, so termsConditions hashes the same way when it is set.
        result = result * 31 + (if (marketingPnSubscription) 1231 else 1237)
        result = result * 31 + (if (subscribeToMarketingEmails) 1231 else 1237)
        // A null termsConditions adds 0, which differs from both Boolean values.
        result = result * 31 + (if (termsConditions == null) 0 else termsConditions.hashCode())
        result = result * 31 + (if (favoriteLocations == null) 0 else favoriteLocations.hashCode())
        result = result * 31 + (if (birthday == null) 0 else birthday.hashCode())
        // address relies on Address2's own hashCode agreeing with its equals, so that equal
        // customers keep equal hashes.
        result = result * 31 + (if (address == null) 0 else address.hashCode())
        result = result * 31 + (if (loyaltySignupDate == null) 0 else loyaltySignupDate.hashCode())
        result = result * 31 + (if (userAsBarcode == null) 0 else userAsBarcode.hashCode())
        result = result * 31 + referralCode.hashCode()
        return result
    }
    
    /**
     * Prints every field, including emailAddress, birthday and address, and null fields appear as
     * null.
     */
    override fun toString(): String {
        return "SignUpCustomerFragment(" +
    "id=" + id + ", externalId=" + externalId + ", emailAddress=" + emailAddress + ", favoriteStoreNumbers=" + favoriteStoreNumbers + ", firstName=" + firstName + ", lastName=" + lastName + ", marketingPnSubscription=" + marketingPnSubscription + ", subscribeToMarketingEmails=" + subscribeToMarketingEmails + ", termsConditions=" + termsConditions + ", favoriteLocations=" + favoriteLocations + ", birthday=" + birthday + ", address=" + address + ", loyaltySignupDate=" + loyaltySignupDate + ", userAsBarcode=" + userAsBarcode + ", referralCode=" + referralCode + ")"
    }
}

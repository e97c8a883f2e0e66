/*
 * Parses a signed-up customer's profile from a streamed response reader into a
 * SignUpCustomerFragment. fromReader only forwards to fromJson, which loops over incoming fields,
 * stores each one in a nullable local chosen by its position in fieldNames, and stops at the first
 * index outside 0 to 14. After the loop it checks that six fields were present before it builds
 * the fragment, and every other field may stay null. The order of fieldNames must match the when
 * branches, because the index picks the branch.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * The class body is empty, and only its companion members are used, so no instance is needed.
 */
internal abstract class UserProfileAdapter2 : a_2<SignUpCustomerFragment> {

    companion object {
        // Response names; reader.E0 returns the index of the field being read
        @JvmField
        val fieldNames = listOf(
            "id",
            "externalId",
            "emailAddress",
            "favoriteStoreNumbers",
            "firstName",
            "lastName",
            "marketingPnSubscription",
            "subscribeToMarketingEmails",
            "termsConditions",
            "favoriteLocations",
            "birthday",
            "address",
            "loyaltySignupDate",
            "userAsBarcode",
            "referralCode"
        )

        /** fromJson, under the name UserAdapter calls it by. */
        @JvmStatic
        fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): SignUpCustomerFragment =
            fromJson(reader, customScalarAdapters)

        /**
         * Input order does not matter: each field lands in its own local, a repeated name
         * overwrites the earlier value, and a field that never appears leaves its local null.
         */
        @JvmStatic
        fun fromJson(
            reader: e_2,
            customScalarAdapters: CustomScalarAdapters
        ): SignUpCustomerFragment {
            // Every local starts as null, so a missing required field can be detected after the
            // loop.
            var id: String? = null
            var externalId:String? = null
            var emailAddress:String? = null
            var favoriteStoreNumbers:String? = null
            var firstName:String? = null
            var lastName:String? = null
            var marketingPnSubscription:Boolean? = null
            var subscribeToMarketingEmails:Boolean? = null
            var termsConditions:Boolean? = null
            var favoriteLocations:String? = null
            var birthday:String? = null
            var address:Address2? = null
            var loyaltySignupDate:String? = null
            var userAsBarcode:String? = null
            var referralCode:String? = null

            // The loop ends only through the else branch, when the index is not one of 0 to 14.
            start@while (true) {

                // fieldNames contains values like "id", "externalId"
                when (reader.E0(fieldNames)) {
                    // each field has a number specified in the fieldNames list
                    0 -> {id = c_2.a.b(reader, customScalarAdapters); continue@start}
                    1 -> {externalId = c_2.h.b(reader, customScalarAdapters); continue@start}
                    2 -> {emailAddress = c_2.h.b(reader, customScalarAdapters); continue@start}
                    3 -> {favoriteStoreNumbers = c_2.h.b(reader, customScalarAdapters); continue@start}
                    4 -> {firstName = c_2.a.b(reader, customScalarAdapters); continue@start}
                    5 -> {lastName = c_2.a.b(reader, customScalarAdapters); continue@start}
                    6 -> {marketingPnSubscription = c_2.f.b(reader, customScalarAdapters); continue@start}
                    7 -> {subscribeToMarketingEmails = c_2.f.b(reader, customScalarAdapters); continue@start}
                    // termsConditions is read through a different c_2 member from the other two
                    // Boolean fields and is not required, so it may be null in the result.
                    8 -> {termsConditions = c_2.k.b(reader, customScalarAdapters); continue@start}
                    9 -> {favoriteLocations = c_2.h.b(reader, customScalarAdapters); continue@start}
                    10 -> {birthday = c_2.h.b(reader, customScalarAdapters); continue@start}
                    // The single address object is read through PhoneNumberAdapter2 inside two
                    // wrappers, with false passed alongside it, as for metadata in
                    // ProductOptionAdapter4.
                    11 -> {address = c_2.b(c_2.c(PhoneNumberAdapter2, false)).b(reader, customScalarAdapters); continue@start}
                    12 -> {loyaltySignupDate = c_2.h.b(reader, customScalarAdapters); continue@start}
                    13 -> {userAsBarcode = c_2.h.b(reader, customScalarAdapters); continue@start}
                    // referralCode has the last index and is one of the required fields.
                    14 -> {referralCode = c_2.a.b(reader, customScalarAdapters); continue@start}
                    else -> break@start
                }
            }

            // Fail on missing required fields
            if (id == null) ActionButton.missingField(reader, "id")
            if (firstName == null) ActionButton.missingField(reader, "firstName")
            if (lastName == null) ActionButton.missingField(reader, "lastName")
            if (marketingPnSubscription == null) ActionButton.missingField(reader, "marketingPnSubscription")
            if (subscribeToMarketingEmails == null) ActionButton.missingField(reader, "subscribeToMarketingEmails")
            if (referralCode == null) ActionButton.missingField(reader, "referralCode")
            // The required fields are id, firstName, lastName, marketingPnSubscription,
            // subscribeToMarketingEmails and referralCode. The other nine values pass through as
            // they are and may be null, emailAddress and address among them.
            return SignUpCustomerFragment(
                id = id!!,
                externalId = externalId,
                emailAddress = emailAddress,
                favoriteStoreNumbers = favoriteStoreNumbers,
                firstName = firstName!!,
                lastName = lastName!!,
                marketingPnSubscription = marketingPnSubscription!!,
                subscribeToMarketingEmails = subscribeToMarketingEmails!!,
                termsConditions = termsConditions,
                favoriteLocations = favoriteLocations,
                birthday = birthday,
                address = address,
                loyaltySignupDate = loyaltySignupDate,
                userAsBarcode = userAsBarcode,
                referralCode = referralCode!!
            )
        }
    }
}

/*
 * Converts a UserProfile to and from JSON in which the fragment's fields sit in the same object as
 * __typename. Reading takes __typename first, calls reader.F0, and then hands the same reader to
 * UserProfileAdapter2.fromReader for the fragment. Writing emits __typename and then every
 * fragment field inline, each with its own adapter. A change to the fragment's fields must
 * therefore be made both here and in UserProfileAdapter2.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

object UserAdapter : xc.a_2<UserProfile> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): UserProfile {
        var __typename: String? = null
        // The loop ends at the first index other than 0; a repeated __typename overwrites the
        // earlier one.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            __typename = xc.c_2.a.b(reader, customScalarAdapters)
        }
        reader.F0()
        val signUpCustomerFragment = UserProfileAdapter2.fromReader(reader, customScalarAdapters)
        // This null check runs only after the fragment has been read, so the fragment is read even
        // when __typename is absent.
        if (__typename == null) {
            vl.x7_2.b(reader, "__typename")
        }
        return UserProfile(
                __typename,
                signUpCustomerFragment
        )
    }

    /**
     * Each property's adapter follows its type: xc.c_2.a for id, the two names and referralCode,
     * xc.c_2.f for the two marketing flags, xc.c_2.k for termsConditions, and xc.c_2.h for the
     * rest except address.
     */
    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: UserProfile) {
        writer.O0("__typename")
        xc.c_2.a.a(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow __typename in the same object
        val signUpCustomerFragment = value.signUpCustomerFragment
        writer.O0("id")
        xc.c_2.a.a(writer, customScalarAdapters, signUpCustomerFragment.id)
        writer.O0("externalId")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.externalId)
        writer.O0("emailAddress")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.emailAddress)
        writer.O0("favoriteStoreNumbers")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.favoriteStoreNumbers)
        writer.O0("firstName")
        xc.c_2.a.a(writer, customScalarAdapters, signUpCustomerFragment.firstName)
        writer.O0("lastName")
        xc.c_2.a.a(writer, customScalarAdapters, signUpCustomerFragment.lastName)
        writer.O0("marketingPnSubscription")
        xc.c_2.f.a(writer, customScalarAdapters, signUpCustomerFragment.marketingPnSubscription)
        writer.O0("subscribeToMarketingEmails")
        xc.c_2.f.a(writer, customScalarAdapters, signUpCustomerFragment.subscribeToMarketingEmails)
        writer.O0("termsConditions")
        xc.c_2.k.a(writer, customScalarAdapters, signUpCustomerFragment.termsConditions)
        writer.O0("favoriteLocations")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.favoriteLocations)
        writer.O0("birthday")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.birthday)
        writer.O0("address")
        xc.c_2.b(xc.c_2.c(CustomerAddressAdapter, false))
                .a(writer, customScalarAdapters, signUpCustomerFragment.address)
        writer.O0("loyaltySignupDate")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.loyaltySignupDate)
        writer.O0("userAsBarcode")
        xc.c_2.h.a(writer, customScalarAdapters, signUpCustomerFragment.userAsBarcode)
        writer.O0("referralCode")
        xc.c_2.a.a(writer, customScalarAdapters, signUpCustomerFragment.referralCode)
    }

}

/*
 * Sends a phone verification code through the user GraphQL data source, passing the code, key,
 * locale, country prefix, region and number to createRecord. A false result is turned into an
 * exception, and a true result returns normally.
 */
package app.account

import app.auth3.ApolloDataSource
import com.google.common.util.concurrent.f_2

class PhoneVerificationRepository(
    private val dqGqlUserClient: ApolloDataSource,
) {
    suspend fun sendVerificationCode(
        userId: Int,
        verificationCode: String,
        verificationKey: String,
        preferredLocale: String,
        countryPrefix: String,
        phoneRegion: String,
        phone: String
    ) {
        // An 11-digit number carries a leading country digit that is dropped
        val phoneNumber = when (phone.length) {
            // Drops the first character, so 15551234567 becomes 5551234567.
            11 -> phone.substring(1)
            else -> phone
        }

        val result = dqGqlUserClient.createRecord(
            rating = userId,
            firstName = verificationCode,
            lastName = verificationKey,
            emailAddress = countryPrefix,
            phoneNumber = phoneNumber,
            countryName = phoneRegion,
            comment = preferredLocale
        ).unwrapOrThrow()

        when (result) {
            // A true result needs no further action.
            true -> {

            }
            false -> {
                throw f_2("Error processing request", 2)
            }
        }

    }
}

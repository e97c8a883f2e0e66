/*
 * Holds a user record as read from JSON, with nested address and loyalty types, and maps it to
 * model.UserProfile. toUserProfile swaps absent strings for empty ones and absent flags or points
 * for false or 0. It also strips the postal code to digits and reduces the birthday to month and
 * day, so the profile carries fewer nulls than the response.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import ap.a_2
import com.squareup.moshi.JsonClass
import java.time.format.DateTimeFormatter
import model.UserProfile

@JsonClass(generateAdapter = true)
class UserResponse(
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val storeId: String?,
    val marketingOptIn: Boolean?,
    val birthday: String?,
    val emailOptIn: Boolean,
    val smsOptIn: Boolean,
    val address: UserAddress?,
    val loyaltyAccount: LoyaltyAccount?,
    val referralCode: String?,
    val termsAccepted: Boolean?,
    val createdAt: String?,
    val updatedAt: String?,
    val status: String?,
) {
    @JsonClass(generateAdapter = true)
    class UserAddress(
        val postalCode: String?
    )

    @JsonClass(generateAdapter = true)
    class LoyaltyAccount(
        val points: Int
    )

    fun toUserProfile(): UserProfile {
        /**
         * Arguments are positional, so their order must follow UserProfile's constructor. A postal
         * code such as "12 34-5" becomes "12345", and a missing address or postal code yields an
         * empty string.
         */
        return UserProfile(
            userId,
            firstName,
            lastName,
            address?.postalCode.orEmpty()
                .filter { it.isDigit() }, // Filter out any non-digit characters
            email.orEmpty(),
            phone.orEmpty(),
            storeId.orEmpty(),
            marketingOptIn ?: false,
            if (birthday.isNullOrBlank()) {
                ""
            } else {
                // Any parse failure, such as text not in yyyy-MM-dd form, is handed to a_2.a.c and
                // the birthday becomes empty. On success only the month and day are kept, and the
                // year is dropped.
                runCatching {
                    val birthdayDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(birthday)
                    DateTimeFormatter.ofPattern("MM/dd").format(birthdayDateTime)
                }
                    .onFailure { a_2.a.c(it) }
                    .getOrDefault(
                        ""
                    ) // If parsing fails, set birthday to empty string
            }, // Reformat birthday if provided, otherwise empty string
            emailOptIn,
            smsOptIn,
            null,
            null,
            null,
            loyaltyAccount?.points ?: 0, // Default to 0 points if loyaltyAccount is null
            referralCode, // This can be null
            termsAccepted ?: false, // Default to false if null
            createdAt,
            updatedAt,
            status, // This can be null
        )
    }
}

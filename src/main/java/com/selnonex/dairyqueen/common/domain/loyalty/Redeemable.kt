/*
 * Models a loyalty item that is either a deal or a reward, as chosen by its sealed type. Computed
 * properties read the matching type's fields through smart casts and fall back to defaults
 * otherwise: zero points, false eligibility or a null date. Deal dates are kept as strings and
 * parsed again on every read of the date properties.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcelable
import app.netstate.Insights
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.loyalty.model.RedeemableCategory
import redeemable.FormatExpirationDateError
import redeemable.OfferType

/**
 * Serialization and parceling cover every constructor property, so type must itself be
 * serializable and parcelable, which RedeemableType is.
 */
@Serializable
@Parcelize
data class Redeemable(
    val reference: String,
    val id: String,
    val name: String,
    val imageUrl: String,
    val barcodeString: String,
    val description: String?,
    val redeemCode: Int,
    val inStoreOnly: Boolean = false,
    val isOnlineOnly: Boolean = false,
    val productCategory: RedeemableCategory = RedeemableCategory.NONE,
    val type: RedeemableType,
    val customDealTag: CustomDealTag?,
    val customOccasionType: String?,
) : Parcelable {

    /**
     * Creates a redeemable with default flags and category, and without a custom tag or occasion type.
     */
    constructor(
        reference: String,
        id: String,
        name: String,
        imageUrl: String,
        barcodeString: String,
        description: String?,
        redeemCode: Int,
        type: RedeemableType,
    ) : this(
        reference,
        id,
        name,
        imageUrl,
        barcodeString,
        description,
        redeemCode,
        inStoreOnly = false,
        isOnlineOnly = false,
        RedeemableCategory.NONE,
        type,
        null, /* customDealTag */
        null, /* customOccasionType */
    )

    /**
     * Computed once at construction, unlike the getters below; since type is a val, it cannot
     * drift out of sync.
     */
    val isReward = type is RedeemableType.Reward

    /**
     * Only a Reward carries an eligibility flag, so a Deal always reports false.
     */
    val isEligible: Boolean
        get() = if (type is RedeemableType.Reward) {
            type.eligible
        } else {
            false
        }

    val formattedExpirationDate: String?
        get() = when (type) {
            // is: smart cast
            is RedeemableType.Deal -> type.displayedExpirationDate?.let { expireExceptionDate ->
                try {
                    // toInt and LocalDate.of both throw on bad input, such as a non-numeric part
                    // or day 31 in a 30-day month; the catch below turns either into null.
                    val expiresAtDate = LocalDate.of(
                        expireExceptionDate.expirationYear.toInt(),
                        expireExceptionDate.expirationMonth.toInt(),
                        expireExceptionDate.expirationDayOfMonth.toInt(),
                    )

                    // The pattern pads month and day to two digits, so month "3" and day "5" print
                    // as "03/05/" followed by the four-digit year.
                    val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                    expiresAtDate.format(format)
                } catch (t: Throwable) {
                    // The error is reported rather than rethrown, so callers receive null instead
                    // of an exception.
                    Insights.reportThrowable(t, FormatExpirationDateError.INSTANCE, null, 12)
                    null
                }
            }
            is RedeemableType.Reward -> {
                // Rewards have no expiration date, so there is nothing to format.
                null
            }
        }

    /**
     * Builds midnight at the start of the stored day; no try block surrounds this parse, so
     * exceptions from toInt or LocalDateTime.of reach the caller.
     */
    val expirationDateTime: LocalDateTime?
        get() {
            return when (type) {
                // is: smart cast
                is RedeemableType.Deal -> type.displayedExpirationDate?.let { expireExceptionDate ->
                    LocalDateTime.of(
                        expireExceptionDate.expirationYear.toInt(),
                        expireExceptionDate.expirationMonth.toInt(),
                        expireExceptionDate.expirationDayOfMonth.toInt(),
                        0,
                        0,
                    )
                }

                is RedeemableType.Reward -> {
                    null
                }
            }
        }

    /**
     * Deals require no points, so any non-Reward reads as 0.
     */
    val pointsRequired: Int
        get() = if (type is RedeemableType.Reward) {
            type.pointsRequired
        } else {
            0
        }

    /**
     * A Reward, or a Deal without an offer type, yields null; the inferred type is OfferType?.
     */
    val specialDealType
        get() = (type as? RedeemableType.Deal)?.specialDealType

    /**
     * Sealed with exactly two subclasses, so the when expressions above are exhaustive without an
     * else branch.
     */
    @Serializable
    @Parcelize
    sealed class RedeemableType() : Parcelable {

        /**
         * Both fields are nullable: a deal may lack a shown expiration date and a special offer
         * type.
         */
        @Serializable
        @Parcelize
        data class Deal(
            val displayedExpirationDate: DisplayExpirationDate?,
            val specialDealType: OfferType?,
        ) : RedeemableType()

        /**
         * These values surface through the outer isEligible and pointsRequired properties.
         */
        @Serializable
        @Parcelize
        data class Reward(
            val pointsRequired: Int,
            val eligible: Boolean,
        ) : RedeemableType()
    }
}

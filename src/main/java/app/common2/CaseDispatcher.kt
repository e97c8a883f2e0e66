/*
 * Reads the clock and converts sign-up and deal data. Instance methods take one zoned "now" in the
 * system default zone and narrow it to a date or local date-time. Companion functions need no
 * instance: they turn birthday digits into slash-separated text, choose a deal's display name, and
 * build an identify event from a sign-up user. The instance holds only kind.
 */
package app.common2

import app.analytics.CompleteAccountIdentifyEvent
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import redeemable.OfferType

class CaseDispatcher(@JvmField val kind: Int) {

    constructor(flag: Boolean, kind: Int) : this(kind)

    fun now2(): ZonedDateTime {
        return ZonedDateTime.now()
    }

    /**
     * Each call reads the clock afresh, so separate today() and nowDateTime() calls can fall on
     * either side of midnight.
     */
    fun today(): LocalDate {
        return now2().toLocalDate()
    }

    fun nowDateTime(): LocalDateTime {
        return now2().toLocalDateTime()
    }

    /** The current date and time, as the manual-fire handler and the trip trackers read it (RadarManualFireHandler). */
    fun now(): LocalDateTime = nowDateTime()

    /** The sign-up form's birthday digits ("0412") as the "MM/dd" text its check reads (SignUpViewModel). */
    fun parseDate(birthday: String): String = formatBirthday(birthday)

    companion object {
        @JvmStatic
        fun formatBirthday(birthday: String): String {
            // Splits the text into two-character pieces joined by slashes: "0412" gives "04/12",
            // and an odd length such as "041" gives "04/1".
            return birthday.chunked(2).joinToString("/")
        }

        @JvmStatic
        fun resolveDealName(deal: Redeemable): String? {
            val customOccasionType = deal.customOccasionType
            // A non-empty custom occasion wins over the offer type. An empty one is treated like
            // null, and an offer type matching none of the four checks yields null.
            if (customOccasionType != null && customOccasionType.length != 0) {
                return customOccasionType
            }
            if (deal.specialDealType == OfferType.MOBILE_MONDAY) {
                return "MobileMonday"
            }
            if (deal.specialDealType == OfferType.THANK_YOU) {
                return "ThankYou"
            }
            if (deal.specialDealType == OfferType.WELCOME) {
                return "Welcome"
            }
            return if (deal.specialDealType == OfferType.BIRTHDAY) "Birthday" else null
        }

        @JvmStatic
        fun toSignUpRequest(user: SignUpUser): CompleteAccountIdentifyEvent {
            // externalId must be set, or !! throws. A blank referral code is sent as null.
            return CompleteAccountIdentifyEvent(
                user.externalId!!,
                user.firstName,
                user.lastName,
                user.email,
                user.phoneNumber,
                user.favoriteLocationStoreNumber,
                user.favoriteLocationPostalCode,
                user.favoriteLocationCountryCode,
                user.favoriteLocationStateCode,
                if (user.referralCode.isBlank()) null else user.referralCode,
                user.emailPromotionsAccepted
            )
        }
    }
}

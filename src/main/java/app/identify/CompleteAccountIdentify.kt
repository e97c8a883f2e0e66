package app.identify

import app.analytics.CompleteAccountIdentifyEvent
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

/**
 * The identify event sent once a sign-up has completed the account. The external id must be set
 * by then; a blank referral code is sent as none.
 */
fun SignUpUser.toCompleteAccountIdentifyEvent(): CompleteAccountIdentifyEvent =
    CompleteAccountIdentifyEvent(
        externalId!!,
        firstName,
        lastName,
        email,
        phoneNumber,
        favoriteLocationStoreNumber,
        favoriteLocationPostalCode,
        favoriteLocationCountryCode,
        favoriteLocationStateCode,
        if (referralCode.isBlank()) null else referralCode,
        emailPromotionsAccepted,
    )

package app.onboarding

import android.app.Application
import android.os.Parcel
import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation
import com.selnonex.dairyqueen.common.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tokens and profile a sign-in or new account hands on (M12, M15) survive a Parcel, as when
 * they travel in a navigation Bundle: AuthenticationInformation is read back by its CREATOR in the
 * order it was written, the user inline after the flags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTokensParcelTest {

    private val user = User(
        id = "42",
        firstName = "Pat",
        lastName = "Fan",
        phoneNumber = "5555550100",
        emailAddress = "fan@example.com",
        favoriteStoreNumbers = "12345",
        favoriteLocations = "store-1",
        termsConditions = true,
        birthday = "01/02",
        marketingPnSubscription = false,
        subscribeToMarketingEmails = true,
        loyaltyAuthToken = "loyalty-auth",
        fanReferralCode = "REF1",
        userAsBarcode = null,
        externalId = "ext-42",
    )

    private fun roundTrip(info: AuthenticationInformation): AuthenticationInformation {
        val parcel = Parcel.obtain()
        try {
            info.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return AuthenticationInformation.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldComesBack() {
        val info = AuthenticationInformation(
            "loyalty-auth", "loyalty-access", "checkout-access", "bff", "refresh", "ext-42",
            basketClearedOnLogin = true, facebookSignup = false, googleSignup = true, userProfile = user,
        )
        val back = roundTrip(info)
        assertEquals(info, back)
        assertEquals(user, back.user)
        assertEquals("bff", back.bffToken)
    }

    @Test
    fun missingAccessTokensStayMissing() {
        val info = AuthenticationInformation(
            null, null, null, "bff", "refresh", null,
            basketClearedOnLogin = false, facebookSignup = true, googleSignup = false, userProfile = user,
        )
        val back = roundTrip(info)
        assertNull(back.loyaltyAuthenticationToken)
        assertNull(back.checkoutAccessToken)
        assertEquals(true, back.facebookSignup)
        assertEquals(info, back)
    }
}

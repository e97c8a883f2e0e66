/*
 * Views Kotlin analytics event objects through the bridge's Java interfaces and checks that each
 * interface member gives the same data as the object itself, including how null fields show up in
 * the context and the user properties. SignUpMethod is written to a parcel and read back with its
 * CREATOR. The test runs under Robolectric so that Parcel works.
 */
package app.analytics

import android.os.Parcel
import app.analytics3.ContextEvent
import app.analytics3.UserTraitsEvent
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Kotlin analytics events answer the bridge's Java interfaces (ContextEvent and
 * UserTraitsEvent) with the same values their own properties hold, and SignUpMethod goes through
 * a parcel by its shared creator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsEventContractTest {

    @Test
    fun contextEventGivesItsNameAndContextThroughTheInterface() {
        val event = DealAppliedEvent(
            loginStatus = "Logged In",
            promotionId = "p-1",
            promotionName = "Two for one",
            promotionExpirationDate = null,
            promotionProductCategory = null,
            promotionOccasion = null,
            rewardPoints = 120,
            storeNumber = "42",
            storeLocation = null,
            method = "In Store",
        )
        val asBridgeSees: ContextEvent = event

        // Through the interface, deviceId gives the event's name.
        assertEquals("Deal Applied", asBridgeSees.deviceId)
        assertEquals(event.context, asBridgeSees.context)
        assertEquals(JsonPrimitive("p-1"), asBridgeSees.context["promotion_id"])
        // storeLocation is null, and the context holds it as the string None rather than leaving
        // the key out.
        assertEquals(JsonPrimitive("None"), asBridgeSees.context["store_location"])
    }

    @Test
    fun userTraitsEventGivesTheUserId() {
        val profile = UserProfile(
            userId = "u-7",
            firstName = "Ana",
            lastName = "Lee",
            email = "ana@example.com",
            phone = "5550100",
            loyaltyFavStoreCode = null,
            loyaltyFavStoreZip = null,
            loyaltyFavStoreCountry = null,
            loyaltyFavStoreState = null,
            emailSubscribe = null,
            emailSubscribed = false,
        )
        val asTraits: UserTraitsEvent = profile

        assertEquals("u-7", asTraits.userId)
        assertEquals(JsonPrimitive("Ana"), asTraits.properties["firstName"])
        // Unlike the context above, a null emailSubscribe leaves no email_subscribe key in the
        // properties.
        assertNull(asTraits.properties["email_subscribe"])
    }

    @Test
    fun signUpMethodComesBackFromAParcel() {
        val parcel = Parcel.obtain()
        try {
            SignUpMethod.Google.writeToParcel(parcel, 0)
            // The read must start from where the write began.
            parcel.setDataPosition(0)
            assertEquals(SignUpMethod.Google, SignUpMethod.CREATOR.createFromParcel(parcel))
            // newArray(2) gives an array of the size asked for.
            assertEquals(2, SignUpMethod.CREATOR.newArray(2).size)
        } finally {
            // Recycles in finally, so the parcel goes back to the pool even when an assert fails.
            parcel.recycle()
        }
    }
}

package app.analytics

import android.location.Geocoder
import app.analytics3.AnalyticsBridge
import app.compose.lambda.GetGeocodedAddressError
import app.compose.lambda.GetNearbyDeliveryAddressError
import app.location3.NearbyRestaurantChecker
import app.content.SignUpErrorMessages
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One class for several trackers and helpers, told apart by the constructor that built them: a
 * numbered tracker (tag, bridge, event source), a flagged tracker (event source, bridge, flag, tag),
 * an untagged pair or single holder, and a named API description (name, client builder, client key).
 * What the slots hold depends on the constructor that was used; the tracking calls find the
 * analytics bridge among them.
 */
class TaggedTask {
    @JvmField val tag: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val flag: Boolean

    /** A named API: name, client builder and client key. */
    constructor(name: String, clientBuilder: Any?, clientKey: Any?) {
        tag = -1
        a = name
        b = clientBuilder
        c = clientKey
        flag = false
    }

    /** Three untagged collaborators, as the graph builds the location screens' distance queue (events.ManualFireQueue). */
    constructor(first: Any?, second: Any?, third: Any?) {
        tag = -1
        a = first
        b = second
        c = third
        flag = false
    }

    constructor(first: Any?, second: Any?, flag: Boolean, tag: Int) {
        this.tag = tag
        a = first
        b = second
        c = null
        this.flag = flag
    }

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        a = first
        b = second
        c = null
        flag = false
    }

    constructor(first: Any?, second: Any?) {
        tag = 0
        a = first
        b = second
        c = null
        flag = false
    }

    constructor(first: Any?) {
        tag = 0
        a = first
        b = null
        c = null
        flag = false
    }

    private fun bridge(): AnalyticsBridge =
        (a as? AnalyticsBridge) ?: (b as? AnalyticsBridge) ?: c as AnalyticsBridge

    /** The analytics bridge the sign-up form's error reporter sends its events to. */
    val analyticsProvider: AnalyticsBridge
        get() = bridge()

    /** The sign-up error texts the sign-up form's error reporter (kind 6) holds in its first slot. */
    @Suppress("UNCHECKED_CAST")
    val messageProvider: Lazy<SignUpErrorMessages>
        get() = a as Lazy<SignUpErrorMessages>

    /** The favorite location chosen on the sign-up form, as a "Selected Location" event. */
    fun onRestaurantSelected(restaurant: RestaurantDisplayModel) {
        bridge().dispatchEvent(
            SelectedLocationEvent(
                restaurant.storeNumber,
                restaurant.address,
                restaurant.country.countryCode,
                restaurant.stateProvince,
                null,
                null,
            )
        )
    }

    /**
     * A sign-in failure as a "Signed In Error Received" event. Failures to send are reported and
     * swallowed.
     */
    fun sendSystemErrorEvent(throwable: Throwable, signUpMethod: SignUpMethod?) {
        try {
            val systemMessage = throwable.message ?: throwable.toString()
            bridge().dispatchEvent(LoginErrorEvent(0, systemMessage, throwable.message, signUpMethod?.displayName, null, null))
        } catch (t: Throwable) {
            Insights.reportThrowable(t, SignInErrorEventError.INSTANCE)
        }
    }

    /**
     * Identifies the user with the selected restaurant's location traits. Without a restaurant
     * nothing is sent.
     */
    fun sendUserRestaurantEvent(user: User?, restaurant: Restaurant?) {
        if (restaurant == null) return
        try {
            bridge().dispatchEvent(
                SelectedLocationIdentifyEvent(
                    user?.externalId,
                    restaurant.storeNo,
                    restaurant.postalCode,
                    restaurant.country,
                    restaurant.stateProvince,
                )
            )
        } catch (t: Throwable) {
            Insights.reportThrowable(t, IdentifySelectedLocationError.INSTANCE)
        }
    }

    /**
     * The delivery address where the device is (the delivery location screen's nearby lookup, built
     * with the location checker and the platform geocoder): the last known fix, reverse-geocoded
     * (the coordinates stay the fix's). Null without a fix, when the geocoder finds no address
     * there, or when the address lacks its street, city, state, postal code or country; failures
     * are reported and give null.
     */
    suspend fun getNearbyDeliveryAddress(): DispatchAddressModel? {
        return try {
            val location = (a as NearbyRestaurantChecker).getLastLocation() ?: return null
            val address = try {
                withContext(Dispatchers.IO) {
                    (b as Geocoder).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Insights.reportThrowable(e, GetGeocodedAddressError.INSTANCE)
                return null
            } ?: return null
            val street = address.thoroughfare ?: return null
            DispatchAddressModel(
                listOfNotNull(address.subThoroughfare, street).joinToString(" "),
                address.locality ?: return null,
                address.adminArea ?: return null,
                address.postalCode ?: return null,
                (0..address.maxAddressLineIndex).joinToString { address.getAddressLine(it) },
                location.latitude,
                location.longitude,
                address.countryCode ?: return null,
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Insights.reportThrowable(e, GetNearbyDeliveryAddressError.INSTANCE)
            null
        }
    }

    /** A provider sign-in that failed ([error]), as the sign-up tracker reports it: [sendSystemErrorEvent]. */
    fun trackFailure(error: Throwable, method: SignUpMethod) {
        sendSystemErrorEvent(error, method)
    }
}

/*
 * Runs one of several callback bodies, chosen by an integer kind, through a single function
 * object. Each body casts the stored target and argument, and the invocation parameter, to the
 * types it needs. The one kind handled here responds to a restaurant weblink on the location
 * detail screen. A delivery link first logs an analytics event, and then every link opens in the
 * browser.
 */
package app.font

import com.braze.models.outgoing.BrazeProperties
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import platform.Browser

// The kinds nothing of the app builds (font loading, Compose and library internals, older screens) stand in
// LambdaAdapterUnusedKinds.kt (out of the build).
/** Shared function object; [kind] selects which callback body runs with [target] and [argument]. */
class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Expects a LocationDetailFragment target, a Restaurant argument and a RestaurantWeblink
        // parameter; any other types throw ClassCastException before any work.
        16 -> {
            val fragment = target as LocationDetailFragment
            val restaurant = argument as Restaurant
            val weblink = p1 as RestaurantWeblink

            // Unit.also makes invoke return Unit whatever the body does.
            Unit.also { _ ->
                val viewModel = fragment.viewModel
                val storeNumber = restaurant.storeNumber
                // Links that are not delivery links skip logging but still open below.
                if (weblink.isDelivery) {
                    val eventLogger = viewModel.eventLogger
                    val properties = BrazeProperties()
                    properties.addProperty("Store Number", storeNumber)
                    val description = weblink.description
                    // A description outside the four listed subtypes gets the fallback label.
                    properties.addProperty(
                        "Delivery Partner",
                        when (description) {
                            is RestaurantWeblinkDescription.DOORDASH -> "Doordash"
                            is RestaurantWeblinkDescription.GRUBHUB -> "GrubHub"
                            is RestaurantWeblinkDescription.POSTMATES -> "PostMates"
                            is RestaurantWeblinkDescription.UBEREATS -> "Uber Eats"
                            else -> "Other or unknown"
                        },
                    )
                    eventLogger.logEvent("Delivery Order Started", properties)
                }
                // requireActivity throws if the fragment is detached, after the event was already
                // logged.
                Browser.openUrl(fragment.requireActivity(), weblink.url)
            }
        }
        else -> throw IllegalArgumentException("No callback for LambdaAdapter kind " + kind)
    }
}

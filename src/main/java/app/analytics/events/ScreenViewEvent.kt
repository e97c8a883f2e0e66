/*
 * Describes a screen view for analytics, sent as screen_view with its six fields as Bundle params;
 * equality comes from the data class, while hashCode and toString are written by hand.
 */
package app.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui2.AnalyticsEvent

data class ScreenViewEvent(
    val rewardPoints: Int?,
    val screenName: String,
    val contentGroup: String?,
    val loggedIn: String?,
    val storeLocation: String?,
    val storeNumber: String?
) : AnalyticsEvent() {
    override fun eventName(): String = "screen_view"

    /**
     * loggedIn goes under login_status, and null fields stay in the Bundle as null values rather
     * than being left out.
     */
    override fun params(): Bundle =
        bundleOf(
            "screen_name" to this.screenName,
            "content_group" to this.contentGroup,
            "login_status" to this.loggedIn,
            "store_location" to this.storeLocation,
            "store_number" to this.storeNumber,
            "reward_points" to this.rewardPoints
        )

    // Hashes and prints the fields with the screen name first and the reward points last.
    override fun hashCode(): Int {
        var result = screenName.hashCode()
        // Calling hashCode on a null contentGroup or loggedIn gives 0, like the explicit fallbacks
        // below; each step multiplies by 31, so screenName's hash ends up scaled by 31 to the
        // fifth power.
        result = result * 31 + contentGroup.hashCode()
        result = result * 31 + loggedIn.hashCode()
        result = result * 31 + (storeLocation?.hashCode() ?: 0)
        result = result * 31 + (storeNumber?.hashCode() ?: 0)
        result = result * 31 + (rewardPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ScreenViewEvent(screenName=$screenName, contentGroup=$contentGroup, loggedIn=$loggedIn, " +
            "storeLocation=$storeLocation, storeNumber=$storeNumber, rewardPoints=$rewardPoints)"
}

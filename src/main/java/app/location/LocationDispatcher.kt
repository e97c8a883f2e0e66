/*
 * Routes a foreground location result. A successful non-null fix goes to the API client's track
 * call as a foreground location, with isStopped forcing the update. Any other outcome posts an
 * AnimationListener carrying the status to IdleState's handler.
 */
package app.location

import android.location.Location
import app.analytics.TaggedTask

class LocationDispatcher(
    val callback: ContactInfoUiState,
) {

    fun onLocation(status: ResultStatus, location: Location?, isStopped: Boolean) {
        if (status == ResultStatus.SUCCESS && location != null) {
            IdleState.apiClient.track(
                location = location,
                forceUpdate = isStopped,
                updateZipCodeOnForceUpdate = true,
                event = DealsAnalyticsService.FOREGROUND_LOCATION,
                beacon = false,
                completionToken = null,
                callback = TaggedTask(19, callback, location),
            )
            return
        }
        IdleState.handler.post(AnimationListener(callback, status, 1))
    }
}

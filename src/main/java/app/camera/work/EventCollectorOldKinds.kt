// The app's own EventCollector kinds that nothing constructs any more: older versions of screens whose current
// versions collect their flows themselves or no longer have the members these bodies read. Moved verbatim out of
// EventCollector (hkinds, round 6), out of the build:
// 3 FindSearchLocationFragment's navigation events (the fragment is now a dialog closed by its view model's
//   closeEvents; viewModelDelegate / SearchViewModel.removeLocation exist nowhere);
// 5 FindLocationMapViewModel.searchNearby (private; the view model calls it itself);
// 6 RadarManualFireHandler's Braze/Radar link on user change (Radar.setMetadata/setUserId inlined on the SDK's
//   private state; the handler has no debugSettings);
// 7 LoadingActivity.handleLaunchState (the activity now handles StartupNavigation in onNavigation);
// 8 StartupViewModel on session invalidation (logInitStep/userRepository are private; nothing collects it there);
// 13 RestaurantLocationViewModel's search location (its init collects searchLocation itself; no loadRestaurants);
// 15 CheckoutViewModel's user info (it combines the user state itself; no userInfoState/onUserChanged).
// 11 ProductCustomizationFragment's PopBack: now in EventCollectorCustomizationKind (the customization sheet came in).
package app.camera.work

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.auth.RadarManualFireHandler
import app.checkout3.Authenticated
import app.checkout3.CheckoutViewModel
import app.diagnostics.DiagnosticsLog
import app.favorites.nav.RestaurantLocationViewModel
import app.fragmentresult.FragmentResults
import app.searchflow.GoToDineInResults
import app.searchflow.NamedItem
import app.searchflow.PopBackStack
import app.session.SessionEvent
import app.startup.SplashScreenState2
import app.startup.StartupViewModel
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class EventCollectorOldKinds(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                val value = value as List<*>
                val fragment = target as FindSearchLocationFragment
                // Only the first queued event is handled per emission. An empty list returns
                // without navigating or removing anything.
                val event = value.firstOrNull() as NamedItem? ?: return
                when (event) {
                    is GoToDineInResults -> {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // The bundle entry type follows whichever interface SearchLocation
                        // implements. If it implements neither, "searchLocation" is left out of
                        // the bundle.
                        if (Parcelable::class.java.isAssignableFrom(SearchLocation::class.java)) {
                            bundle.putParcelable("searchLocation", event.searchLocation as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SearchLocation::class.java)) {
                            bundle.putSerializable("searchLocation", event.searchLocation as Serializable)
                        }
                        navController.navigate(
                            R.id.action_dineInSearchFragment_to_dineInSearchResultsFragment,
                            bundle,
                            null,
                        )
                    }
                    is PopBackStack -> {
                        // The result is set before navigateUp so the previous screen can read it
                        // under "find_location_result_key".
                        FragmentResults.setResult(
                            bundleOf("arg_searched_location" to event.searchLocation),
                            fragment,
                            "find_location_result_key",
                        )
                        fragment.findNavController().navigateUp()
                    }
                }
                // This runs for both event kinds, after navigation has been started.
                fragment.viewModelDelegate.value.removeLocation(event)
            }
            5 -> { (target as FindLocationMapViewModel).searchNearby(value as SearchLocation) }
            6 -> {
                // The cast only checks the type. The ids below come from Braze, not from this
                // user.
                value as User?
                val handler = target as RadarManualFireHandler
                val braze = handler.braze
                val deviceId = braze.deviceId
                // The Braze device id goes to Radar as metadata so both services refer to the same device.
                val metadata = h50.c_2()
                metadata.y(deviceId, "brazeAlias")
                // Both writes to "RadarSDK" happen only while c10.p_2.b is true. After each write,
                // the stored configuration is read back and may trigger c10.p_2.y(null).
                if (c10.p_2.b) {
                    val metadataEditor = c10.p_2.d.getSharedPreferences("RadarSDK", 0).edit()
                    metadataEditor.putString("user_metadata", metadata.toString())
                    metadataEditor.apply()
                    val configuration = c10.p_2.d.getSharedPreferences("RadarSDK", 0).getString("sdk_configuration", null)
                    if (ul.wc_2.c(configuration?.let { h50.c_2(it) }).m) {
                        c10.p_2.y(null)
                    }
                }
                // Falls back to the Braze device id when there is no current user or it has no
                // user id.
                val userId = braze.currentUser?.userId ?: deviceId
                if (c10.p_2.b) {
                    val userIdEditor = c10.p_2.d.getSharedPreferences("RadarSDK", 0).edit()
                    userIdEditor.putString("user_id", userId)
                    userIdEditor.apply()
                    val configuration = c10.p_2.d.getSharedPreferences("RadarSDK", 0).getString("sdk_configuration", null)
                    if (ul.wc_2.c(configuration?.let { h50.c_2(it) }).m) {
                        c10.p_2.y(null)
                    }
                }
                braze.currentUser?.addAlias(deviceId, "radarAlias")
                // Asks Braze to send the new alias now instead of on its next scheduled flush.
                braze.requestImmediateDataFlush()
                // Computed the same way as userId above, so the log shows the id that was written.
                val radarUserId = braze.currentUser?.userId ?: deviceId
                DiagnosticsLog.log(
                    "Updating Radar/Braze Connection for Notifications\nBraze Alias: $deviceId [SENT TO RADAR VIA METADATA]\nRadar User ID: $radarUserId\nRadar Alias: $deviceId [ADDED TO CURRENT BRAZE USER]\n",
                    handler.debugSettings.isLoggingEnabled(),
                )
            }
            7 -> { val state = value as SplashScreenState2; (target as LoadingActivity).handleLaunchState(state) }
            8 -> { value as SessionEvent; StartupViewModel.logInitStep("User session invalidated, clearing user data"); (target as StartupViewModel).userRepository.clear() }
            13 -> {
                val location = value as SearchLocation?
                val viewModel = target as RestaurantLocationViewModel
                // A null location clears the shown search location. A non-null one loads in
                // viewModelScope, so emit returns without waiting for the load.
                if (location == null) {
                    viewModel.uiState.update { it.copy(searchLocation = null) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.loadRestaurants(location) }
                }
            }
            15 -> {
                val user = value as User?
                val viewModel = target as CheckoutViewModel
                // A null user leaves the previous userInfoState unchanged.
                if (user != null) {
                    viewModel.userInfoState.update { Authenticated(user.firstName, user.lastName, user.email, user.phoneNumber) }
                    viewModel.onUserChanged()
                }
            }
        }
    }
}

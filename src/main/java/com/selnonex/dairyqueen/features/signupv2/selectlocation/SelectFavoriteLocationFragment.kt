/*
 * Shows the favorite-location picker as a Compose screen backed by RestaurantLocationViewModel.
 * Search results sent under "find_location_result_key" are passed into the view model. A
 * fine-location grant triggers a current-location fetch. A denial is logged and answered with a
 * dialog that offers settings. Saving publishes the chosen favorite to the caller and pops the
 * back stack.
 */
package com.selnonex.dairyqueen.features.signupv2.selectlocation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.alerts.AlertDialogBuilder
import app.analytics3.AnalyticsTracker
import callbacks.DismissClickListener
import app.favorites.nav.RestaurantLocationViewModel
import app.favorites.nav.SelectLocationContent
import app.navigation.HiltBaseFragment
import app.navigation.SettingsDialogClickListener
import app.permissions.PermissionCallbacks
import app.permissions.PermissionRequest
import app.results.FragmentResults
import theme.ThemeState
import app.ui.deals.NavControllerFinder
import app.ui2.DashboardComponents
import app.ui2.NavControllerUtils
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.production.R
import javax.inject.Inject
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.launch

class SelectFavoriteLocationFragment :
    HiltBaseFragment(7),
    PermissionCallbacks {

    @Inject
    lateinit var permissionHelper: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = permissionHelper

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes while the
     * fragment stays.
     */
    internal val viewModel: RestaurantLocationViewModel by viewModels()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the base handling, passes the raw result, with this fragment as the
        // PermissionCallbacks, to DashboardComponents.
        DashboardComponents.runAnnotatedMethods(requestCode, permissions, grantResults, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inside OnboardingActivity the controller is found from this fragment; in any other host
        // it is taken from the activity.
        val navController: NavController = if (requireActivity() is OnboardingActivity) {
            NavControllerFinder.findNavController(this)
        } else {
            NavControllerUtils.findNavController(requireActivity())
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the composition
            // goes away with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Registered on each view creation, before the content is set, so a search result sent
            // to this fragment reaches the view model.
            FragmentResults.setResultListener(
                this@SelectFavoriteLocationFragment,
                "find_location_result_key"
            ) { _, bundle ->
                onSearchLocationResult(bundle)
            }

            setContent {
                SelectLocationContent(this@SelectFavoriteLocationFragment, navController)()
            }
        }
    }

    private fun onSearchLocationResult(bundle: Bundle) {
        // From Android 13 the typed getParcelable is used; older versions need the deprecated
        // untyped form. A missing entry gives null, which is passed on as is.
        val searchLocation: SearchLocation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("arg_searched_location", SearchLocation::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("arg_searched_location")
        }
        viewModel.setSearchLocation(searchLocation)
    }

    override fun onPermissionsGranted(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(true)
        // Launched in viewModelScope, so the fetch outlives this callback and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchCurrentLocation()
        }
    }

    override fun onPermissionsDenied(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(false)
        // Not cancelable, so the user must choose either to dismiss or to take the settings
        // action.
        AlertDialogBuilder(requireContext(), 0)
            .setMessage(R.string.location_permission_explanation)
            .setNegativeButton(
                R.string.deals_location_no,
                DismissClickListener()
            )
            .setPositiveButton(
                R.string.deals_location_yes,
                SettingsDialogClickListener(this)
            )
            .setCancelable(false)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the location is read again whenever the screen returns to the
        // foreground.
        viewModel.viewModelScope.launch {
            viewModel.fetchLocation()
        }
    }


    /**
     * Save: the chosen favorite goes back to sign-up ("EditSelectedLocationChosen", the key SignUpV2Fragment
     * listens to) and the picker closes.
     */
    fun onClose(navController: NavController) {
        // Sets the result before popping, so the listener receives whatever favorite the state
        // flow holds at that moment.
        setFragmentResult(
            "EditSelectedLocationChosen",
            bundleOf("restaurantChosen" to viewModel.stateFlow.value.favoriteLocation)
        )
        navController.popBackStack()
    }

    /** "Turn on my location": asks for fine location, with the rationale shown where the system wants one. */
    fun requestLocationPermissions() {
        val request = PermissionRequest()
        // Only fine location is requested. The rationale and button texts are null if the fragment
        // has no context.
        request.permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
        request.rationale = context?.getString(R.string.find_location_location_services_unavailable_rationale)
        request.positiveButtonText = context?.getString(R.string.widget_settings)
        request.negativeButtonText = context?.getString(R.string.widget_cancel)
        askPermissions(request)
    }

    /** Asks for [request]'s permissions; the answer comes back through onRequestPermissionsResult. */
    fun askPermissions(request: PermissionRequest) {
        DashboardComponents.requestPermissions(this, request)
    }
}

/*
 * Hosts the map screen in a ComposeView and feeds it results from other screens. Two fragment
 * result listeners unpack a searched location and a list of amenity filters and push them into the
 * view model. A location permission grant is logged and starts a nearby search. A denial is logged
 * and offers to open the app's settings, and onResume refreshes the permission state so a change
 * made there is seen on return.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import app.navigation.HiltBaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.callbacks2.FindLocationMapScreenLambda
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics3.AnalyticsTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.production.R
import dagger.hilt.android.AndroidEntryPoint
import permissions.PermissionCallbacks
import theme.ThemeState
import app.ui2.DashboardComponents
import javax.inject.Inject

@AndroidEntryPoint
class FindLocationMapFragment : HiltBaseFragment(1), PermissionCallbacks {

    /**
     * Created lazily and scoped to this fragment, so the listeners and the composed screen share
     * one instance.
     */
    val viewModel by viewModels<FindLocationMapViewModel>()

    /**
     * Hilt fills these in; reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var themeState: ThemeState
    @Inject lateinit var firebaseAnalytics: AnalyticsTracker

    /** The injected theme, under the name the screen's compiled content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setFragmentResultListener(
            "find_location_result_key"
        ) { _: String, result: Bundle ->
            val location: SearchLocation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("arg_searched_location", SearchLocation::class.java)
            } else {
                result.getParcelable<SearchLocation>("arg_searched_location")
            }
            viewModel.updateSearchLocation(location)
        }

        setFragmentResultListener(
            "AppliedFilters"
        ) { _: String, result: Bundle ->
            val filterItems: List<Amenity> =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArrayList("filters", Amenity::class.java)
                } else {
                    result.getParcelableArrayList<Amenity>("filters")
                })
                ?: emptyList<Amenity>()

            // Replace the applied filters atomically
            var ignored: Boolean
            var current: List<Amenity>
            // Rereads and retries until compareAndSet succeeds, so filterItems ends up stored
            // whatever was written in between.
            do {
                current = viewModel.selectedAmenities.value
                ignored = viewModel.selectedAmenities.compareAndSet(current, filterItems)
            } while (!ignored)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                FindLocationMapScreenLambda(this@FindLocationMapFragment, this@apply, 0).invoke(h3.s_2.of(currentComposer), 0)
            }
        }
    }

    override fun onPermissionsGranted(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(true)
        viewModel.startNearbySearch()
    }

    override fun onPermissionsDenied(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(false)

        // Not cancelable; No only closes it, while Yes opens this app's page in system settings.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.location_permission_explanation)
            .setNegativeButton(R.string.deals_location_no) { _, _ ->
            }
            .setPositiveButton(R.string.deals_location_yes) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
            .setCancelable(false)
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DashboardComponents.runAnnotatedMethods(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, including back from that settings page.
        viewModel.refreshLocationPermission()
    }
}

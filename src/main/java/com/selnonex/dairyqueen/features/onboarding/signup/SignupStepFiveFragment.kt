/*
 * Runs the location step of sign-up. It seeds the shared view model with the device's last known
 * location, checks fine location permission and may request it, and passes the outcome to
 * SignUpViewModel.requestLocation. Search results from locationSearchState are drawn by an Epoxy
 * controller whose picks go back to handleSelectedLocation. effectEvents drive navigation and
 * signUpEvents show snackbars. A location picked on another screen comes back through the
 * FindLocationResultKey fragment result and goes to getRestaurants.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import analytics.ScreenViewEvent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.selnonex.dairyqueen.features.onboarding.signup.epoxy.SignupLocationSearchController
import com.selnonex.dairyqueen.production.R
import com.selnonex.dairyqueen.production.databinding.FragmentSignUpStepFiveBinding
import com.selnonex.dairyqueen.production.databinding.SignupToolbarBinding

import dagger.hilt.android.AndroidEntryPoint

import location.SearchLocation

import shared.SharedViewModel

import timber.log.Timber

@AndroidEntryPoint
class SignupStepFiveFragment : BaseFragment(R.layout.fragment_sign_up_step_five) {
    /**
     * Scoped to the sign_up_navigation graph rather than to this fragment, so each step using that
     * graph id shares one instance and the sign-up data it has collected.
     */
    val viewModel: SignUpViewModel by hiltNavGraphViewModels(R.id.sign_up_navigation)
    val sharedViewModel: SharedViewModel by activityViewModels()
    lateinit var handle: LocationCallback

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; the user's answer goes straight to requestLocation.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.requestLocation(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the cached last location once each time the fragment is created. The success value
        // can be null when no fix is cached, and failures are ignored, so the shared location may
        // stay unset.
        LocationServices.getFusedLocationProviderClient(requireActivity())
            .lastLocation
            .addOnSuccessListener {
                sharedViewModel.setCurrentLocation(it)
            }
            .addOnFailureListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching keeps teardown from throwing, for example when handle was never assigned and
        // reading the lateinit property fails; any such error is only logged.
        runCatching {
            LocationServices
                .getFusedLocationProviderClient(requireActivity())
                .removeLocationUpdates(handle)
                .addOnSuccessListener { true }
                .addOnFailureListener { false }
        }.getOrElse {
            Timber.e(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val permissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Requesting here does not stop the flow below. manageLocation still runs with the current
        // result, so requestLocation may be called first with false and then again once the user
        // answers.
        if (!permissionGranted) {
            requestLocationPermission()
        }
        val binding = FragmentSignUpStepFiveBinding.bind(view)
        // Click handlers
        fun goBack() {
            // Delegate to OnBackPressedDispatcher
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        mainViewModel.setTracking(ScreenViewEvent("5 - Your DQ Location"))

        // Create the list
        val controller = SignupLocationSearchController { location ->
            viewModel.handleSelectedLocation(location)
        }
        binding.list.setController(controller)
        // Scroll back to the top whenever new results are built
        controller.addModelBuildListener {
            binding.list.scrollToPosition(0)
        }

        binding.searchInputWidget.setNoInputSearchBoxListener {
            viewModel.handleInputClick()
        }

        SignupToolbarBinding.bind(binding.root).initBackButton(
            viewModel.isRewardsRebrandEnabled, 5,
            viewModel.isRewardsEnabled, ::goBack
        )

        if (!viewModel.isRewardsRebrandEnabled) {
            binding.alertTitle.gravity = Gravity.START
            binding.alertSubtitle.gravity = Gravity.START
        }

        binding.continueSignupButton.setOnClickListener {
            viewModel.handleSignup()
        }

        fun manageLocation(permissionsGranted: Boolean) {
            viewModel.requestLocation(permissionsGranted)
        }

        manageLocation(permissionGranted)
        viewModel.locationSearchState.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        viewModel.effectEvents.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        viewModel.signUpEvents.observe(viewLifecycleOwner) { messageRes ->
            Snackbar.make(view, getString(messageRes), Snackbar.LENGTH_LONG).show()
        }

        // Fires after returning from another destination. If the parcelable is missing,
        // getParcelable yields null and that null reaches getRestaurants.
        setFragmentResultListener("FindLocationResultKey") { resultKey: String, bundle: Bundle ->
            if (resultKey == "FindLocationResultKey") {
                val restaurant = bundle.getParcelable<SearchLocation>("arg_searched_location")
                viewModel.getRestaurants(restaurant)
            }
        }

    }

    override val navController: NavController
        get() = throw NullPointerException()

    /**
     * Hands the launcher and two callbacks to an Activity extension. Each callback records whether
     * the user should be told about location permissions and calls requestLocation with the
     * matching flag.
     */
    fun requestLocationPermission() {
        requireActivity().requestLocationPermission(
            permissionLauncher,
            {
                mainViewModel.shouldNotifyUserAboutLocationPermissions(false)
                viewModel.requestLocation(false)
            },
            {
                mainViewModel.shouldNotifyUserAboutLocationPermissions(true)
                viewModel.requestLocation(true)
            }
        )
    }
}

/*
 * Shows the fifth sign-up step, where the user picks a restaurant location from a list or a
 * search. A Handle is acquired from HandleClientProvider in onCreate and released in onDestroy.
 * When fine location permission is missing, it is requested and the outcome is stored in the
 * shared view model. The step view model's viewState drives the search box, list and empty views,
 * and its two event streams trigger navigation or a new permission request. A restaurant tap
 * writes the restaurant's name and postal code into signUpData, and navigateNext picks the
 * destination from the host activity and the login state.
 */
package com.selnonex.dairyqueen.features.signup.stepfive

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.z0_2
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.production.R
import async.CallbackExecutors
import compat.PermissionCompat
import contracts.RequestPermissionContract
import databinding.HeaderBinding
import databinding.SignUpStepFiveBinding
import handles.Handle
import handles.HandleClient
import handles.HandleClientProvider
import locations.Restaurant
import locations.SearchedLocation
import locationstep.BaseFragment
import locationstep.NoInputSearchBoxListener
import com.selnonex.dairyqueen.features.signup.stepfive.PermissionGrantedAction
import locationstep.RestaurantAdapter
import locationstep.SearchBoxHandle
import logging.Logger
import navigation.NavigationHelper
import permissions.requestPermission
import ui.setUpHeader
import viewmodels.LocationViewModel

class SignUpStepFiveFragment : BaseFragment(R.layout.fragment_sign_up_enhancement_step_five) {

    companion object {
        const val DEFAULT_ID = 0
    }

    private val viewModel: SignUpStepFiveViewModel by viewModels()
    /**
     * Set only in the success callback registered in onCreate; onDestroy reads it inside a try, so
     * if acquisition never succeeded the read throws and the catch logs it.
     */
    lateinit var handle: Handle

    // use for activity scope
    private val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        RequestPermissionContract(), PermissionGrantedAction(this)
    )

    /**
     * Navigation in this class goes through NavigationHelper.findNavController rather than this
     * override.
     */
    override fun navController(): NavController {
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handle obtained here is released again in onDestroy()
        val task = HandleClientProvider.getClient(requireActivity()).acquireHandle()
        // The main-thread executor makes the handle assignment happen on the UI thread.
        task.addOnSuccessListener(CallbackExecutors.MAIN_THREAD) { result -> handle = result }
        task.addOnFailureListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            val manager: HandleClient = HandleClientProvider.getClient(requireActivity())
            val task = manager.releaseHandle(handle)
            task.addOnSuccessListener(CallbackExecutors.MAIN_THREAD) { }
            task.addOnFailureListener { }
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, such as returning from the search screen, so the view state is
        // rebuilt from the latest data each time.
        viewModel.firebaseAnalytics.logScreenView()
        viewModel.updateViewStateWithLatestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SignUpStepFiveBinding.bind(view)

        sharedViewModel().onScreenDisplayed()

        // Si el permiso aún no está concedido, lo solicito
        if ((PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            requestLocationPermission()
        }

        // The 5 is the step number shown in the header; its back action is forwarded to the
        // activity's back dispatcher.
        setUpHeader(HeaderBinding.bind(binding.root), 5) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.searchBox.setNoInputSearchBoxListener(NoInputSearchBoxListener(this))

        setFragmentResultListener("FindLocationResultKey") { requestKey: String, result: Bundle ->
            if (requestKey == "FindLocationResultKey") {
                val location =
                    result.getParcelable<SearchedLocation>("arg_searched_location")
                viewModel.locationSearched(location)
            }
        }
        val llm = LinearLayoutManager(binding.root.context)
        binding.list.layoutManager = llm
        // A tap changes signUpData in place, then refreshes the view state so the observer below
        // re-renders with the selection.
        val adapter = RestaurantAdapter(requireContext(), object : RestaurantAdapter.OnItemClickListener {
            override fun onItemClick(restaurant: Restaurant) {
                val signUpData = viewModel.signUpData
                signUpData.locationName = restaurant.name
                signUpData.locationPostalCode = restaurant.postalCode
                viewModel.firebaseAnalytics.logLocationSelected()
                viewModel.updateViewStateWithLatestData()
            }
        })
        binding.list.adapter = adapter

        viewModel.viewState.observe(viewLifecycleOwner) { state: SignUpStepFiveViewState ->
            binding.searchBox.setText(state.locationInput)
            // The list is hidden whenever the restaurant list is empty, while the two empty-state
            // views follow their own flags.
            binding.list.isVisible = state.locationRestaurantList.isNotEmpty()
            binding.searchBox.isVisible = state.searchBoxVisible
            binding.currentLocationEmptyState.isVisible = state.currentLocationEmptyListVisible
            binding.emptyView.isVisible = state.emptyResultsVisible
            adapter.setItems(state.locationRestaurantList)
        }

        (binding.footer.footerButtonSecondary as Button).setOnClickListener { viewModel.skipButtonClicked() }

        binding.next.setOnClickListener { viewModel.nextButtonClicked() }

        val searchHandle = SearchBoxHandle(this)
        // The search handle is created once per view and shown anchored to the root view whenever
        // the view model asks for the search screen.
        viewModel.events.observe(viewLifecycleOwner) { event: SignUpStepFiveEvents? ->
            when (event) {
                is SignUpStepFiveEvents.GoToSearchLocationScreen -> {
                    searchHandle.show(view)
                }

                is SignUpStepFiveEvents.NextStep -> {
                    navigateNext()
                }

                null -> {}
            }
        }

        viewModel.activityEvents.observe(viewLifecycleOwner) { event: SignUpStepFiveActivityEvents? ->
            when (event) {
                is SignUpStepFiveActivityEvents.NavigateFromSkipFooter -> {
                    navigateNext()
                }

                is SignUpStepFiveActivityEvents.RequestLocationPermissionAfterCheckIsLocationOn -> {
                    requestLocationPermission()
                }

                null -> {}
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { _: Boolean? -> }
    }

    /**
     * Has three outcomes: onboarding while logged in opens MainActivity, onboarding while logged
     * out uses the action to belbeNoFragment, and any other host uses the global bottom-navigation
     * action.
     */
    private fun navigateNext() {
        if (requireActivity() is OnboardingActivity) {

            if (viewModel.signUpManager.isLoggedIn) {

                startActivity(MainActivity.create(requireContext()))
                requireActivity().overridePendingTransition(
                    R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out
                )
                // Finishing the onboarding activity keeps Back from returning to sign-up after
                // MainActivity opens.
                requireActivity().finish()

            } else {
                z0_2.Y(
                    NavigationHelper.findNavController(this),
                    R.id.action_signUpStepFiveFragment_to_belbeNoFragment
                )
            }
            // Without this return, the global bottom-navigation action below would also run for
            // onboarding hosts.
            return
        }
        z0_2.Y(NavigationHelper.findNavController(this), R.id.action_global_bottomNavigationFragment)
    }

    /**
     * Called when permission is missing at view creation and again on the
     * RequestLocationPermissionAfterCheckIsLocationOn event; the first callback records false in
     * the shared view model, the second true.
     */
    private fun requestLocationPermission() {
        requireActivity().requestPermission(
            permissionLauncher,
            { sharedViewModel().setLocationPermissionGranted(false) },
            { sharedViewModel().setLocationPermissionGranted(true) }
        )
    }

}

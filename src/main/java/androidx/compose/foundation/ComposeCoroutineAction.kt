/*
 * Runs one of many coroutine bodies, picked by an integer kind, against a receiver that is cast to
 * the type that kind expects. Several kinds collect a view model's state while a fragment's view
 * lifecycle is at least STARTED and render each state. Others make one repository call and write
 * the outcome into mutable state, send an event or log the error. A few return a computed result,
 * such as a location status, a nearby-restaurants result or a camera outcome. A receiver that does
 * not match its kind fails the cast when the coroutine runs.
 */
package androidx.compose.foundation

import android.util.Log

import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.j3_2
import androidx.compose.ui.platform.t1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import amenities.AmenityListViewModel

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationFragment
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment

import currentlocation.CurrentLocationResolver

import domain.NearbyRestaurantsFailure
import domain.NearbyRestaurantsLoader
import domain.StoreObservingViewModel

import app.compose2.b6_2

import app.camera2.a3_2

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import locationstatus.LocationPermissionDenied
import locationstatus.LocationUnavailable

import logging.AppLogger

import observing.ObservingViewModel

import receiptanalytics.ReceiptEntryMethod
import receiptanalytics.ReceiptSubmittedEvent

import receiptentry.ManualReceiptEntryError
import receiptentry.ManualReceiptEntryViewModel

import receipts.ReceiptSubmissionFailure
import receipts.ReceiptSubmissionSuccess

import restaurantfilters.RestaurantFiltersViewModel

import signup.ChangeEmailFailed
import signup.ChangeEmailViewModel
import signup.ContinueSignUp
import signup.SignUpFailed
import signup.SignUpFragment
import signup.SignUpViewModel

import app.ui.deals.c6_2
import app.ui.deals.c9_2
import app.ui.deals.o7_2
import app.ui.deals.p7
import app.ui.deals.w5_2

/**
 * Suspend block run in a [CoroutineScope]; [kind] selects which action is performed on [receiver].
 */
class ComposeCoroutineAction(
  private val receiver: Any?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

  /**
   * Fixes the kind at 6, so a receiver passed this way always runs the camera shutdown branch.
   */
  constructor(camera: c0.g1_2) : this(camera, 6)

  /**
   * Branches that produce a value return it from inside the when, while the rest discard their
   * also result and fall through to the final Unit.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (kind) {
      // Waits for the delay obtained from b() on the value looked up for the node, then calls the
      // optional z callback if it is still set.
      0 -> (receiver as o0_2).also { node ->
        delay((t4.o_2.e(node, t1_2.s) as j3_2).b())
        node.z?.invoke()
      }
      1 -> (receiver as x0_2).also { node ->
        p7.b(node, null)
      }
      2 -> (receiver as q1_2).also { node ->
        // Every draw signal refreshes the content on the following frame.
        while (true) {
          // The frame wait comes between this call and d(), so d() runs on the next frame rather
          // than in the same pass.
          node.k?.f()
          if (node.f != null) {
            withFrameMillis { }
            node.f?.let { (it as e2_2).d() }
          }
        }
      }
      // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
      // resubscribes when it returns, so render only runs while the view is started.
      3 -> (receiver as ManualReceiptEntryFragment).also { fragment ->
        fragment.viewModel.state
          .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
          .collect { state -> fragment.render(state) }
      }
      4 -> (receiver as ManualReceiptEntryViewModel).also { viewModel ->
        val receiptNumber = viewModel.mutableState.value.receiptNumber.text
        // Both handled outcomes clear isLoading and notice, so the loading indicator ends
        // whichever result comes back.
        when (val result = viewModel.receiptRepository.submitReceipt(receiptNumber, true)) {
          is ReceiptSubmissionSuccess -> {
            val points = result.points
            // The same points value goes into the analytics event, tagged as a manual entry, and
            // into earnedPoints.
            viewModel.analytics.track(ReceiptSubmittedEvent(points, ReceiptEntryMethod.MANUAL, result.receiptId))
            viewModel.mutableState.update { state ->
              state.copy(error = null, isLoading = false, notice = null, earnedPoints = points)
            }
          }
          is ReceiptSubmissionFailure -> {
            AppLogger.log({ "Manual receipt entry failed" }, { "error = $result" })
            // Clears earnedPoints on failure so that points from an earlier success are not shown
            // next to the error.
            viewModel.mutableState.update { state ->
              state.copy(error = ManualReceiptEntryError(result), isLoading = false, notice = null, earnedPoints = null)
            }
          }
        }
      }
      // The checks run in order: permission, then location services, then a current fix. Each
      // failing check returns its status at once, and any other throw becomes LocationUnavailable.
      5 -> return (receiver as CurrentLocationResolver).let { resolver ->
        try {
          val locationService = resolver.locationService
          if (!locationService.hasLocationPermission()) {
            return LocationPermissionDenied
          }
          if (!locationService.isLocationEnabled()) {
            return LocationUnavailable
          }
          val location = locationService.getCurrentLocation() ?: return LocationUnavailable
          // A geocoding error is logged and turned into a null address, so toLocationStatus still
          // runs with the known location instead of the whole lookup failing.
          val address = try {
            resolver.geocoder.reverseGeocode(location)
          } catch (e: Throwable) {
            AppLogger.logError(e, { "Failed to reverse geocode the current location" })
            null
          }
          resolver.toLocationStatus(address)
        } catch (e: Throwable) {
          AppLogger.logError(e, { "Failed to resolve the current location" })
          LocationUnavailable
        }
      }
      6 -> (receiver as c0.g1_2).also { camera ->
        if (c9_2.f("CXCP")) {
          camera.toString()
        }
        val controller = camera.a
        // When the check passes, the resource from controller.a() is closed if it is AutoCloseable
        // or handed to c3.o_2.g if it is an executor. Any other type throws
        // IllegalArgumentException.
        if (controller.e.a()) {
          when (val resource = controller.a()) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> c3.o_2.g(resource)
            else -> throw IllegalArgumentException()
          }
        }
        val useCaseSurfaceManager = camera.i.value
        // The lock lets only the first caller start the stop. A later caller finds the deferred in
        // i, logs a warning and awaits that same deferred.
        val stopDeferred = synchronized(useCaseSurfaceManager.e) {
          var currentStopDeferred = useCaseSurfaceManager.i
          if (currentStopDeferred != null) {
            if (c9_2.j()) {
              Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
            }
          } else {
            useCaseSurfaceManager.f?.cancel()
            useCaseSurfaceManager.c.a()
            useCaseSurfaceManager.h = null
            currentStopDeferred = CompletableDeferred<Unit>()
            // The deferred is stored in i before g() is called, so a caller that takes the lock
            // afterwards waits on it instead of repeating the teardown.
            useCaseSurfaceManager.i = currentStopDeferred
            useCaseSurfaceManager.g()
          }
          currentStopDeferred
        }
        // Awaiting happens outside the synchronized block, because Kotlin does not allow a
        // suspension point inside a critical section.
        stopDeferred.await()
      }
      // Maps each surface's c() through x0.f_2.d and combines the resulting futures from a fresh
      // ArrayList. The branch returns what c6_2.b makes of that combination.
      7 -> return (receiver as List<s0.x0_2>).let { surfaces ->
        val futures = surfaces.map { surface -> x0.f_2.d(surface.c()) }
        c6_2.b(x0.j_2(ArrayList(futures), false, w5_2.c()))
      }
      8 -> (receiver as c2.e1_2).also { target ->
        c2.e1_2.F(target)
      }
      9 -> (receiver as RestaurantFiltersViewModel).also { viewModel ->
        runCatching {
          viewModel.amenitiesRepository.getFilters()
        }.onSuccess { allFilters ->
          val appliedFilters = viewModel.appliedFilters
          // A null appliedFilters keeps every restaurant, and a null restaurants list yields an
          // empty list. For example, filters with codes A and B keep only restaurants whose
          // hasAmenities([A, B]) is true.
          viewModel.state.update { state ->
            state.copy(
              filteredRestaurants = viewModel.restaurants?.filter { restaurant ->
                appliedFilters == null || restaurant.hasAmenities(appliedFilters.map { it.code })
              } ?: emptyList(),
              appliedFilters = appliedFilters ?: emptyList(),
              allFilters = allFilters ?: emptyList(),
            )
          }
        }.onFailure { e ->
          AppLogger.logError(e, { "Failed to fetch available filters" })
          // On failure the state is left as it was, and the error goes only to the log and
          // onError.
          viewModel.onError(e)
        }
      }
      10 -> (receiver as FindSearchLocationFragment).also { fragment ->
        fragment.viewModel.uiState
          .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
          .collect { state -> fragment.render(state) }
      }
      // Collects the flow to completion and drops every value, so only the flow's own side effects
      // matter.
      11 -> (receiver as Flow<*>).also { flow ->
        flow.collect()
      }
      // A null receiver skips the branch entirely. Otherwise it waits 300 ms before the call.
      12 -> (receiver as a4.x_2?)?.also { target ->
        delay(300L)
        a4.x_2.a(target)
      }
      13 -> (receiver as b6_2).also { target ->
        target.b.b(0.0f)
      }
      14 -> (receiver as c0.p1_2).also { action ->
        action.invoke()
      }
      // A missing location is returned as a NearbyRestaurantsFailure value rather than thrown, so
      // callers get a result either way.
      15 -> return (receiver as NearbyRestaurantsLoader).let { loader ->
        val location = loader.locationService.getCurrentLocation()
          ?: return NearbyRestaurantsFailure(Throwable("Error finding user location via User Location Service"))
        loader.loadNearby(location, 50)
      }
      16 -> (receiver as StoreObservingViewModel).also { viewModel ->
        l8.v0_2.a(viewModel.store.data).collect { data -> viewModel.onDataChanged(data) }
      }
      17 -> (receiver as ObservingViewModel).also { viewModel ->
        viewModel.source.updates.collect { update -> viewModel.onUpdate(update) }
      }
      18 -> (receiver as SignUpFragment).also { fragment ->
        fragment.googleLoginWrapper.signIn(
          fragment.requireContext(),
          fragment.viewModel::handleGoogleAuthSuccess,
          fragment.viewModel::handleGoogleAuthError,
        )
      }
      19 -> (receiver as SignUpViewModel).also { viewModel ->
        viewModel.showLoading()
        try {
          viewModel.consentRepository.initialize()
          // The referral code comes from the saved state key "referral_code" and is copied into a
          // new SignUpUser.
          val storedReferralCode = viewModel.savedStateHandle.get<String>("referral_code") ?: ""
          viewModel.sendEvent(ContinueSignUp(SignUpUser().copy(referralCode = storedReferralCode)))
          viewModel.hideLoading()
        } catch (e: Throwable) {
          AppLogger.logError(e, { "Failed to prepare sign up" })
          // On failure the account is signed out before the loading indicator is hidden and
          // SignUpFailed is sent. hideLoading runs on both paths.
          viewModel.accountRepository.signOut()
          viewModel.hideLoading()
          viewModel.sendEvent(SignUpFailed)
        }
      }
      20 -> (receiver as ChangeEmailViewModel).also { viewModel ->
        val changeEmailViewState = viewModel.viewState
        try {
          // The submitting flag is set before the call, and stopSubmitting resets it on the
          // exception path. Resetting it on the result path is left to handleChangeEmailResult.
          viewModel.isSubmitting.update { true }
          val result = viewModel.userRepository.changeEmail(
            changeEmailViewState.value.oldEmail.text,
            changeEmailViewState.value.newEmail.text,
            SignUpMethod.Email,
          )
          viewModel.handleChangeEmailResult(result)
        } catch (e: Throwable) {
          AppLogger.logError(e, { "Failed to change email" })
          viewModel.stopSubmitting()
          viewModel.sendEvent(ChangeEmailFailed)
        }
      }
      21 -> (receiver as DashboardFragment).also { fragment ->
        fragment.viewModel.uiState
          .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
          .collect { state -> fragment.render(state) }
      }
      22 -> (receiver as g0.a_2).also { target ->
        target.a.u.first(au.e_2(2, null, 3))
        target.d.b()
      }
      23 -> (receiver as g0.x0_2).also { target ->
        target.j.collect(g0.w0_2(target, 0))
      }
      24 -> (receiver as b6.h_2).also { target ->
        target.h.await()
        // Returns only once h has completed and a further 2000 ms have passed.
        delay(2000L)
      }
      25 -> return (receiver as g0.h_2).let { target ->
        when (val cameraState = target.u.first(au.e_2(2, null, 5))) {
          is g0.a2_2 -> a3_2(target, null, 2)
          is g0.z1_2 -> {
            target.a()
            a3_2(null, cameraState.a, 1)
          }
          is g0.y1 -> {
            target.a()
            a3_2(null, cameraState.i, 1)
          }
          is g0.h2_2 -> {
            target.a()
            throw IllegalStateException("Unexpected CameraState: $cameraState")
          }
        }
      }
      26 -> return (receiver as g9.a_2).a.a()
      27 -> (receiver as AmenityListViewModel).also { viewModel ->
        runCatching {
          // A null result leaves amenities untouched, and a failure is only logged, with no error
          // state set.
          viewModel.amenitiesRepository.getAmenities()
        }.onSuccess { amenities ->
          if (amenities != null) {
            viewModel.amenities.h(o7_2.c(amenities))
          }
        }.onFailure { e ->
          AppLogger.logError(e, { "Failed to fetch amenities" })
        }
      }
      28 -> (receiver as SignUpV2Fragment).also { fragment ->
        fragment.googleLoginWrapper.signIn(
          fragment.requireContext(),
          { idToken -> fragment.onGoogleSignInSuccess(idToken) },
          { error -> fragment.onGoogleSignInError(error) },
        )
      }
      else -> (receiver as h5.e_2).also { target ->
        target.c()
      }
    }
    // Reached by every branch that does not return its own value, including the else branch for
    // any unlisted kind.
    return Unit
  }
}

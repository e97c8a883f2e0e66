/*
 * Runs one of thirty screen actions behind a single no-argument callback, chosen by actionId. Each
 * call casts the bound receiver to the type its branch expects and then changes view-model state,
 * emits an event, starts a coroutine in the receiver's view-model scope, or navigates from the
 * fragment. The pairing of actionId and receiver type is fixed when the instance is built, and a
 * mismatched pair fails with a ClassCastException only when the callback runs. The order-time
 * branches share the selectedTimeMode field and the uiState holder, so a mode switch writes the
 * field before copying it into the current state.
 */
package app.mfa

import account.AccountSession
import actions.SuspendAction
import app.analytics.SignedOutEvent
import analytics.SignedOutLogMessage
import android.os.Bundle
import app.cart3.CartSnapshot
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.cart.ordertype.CartOrderTypeConfirmationBottomSheetFragment
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.mydq.MyDqFragment
import com.selnonex.dairyqueen.production.R
import common.ScreenHost
import coroutines.CoroutineLauncher
import extensions.Bundles
import extensions.FragmentNavigation
import extensions.Links
import findlocation.FindLocationDirections
import jobs.LaunchJob
import kotlin.jvm.internal.FunctionReferenceImpl
import lifecycle.ViewModelScopes
import logging.Logger
import material.SuspendStep
import app.renlavik.MyDqViewModel
import navigation.ActionDirections
import ordertime.OrderTimeViewModel
import ordertime.TimePickerState
import ordertime.TimeRequiredEvent
import ordertime.TimeSelectionState
import ordertype.DispatchSelected
import ordertype.OrderTypeSelected
import ordertype.OrderTypeViewModel
import rewards.RewardsUnavailableMessage
import session.SessionHolder
import shared.SharedViewModel
import signin.SignInNavigationBottomSheetFragment
import tasks.LaunchTask
import tracking.EventTracker
import uikit.NavigationHelpers

/** Bound function reference that runs one of several screen actions, chosen by [actionId]. */
class ActionFunction(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val actionId: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Picks the branch by actionId. A number with no branch of its own, including any negative
     * one, falls into the final redeem-deal branch.
     */
    override fun invoke(): Unit {
        when (actionId) {
            // Starts a LaunchTask for the MFA view model in the coroutine scope tied to that view
            // model.
            0 -> { val receiver = receiver as MfaViewModel
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(receiver), null, null, LaunchTask(receiver, null, 5), 3)
            }
            1 -> { val receiver = receiver as OrderTimeViewModel
                val fsm = receiver.uiState
                val mode = receiver.selectedTimeMode
                // Switches to an immediate time mode only when neither ASAP nor MANUAL_FIRE is
                // already selected, so choosing either one again does nothing.
                if (mode != TimeMode.ASAP && mode != TimeMode.MANUAL_FIRE) {
                    // MANUAL_FIRE is chosen when the settings enable it, otherwise ASAP. For
                    // example, a SCHEDULED order with manual fire enabled becomes MANUAL_FIRE.
                    receiver.selectedTimeMode = if (receiver.settings.isManualFireEnabled()) TimeMode.MANUAL_FIRE else TimeMode.ASAP
                    // The field is written first because the copies below read
                    // receiver.selectedTimeMode. A current state of any other type is left
                    // unchanged, even though the field has already changed.
                    val state = fsm.current()
                    if (state is TimeSelectionState) fsm.update(TimeSelectionState.copy(state, receiver.selectedTimeMode, null, null, null, 125))
                    else if (state is TimePickerState) fsm.update(TimePickerState.copy(state, receiver.selectedTimeMode, null, 29))
                }
            }
            2 -> { val receiver = receiver as OrderTimeViewModel
                val fsm = receiver.uiState
                val mode = receiver.selectedTimeMode
                // Works like branch 1: it moves to SCHEDULED unless that is already selected, then
                // pushes the new mode into whichever of the two state types is current.
                if (mode != TimeMode.SCHEDULED) {
                    receiver.selectedTimeMode = TimeMode.SCHEDULED
                    val state = fsm.current()
                    if (state is TimeSelectionState) fsm.update(TimeSelectionState.copy(state, receiver.selectedTimeMode, null, null, null, 125))
                    else if (state is TimePickerState) fsm.update(TimePickerState.copy(state, receiver.selectedTimeMode, null, 29))
                }
            }
            3 -> { val receiver = receiver as OrderTimeViewModel
                val time = receiver.selectedTime
                val mode = receiver.selectedTimeMode
                // A scheduled order needs a chosen time. SCHEDULED with a null time only emits
                // TimeRequiredEvent, while ASAP or MANUAL_FIRE go ahead with the time even when it
                // is null.
                if (mode == TimeMode.SCHEDULED && time == null) {
                    receiver.sendEvent(TimeRequiredEvent.instance)
                } else {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(receiver), null, null, SuspendStep(receiver, time, null, 3), 3)
                }
            }
            4 -> { val receiver = receiver as MyDqViewModel
                // Starts the same LaunchJob that the sign-out branch 7 starts, in the MyDq view
                // model's scope.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(receiver), null, null, LaunchJob(receiver, null, 15), 3)
            }
            5 -> { val receiver = receiver as MyDqFragment
                val navController = FragmentNavigation.navController(receiver)
                // Only navigate when the current destination knows the rewards action
                if (navController.backStack.currentDestination()?.findAction(R.id.action_myDqFragment_to_rewardsFragment) != null) {
                    val args = Bundle()
                    // The rewardId key is present in the arguments but holds null.
                    args.putString("rewardId", null)
                    navController.navigate(R.id.action_myDqFragment_to_rewardsFragment, args, null)
                } else {
                    val logger = Logger.instance
                    // When the current destination lacks the action, the tap is only logged and
                    // nothing navigates.
                    Logger.log(RewardsUnavailableMessage.instance, null, 6)
                }
            }
            6 -> { val receiver = receiver as MyDqFragment
                val searchType = FindLocationMapSearchType.MyDq
                // Opens the location map with the MyDq search type and the constant true as the
                // second argument.
                val args = FindLocationDirections(searchType, true)
                NavigationHelpers.navigateTo(FragmentNavigation.navController(receiver), args)
            }
            7 -> { val receiver = receiver as MyDqFragment
                // Sign-out runs in three steps: it starts the view model's LaunchJob, then tracks
                // analytics, then emits the shared sign-out event.
                val value = (receiver.viewModel.value as MyDqViewModel)
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(value), null, null, LaunchJob(value, null, 15), 3)
                val logEvent = receiver.logSignedOutEvent
                // Any failure while reading the session or tracking is logged and swallowed,
                // including a cast failure when the provider or session has another type, so the
                // sign-out event below still fires.
                try {
                    val auth = logEvent.sessionProvider as SessionHolder
                    val ctx = auth.session as AccountSession
                    // Both ids come from the current account session and go into the
                    // SignedOutEvent.
                    val companyId = ctx.company().id
                    val enterpriseId = ctx.enterprise().id
                    val event = SignedOutEvent(companyId, enterpriseId)
                    (logEvent.tracker as EventTracker).track(event)
                } catch (e: Throwable) {
                    val logger = Logger.instance
                    Logger.logError(e, SignedOutLogMessage.instance, null, 12)
                }
                (receiver.sharedViewModel.value as SharedViewModel).signOutEvents.emit()
            }
            8 -> { val receiver = receiver as MyDqFragment
                // Help here and legal in branch 9 pass an empty Bundle as their arguments.
                NavigationHelpers.navigateWithArgs(FragmentNavigation.navController(receiver), R.id.action_myDqFragment_to_appHelpFragment, Bundle())
            }
            9 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateWithArgs(FragmentNavigation.navController(receiver), R.id.action_myDqFragment_to_myDqLegalFragment, Bundle())
            }
            10 -> { val receiver = receiver as MyDqFragment
                // Opens the help URL from the view model's links in the host activity.
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val url = (receiver.viewModel.value as MyDqViewModel).links.helpUrl()
                val activity = receiver.requireActivity()
                Links.openUrl(activity, url)
            }
            11 -> { val receiver = receiver as MyDqFragment; val activity = receiver.requireActivity()
                // Works like branch 10 but opens the view model's externalUrl.
                Links.openUrl(activity, (receiver.viewModel.value as MyDqViewModel).externalUrl)
            }
            12 -> { val receiver = receiver as MyDqFragment
                // The sheet is shown in the fragment's child manager, tagged with its class name.
                SignInNavigationBottomSheetFragment().show(receiver.childFragmentManager, "SignInNavigationBottomSheetFragment")
            }
            13 -> { val receiver = receiver as MyDqFragment
                // Branches 13 to 16 navigate by a bare action id wrapped in ActionDirections.
                NavigationHelpers.navigateTo(FragmentNavigation.navController(receiver), ActionDirections(R.id.action_myDqFragment_to_fanReferralFragment))
            }
            14 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateTo(FragmentNavigation.navController(receiver), ActionDirections(R.id.action_myDqFragment_to_preferenceCenterFragment))
            }
            15 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateTo(FragmentNavigation.navController(receiver), ActionDirections(R.id.action_myDqFragment_to_yourPrivacyChoicesFragment))
            }
            16 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateTo(FragmentNavigation.navController(receiver), ActionDirections(R.id.action_myDqFragment_to_editProfileScreenFragment))
            }
            17 -> { val receiver = receiver as MyDqFragment
                // Change password here and scan receipt in branch 19 navigate by id with no
                // arguments.
                NavigationHelpers.navigateById(FragmentNavigation.navController(receiver), R.id.action_myDqFragment_to_changePasswordFragment)
            }
            18 -> { val receiver = receiver as MyDqFragment
                val navController = FragmentNavigation.navController(receiver)
                // !false is true, so the recent-orders destination receives FROM_MY_DQ = true.
                val args = Bundles.bundleOf(Pair("FROM_MY_DQ", (!false)))
                NavigationHelpers.navigateWithArgs(navController, R.id.action_myDqFragment_to_recentOrdersFragment, args)
            }
            19 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateById(FragmentNavigation.navController(receiver), R.id.action_myDqFragment_to_scanReceiptFragment)
            }
            20 -> { val receiver = receiver as MyDqFragment
                NavigationHelpers.navigateWithArgs(FragmentNavigation.navController(receiver), R.id.action_myDqFragment_to_managePaymentsFragment, Bundle())
            }
            21 -> { val receiver = receiver as ScreenHost; receiver.content }
            // Hands the tap to the bottom sheet's own confirm handler.
            22 -> { val receiver = receiver as CartOrderTypeConfirmationBottomSheetFragment; receiver.onConfirm() }
            // Branches 23, 24, 25 and 27 each select one fixed delivery mode. Branch 26 instead
            // reports the cart's current mode.
            23 -> { val receiver = receiver as OrderTypeViewModel; receiver.selectDeliveryMode(DeliveryMode.PICKUP_INSIDE) }
            24 -> { val receiver = receiver as OrderTypeViewModel; receiver.selectDeliveryMode(DeliveryMode.ELVETRO) }
            25 -> { val receiver = receiver as OrderTypeViewModel; receiver.selectDeliveryMode(DeliveryMode.DRIVE_THRU) }
            26 -> { val receiver = receiver as OrderTypeViewModel
                val events = receiver.events
                // A missing snapshot or cart gives a null delivery mode, which takes the else
                // path.
                val cached = receiver.cartState.current() as CartSnapshot?
                val cart = cached?.cart
                val deliveryMode = cart?.deliveryMode
                // Only DISPATCH emits DispatchSelected. For example, a cart in DRIVE_THRU, or no
                // cart at all, emits OrderTypeSelected.
                if (deliveryMode == DeliveryMode.DISPATCH) {
                    events.update(DispatchSelected.instance)
                } else {
                    events.update(OrderTypeSelected.instance)
                }
            }
            27 -> { val receiver = receiver as OrderTypeViewModel; receiver.selectDeliveryMode(DeliveryMode.DINE_IN) }
            // Closes the redeem-code info screen by popping the back stack.
            28 -> { val receiver = receiver as DealsRedeemCodeInfoFragment; FragmentNavigation.navController(receiver).popBackStack() }
            else -> { val receiver = receiver as DealsRedeemCodeInfoFragment
                // Both fragment arguments are required. The !! operator throws a
                // NullPointerException if the arguments bundle or either key is missing.
                val redemption = receiver.arguments?.getParcelable<Redeemable>("REDEEMED_DEAL")!!
                val locationId = receiver.arguments?.getString("REDEEMED_LOCATION_ID")!!
                val value = (receiver.sharedViewModel.value as SharedViewModel)
                // The redemption starts in the shared view model's scope rather than one owned by
                // this fragment.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(value), null, null, SuspendAction(value, redemption, locationId, null, 17), 3)
            }
        }
    }
}

/*
 * Dispatches one bound callback per kind value. Kind 0 runs a focus invalidation pass, kind 1
 * returns a value read from its receiver, kind 2 looks up a content capture session for a View,
 * and every other kind performs a screen action. These actions navigate, show bottom sheets,
 * request a permission or update view model state. FunctionReferenceImpl stores the receiver, and
 * each branch casts it to the type that its kind expects, so a kind and its receiver have to be
 * created as a matching pair. Kind 0 reads the manager's two pending node sets, notifies
 * FocusEventNodes from them and then empties both sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.Manifest
import android.os.Build
import android.view.View
import androidx.compose.foundation.x0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import backnav.NavigateBack
import bottomsheet.ComposeTwoButtonBottomSheet
import builders.BuilderBlock
import bundles.BundleFactory
import callbacks.FragmentCallback
import capturecompat.Api29Impl
import checkoutconfirmation.CheckoutConfirmationActions
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import com.selnonex.dairyqueen.features.findalocation.filter.FindLocationFilterFragment
import com.selnonex.dairyqueen.features.findalocation.map.MapController
import com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordFragment
import com.selnonex.dairyqueen.features.onboarding.forgotpassword.forgotpasswordsuccess.ForgotPasswordSuccessFragment
import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment
import com.selnonex.dairyqueen.production.R
import composeutil.ComposeUtils
import concurrency.JobLauncher
import contentcapture.ContentCaptureSessionWrapper
import controls.ToggleController
import cookinginstructions.CookingInstructionCleared
import cookinginstructions.CookingInstructionHandler
import drivethrunav.NavigationToDriveThru
import events.UpdateEvent
import extensions.NavOptionsFactory
import extensions.NavigationExtensions
import extensions.PermissionRequests
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import layoutnodes.NodeUtils
import locationsearch.DispatchLocationSearchViewModel
import locationsearch.LocationSearchDirections
import navhost.FragmentNavigation
import navigation.Navigator
import app.forgotpassword.ForgotPasswordViewModel
import permissions.PermissionRequest
import pickupnav.NavigateToPickupLocationSearch
import preconditions.Preconditions
import privacypolicy.PrivacyPolicyUpdateState
import privacypolicy.PrivacyPolicyUpdateViewModel
import privacypolicy.ValidationError
import productgroups.ProductGroupInteractor
import signin.SignInNavigationBottomSheetFragment
import viewcompat.Api30Impl
import viewmodel.ViewModelScopes

// Bound function reference whose body is chosen by kind.
class FocusCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : Function0<Any?>, FunctionReferenceImpl(arity, flags, owner, receiver, name, signature) {
    /**
     * Kinds 1 and 2 return a value. All other kinds return Unit after their side effect. A
     * receiver of the wrong type for its kind throws ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manager = this.receiver as FocusInvalidationManager
                val focusTargetNodes = manager.focusTargetNodes
                val focusEventNodes = manager.focusEventNodes
                val owner = manager.owner
                // The pass branches on the owner's active target. With no target, every pending
                // event node goes inactive. With a target whose z0() returns true, its ancestor
                // path is notified first. Otherwise nothing is notified, and the sets are only
                // cleared further down.
                val activeFocusTarget = owner.findActiveFocusTarget()
                if (activeFocusTarget == null) {
                    // Each metadata word packs eight slots; a byte below 0x80 marks a used slot.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    // lastIndex is the last metadata word scanned. A metadata array shorter than
                    // two words gives a negative value, and the whole scan is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // A word in which every byte passes this mask test holds no slot to
                            // visit, so it is skipped without being unpacked.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Worked example with lastIndex 2: at index 0, (0 - 2).inv() is 1
                                // and ushr 31 gives 0, so all 8 slots are read. At index 2,
                                // (0).inv() is -1 and ushr 31 gives 1, so only 7 slots of the last
                                // word are read.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // The element index is word times eight plus the slot, so slot
                                    // 3 of word 2 reads elements[19].
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slotIndex] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    // The shift moves the next slot's byte into the low position
                                    // that the test above checks.
                                    slot = slot shr 8
                                }
                                // Only the last word yields a count below 8, so this ends the scan
                                // right after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeFocusTarget.z0()) {
                    // The target is invalidated before its focusState is read on the next line.
                    // This way the state handed to ancestors already reflects any pending change
                    // to the target itself.
                    if (focusTargetNodes.contains(activeFocusTarget)) {
                        activeFocusTarget.invalidateFocus()
                    }
                    val focusState = activeFocusTarget.focusState
                    if (!activeFocusTarget.u0().z0()) {
                        Preconditions.throwIllegalState("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors of the active target and notify the pending event nodes on the way.
                    var node: Modifier.Node? = activeFocusTarget.u0()
                    // The layout node and its modifier node chain are walked together. Each time
                    // the walk moves to a parent, node restarts from that parent's nodes.i().
                    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(activeFocusTarget)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate kind set shares no bit with 0x1400 is
                        // passed over without walking its node chain.
                        if ((ComposeUtils.headAggregateKindSet(layoutNode) and 0x1400) != 0) {
                            while (node != null) {
                                if ((node.t0() and 0x1400) != 0) {
                                    if ((node.t0() and 0x400) != 0) {
                                        // Example: event nodes met while focusTargetCount is 0 or
                                        // 1 receive the target's own focusState. Once a second
                                        // node carrying 0x400 has been passed, the count is 2, and
                                        // later event nodes receive ActiveParent.
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && focusEventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing each notified node stops it from being notified
                                        // again. It also keeps the node out of the Inactive sweep
                                        // below.
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.w0()
                            }
                        }
                        layoutNode = layoutNode.parent
                        node = layoutNode?.nodes?.i()
                    }
                    // This sweep sends Inactive only to the event nodes still pending, which are
                    // those not found on the ancestor path.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + slotIndex] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // This check runs after either branch, so owner focus is also cleared when no node
                // was notified.
                if (owner.findActiveFocusTarget() == null || owner.rootFocusTarget.focusState == FocusStatus.Inactive) {
                    owner.clearOwnerFocus()
                }
                // The sets are emptied only after the loops above have finished reading them.
                // invalidationScheduled goes back to false last, which marks this pass as done.
                focusTargetNodes.clear()
                focusEventNodes.clear()
                manager.invalidationScheduled = false
                return Unit
            }
            1 -> {
                // This is the only kind apart from 2 that returns a result rather than Unit.
                return ComposeUtils.currentValue((this.receiver as x0_2).h)
            }
            2 -> {
                val view = this.receiver as View
                // From API 30 on, content capture is enabled for web views under this view before
                // the session lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Api30Impl.enableForWebViews(view)
                }
                // From API 29 on, the parent session is wrapped together with the view. A missing
                // session, or an API level below 29, yields null.
                if (Build.VERSION.SDK_INT >= 29) {
                    val contentCaptureSession = Api29Impl.getParentContentCaptureSession(view)
                    return contentCaptureSession?.let {
                        ContentCaptureSessionWrapper(it, view)
                    }
                }
                return null
            }
            3 -> {
                val fragment = this.receiver as DispatchLocationSearchFragment
                // Pops the back stack of the fragment's nav controller.
                FragmentNavigation.navControllerOf(fragment).navigateBack()
                return Unit
            }
            4 -> {
                val fragment = this.receiver as DispatchLocationSearchFragment
                // Moves to the delivery address search destination through its action id.
                NavigationExtensions.navigateTo(FragmentNavigation.navControllerOf(fragment), R.id.action_dispatchLocationSearchFragment_to_deliveryAddressSearchFragment)
                return Unit
            }
            5 -> {
                val fragment = this.receiver as DispatchLocationSearchFragment
                // Navigates with a fresh LocationSearchDirections instead of a raw action id.
                NavigationExtensions.navigateWith(FragmentNavigation.navControllerOf(fragment), LocationSearchDirections())
                return Unit
            }
            6 -> {
                val fragment = this.receiver as DispatchLocationSearchFragment
                val context = fragment.context
                context?.getString(R.string.rationale_ask)
                context?.getString(android.R.string.ok)
                context?.getString(android.R.string.cancel)
                // Requests fine location only. If the fragment has no context, the rationale and
                // both button texts are null.
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val positiveButtonText = context?.getString(R.string.widget_okay)
                val negativeButtonText = context?.getString(R.string.widget_cancel)
                val message = context?.getString(R.string.find_location_location_services_unavailable_rationale)
                val permissionRequest = PermissionRequest()
                permissionRequest.permissions = permissions
                permissionRequest.rationale = message
                permissionRequest.positiveButtonText = positiveButtonText
                permissionRequest.negativeButtonText = negativeButtonText
                PermissionRequests.request(fragment, permissionRequest)
                return Unit
            }
            7 -> {
                val viewModel = this.receiver as DispatchLocationSearchViewModel
                // The animation flag is set before proceed() is called on the same view model.
                viewModel.zipAnimationFinished.value = true
                viewModel.proceed()
                return Unit
            }
            8 -> {
                val controller = this.receiver as ToggleController
                // Turns the receiver toggle off and does not read its current state.
                controller.setEnabled(false)
                return Unit
            }
            9 -> {
                (this.receiver as ForgotPasswordFragment).viewModel.submit()
                return Unit
            }
            10 -> {
                (this.receiver as ForgotPasswordFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            11 -> {
                val fragment = this.receiver as ForgotPasswordFragment
                // Moves to the success screen through its action id.
                NavigationExtensions.navigateTo(FragmentNavigation.navControllerOf(fragment), R.id.action_forgotPasswordFragment_to_forgotPasswordSuccessFragment)
                return Unit
            }
            12 -> {
                (this.receiver as ForgotPasswordViewModel).submit()
                return Unit
            }
            13 -> {
                val navigator = this.receiver as Navigator
                // Navigates back through the Navigator, with options built by NavOptionsFactory.
                navigator.navigate(NavigateBack, NavOptionsFactory.create(BuilderBlock(8)))
                return Unit
            }
            14 -> {
                val sideEffectHandler = this.receiver as PrivacyPolicyUpdateViewModel
                // This call is made on every submission, before the text is validated.
                sideEffectHandler.privateProfileAuthService.isPaymentInfoSharingWithVendorsEnabled(UpdateEvent(1))
                // Only a text of exactly 13 characters passes. For example, 12 or 14 characters
                // yield ValidationError.
                val privacyPolicyUpdateResult = if (sideEffectHandler.stateFlow.value.privacyPolicyUpdateDataViewState.privacyPolicyUpdateDataModel.text.length != 13) ValidationError else null
                if (privacyPolicyUpdateResult != null) {
                    // On failure, the error is stored with the flag false, and no job is launched.
                    sideEffectHandler.stateFlow.update { PrivacyPolicyUpdateState.copyWithMask(it, privacyPolicyUpdateResult, false, null, null, 29) }
                } else {
                    // On success, the error is cleared and the flag set true before the job is
                    // launched in the view model's scope.
                    sideEffectHandler.stateFlow.update { PrivacyPolicyUpdateState.copyWithMask(it, null, true, null, null, 9) }
                    JobLauncher.launch(ViewModelScopes.scopeOf(sideEffectHandler), null, null, androidx.compose.foundation.m0_2(sideEffectHandler, null, 4), 3)
                }
                return Unit
            }
            15 -> {
                val sideEffectHandler = this.receiver as PrivacyPolicyUpdateViewModel
                // Resets the state to no error with the flag false, matching the failure update
                // apart from the error.
                sideEffectHandler.stateFlow.update { PrivacyPolicyUpdateState.copyWithMask(it, null, false, null, null, 29) }
                return Unit
            }
            16 -> {
                val fragment = (this.receiver as CheckoutConfirmationActions).fragment
                val title = fragment.getString(R.string.checkout_confirmation_cancel_dialog_title)
                val message = fragment.getString(R.string.checkout_confirmation_cancel_dialog_subtitle)
                val primaryButtonText = fragment.getString(R.string.checkout_confirmation_cancel_dialog_primary)
                val secondaryButtonText = fragment.getString(R.string.checkout_confirmation_cancel_dialog_secondary)
                // Only the primary button is wired, to FragmentCallback(fragment, 8). No secondary
                // callback is passed to the sheet.
                val onPrimaryButtonClick = FragmentCallback(fragment, 8)
                val theme = fragment.getSelectedTheme.theme
                val newInstance = ComposeTwoButtonBottomSheet(
                    onPrimaryButtonClick,
                    theme
                )
                // The four texts travel in the sheet's arguments bundle under these keys rather
                // than through its constructor.
                val args = BundleFactory.create("titleKey", title, "subTitleKey", message)
                args.putString("primaryButtonKey", primaryButtonText)
                args.putString("secondaryButtonKey", secondaryButtonText)
                newInstance.arguments = args
                // The sheet is shown on the child fragment manager under its class name as tag.
                newInstance.r(fragment.childFragmentManager, "ComposeTwoButtonBottomSheet")
                return Unit
            }
            17 -> {
                FragmentNavigation.navControllerOf((this.receiver as CheckoutConfirmationActions).fragment).navigateBack()
                return Unit
            }
            18 -> {
                val actions = this.receiver as CheckoutConfirmationActions
                val bottomSheetFragment = SignInNavigationBottomSheetFragment()
                // Shows a new sign-in sheet on the checkout fragment's child fragment manager.
                bottomSheetFragment.r(actions.fragment.childFragmentManager, "SignInNavigationBottomSheetFragment")
                return Unit
            }
            19 -> {
                val sideEffectHandler = this.receiver as CookingInstructionHandler
                // Replaces the cooking instruction state with the cleared value.
                sideEffectHandler.cookingInstructionStateMutableStateFlow.value = CookingInstructionCleared
                return Unit
            }
            20 -> {
                val navigator = this.receiver as Navigator
                // Kinds 20 and 21 differ only in the destination. Both pass null nav options.
                navigator.navigate(NavigateToPickupLocationSearch, null)
                return Unit
            }
            21 -> {
                val navigator = this.receiver as Navigator
                navigator.navigate(NavigationToDriveThru, null)
                return Unit
            }
            // Kinds 22 and 23 run the same close action.
            22, 23 -> {
                val fragment = this.receiver as FindLocationFilterFragment
                FindLocationFilterFragment.close(fragment)
                return Unit
            }
            24 -> {
                val interactor = this.receiver as ProductGroupInteractor
                // A null productGroups list yields an empty item list. The location list is always
                // emptied.
                interactor.viewStateFlow.update { it.copy(items = interactor.productGroups ?: emptyList(), location = emptyList()) }
                return Unit
            }
            25 -> {
                val fragment = this.receiver as ForgotPasswordSuccessFragment
                FragmentNavigation.navControllerOf(fragment).navigateBack()
                return Unit
            }
            26 -> {
                (this.receiver as MapController).reset()
                return Unit
            }
            27 -> {
                val fragment = this.receiver as OnboardingWelcomeFragment
                val bottomSheetFragment = SignInNavigationBottomSheetFragment()
                bottomSheetFragment.r(fragment.childFragmentManager, "SignInNavigationBottomSheetFragment")
                return Unit
            }
            28 -> {
                val fragment = this.receiver as OnboardingWelcomeFragment
                val userLocationService = fragment.userLocationService
                // The destination depends on location availability: the dashboard when it is
                // available, the other onboarding screen when it is not.
                if (userLocationService.isLocationAvailable()) {
                    NavigationExtensions.navigateTo(FragmentNavigation.navControllerOf(fragment), R.id.action_global_dashboardFragment)
                } else {
                    NavigationExtensions.navigateTo(FragmentNavigation.navControllerOf(fragment), R.id.action_onboardingFragment_to_belbeNoFragment)
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, including a negative kind or one above
                // 28, so the receiver must be an OnboardingWelcomeFragment.
                OnboardingWelcomeFragment.handleLocationRequest(this.receiver as OnboardingWelcomeFragment)
                return Unit
            }
        }
    }
}

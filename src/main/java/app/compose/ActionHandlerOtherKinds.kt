package app.compose

import android.os.Bundle
import animation.AnimationChecks
import app.dispatch2.LambdaDispatcher
import com.braze.storage.ICardStorageProvider
import coroutines.TaskScope
import gestures.Animator
import app.motion.FlingThresholds
import gestures.FloatChecks
import gestures.ScrollOrientation
import handlers.ResultHandler
import kotlin.jvm.internal.Ref
import app.camera.work.ComposeLambda
import layout.ParseContext
import app.callbacks2.ListItemGetter
import nav.Destination
import nav.NavRequest
import navigators.RouteNavigator
import state.MutableValue
import state.ReadableValue
import state.SnapshotValue
import textfield.BooleanState
import textfield.DisposeResult
import textinput.FieldValue
import textinput.InputOptions
import textinput.InputService
import textinput.InputSession
import billing.CheckoutContext
import billing.SecondaryBillingType
import app.checkout3.CheckoutWarningType
import app.checkout3.PaymentState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import composable.ComposableBlock
import app.checkout.errors.DispatchRestaurantViewModel
import app.checkout.errors.ErrorMessageHolder
import app.checkout.errors.NewCartCreationConfirmationNeeded
import dispatch.ScheduleDeliveryCartCreationFailed
import app.checkout.errors.ScheduleDeliveryCartCreationSuccess
import errors.ErrorItemContent
import errors.ErrorKeySelector
import errors.ErrorListSingletons
import findlocation.FindLocationNavigation
import immutable.DealsList
import java.time.LocalTime
import keys.KeyFactory
import lazylist.ListScope
import lazylist.ListScopes
import listing.ContentTypeLambda
import app.navigation4.AccountNavigator
import prefs.MutablePrefs
import prefs.PreferenceKey
import app.rewards.ui.RedeemableLocationEvent
import app.rewards.ui.RewardAlreadyApplied
import app.rewards.ui.RewardApplied
import app.rewards.ui.RewardAppliedNoCart
import rewards.RewardNoOpEvent
import app.rewards.ui.RewardsDetailLabel
import app.rewards.ui.RewardsDetailViewModel
import routes.CartItem
import selectors.KeyLambda
import sessions.CorruptionResult
import sheet.BottomSheetHandle
import app.checkout2.DispatchLambda
import app.compose.ItemProvider
import util.PreferenceValues
import app.ui.deals.SheetHelpers
import app.ui.compose2.BooleanStateHolder

/*
 * Cut verbatim from ActionHandler.kt: the cases and constructors that nothing builds (only OnboardingActivity builds
 * an ActionHandler, case 13): library internals (0, 1, 3, 6 Compose animation, fling and lazy layout, 9 text input,
 * 11 Braze, else navigation) and app bodies over types defined nowhere. Stays out of the build.
 */
            0 -> {
                val contactInfoSelectionState = firstArg as ContactInfoUiState
                val cornersOptionSelection = secondArg as FanReferralShareScreenState
                val onSuccess = thirdArg as ((ContactInfoUiState) -> Any?)?
                val modified = fourthArg as Ref.BooleanRef
                val state = value as CollectionState
                val animationState = contactInfoSelectionState.animationState
                AnimationUtils.copyState(state, animationState)
                val animatable = state.valueState as SnapshotValue
                val newValue = contactInfoSelectionState.coerceValue(animatable.value)
                // Only a value that coercion changed is written to both states, cancels the
                // collection and sets modified. onSuccess runs in either branch.
                if (newValue != animatable.value) {
                    (animationState.valueState as SnapshotValue).value = newValue
                    (cornersOptionSelection.valueState as SnapshotValue).value = newValue
                    onSuccess?.invoke(contactInfoSelectionState)
                    state.cancel()
                    modified.element = true
                } else {
                    onSuccess?.invoke(contactInfoSelectionState)
                }
                return Unit
            }
            1 -> {
                val animationScope = firstArg as MutableValue
                val searchSheetController = secondArg as StateController
                val singleEventChecker = thirdArg as Ref.FloatRef
                val pager = fourthArg as TaskScope
                val frameTimeNanos = value as Long
                val state = animationScope.value as ReadableValue?
                val playTime = if (state != null) (state.value as Number).toLong() else frameTimeNanos
                val startTime = searchSheetController.startTimeNanos
                val animations = searchSheetController.animations
                // Long.MIN_VALUE means no start time has been recorded yet
                if (startTime == Long.MIN_VALUE ||
                    singleEventChecker.element != AnimationUtils.durationScale(pager.coroutineContext)
                ) {
                    // Re-basing here flags every entry, so each one takes a fresh start offset on
                    // this same frame.
                    searchSheetController.startTimeNanos = frameTimeNanos
                    val entries = animations.content
                    val count = animations.size
                    for (i in 0 until count) {
                        (entries[i] as CheckoutLogTag).resetStart = true
                    }
                    singleEventChecker.element = AnimationUtils.durationScale(pager.coroutineContext)
                }
                val scale = singleEventChecker.element
                // A zero scale snaps every entry to its target and skips timing, which also avoids
                // dividing by zero below.
                if (scale == 0.0f) {
                    val entries = animations.content
                    val count = animations.size
                    for (i in 0 until count) {
                        val entry = entries[i] as CheckoutLogTag
                        val end = entry.animation.targetValue
                        (entry.valueState as SnapshotValue).value = end
                        entry.resetStart = true
                    }
                } else {
                    // Elapsed time is divided by the duration scale. For example, playTime
                    // 3_000_000, start 1_000_000 and scale 2.0 give 1_000_000 ns.
                    val playTimeNanos = ((playTime - searchSheetController.startTimeNanos) / scale).toLong()
                    val entries = animations.content
                    val count = animations.size
                    var isCompleted = true
                    for (i in 0 until count) {
                        val anim = entries[i] as CheckoutLogTag
                        if (!anim.finished) {
                            anim.transition.isSeeking.value = false
                            if (anim.resetStart) {
                                anim.resetStart = false
                                // The offset is captured on the first frame after a reset, so that
                                // entry's elapsed time starts at zero.
                                anim.startOffsetNanos = playTimeNanos
                            }
                            val elapsedNanos = playTimeNanos - anim.startOffsetNanos
                            val targetValue = anim.animation.valueAt(elapsedNanos)
                            (anim.valueState as SnapshotValue).value = targetValue
                            // Finished entries are skipped on later frames, so their values stay
                            // where they ended.
                            anim.finished = AnimationChecks.isFinishedAt(anim.animation, elapsedNanos)
                        }
                        if (!anim.finished) {
                            isCompleted = false
                        }
                    }
                    // isRunning stays true while any entry is unfinished. With no entries it
                    // becomes false.
                    searchSheetController.isRunning.value = !isCompleted
                }
                return Unit
            }
            3 -> {
                val clampedDist = firstArg as Ref.FloatRef
                val decay = secondArg as FlingThresholds
                val density = thirdArg as Animator
                val fullDist = fourthArg as ComposeLambda
                val state = value as CollectionState
                // Delta is the part of the current value not yet consumed.
                val delta = ((state.valueState as SnapshotValue).value as Number).toFloat() - clampedDist.element
                if (!FloatChecks.isNearZero(delta)) {
                    // If decay does not consume the whole delta, the remainder is not near zero
                    // and the collection stops. For example, delta 10 with 10 consumed continues,
                    // while 6 consumed leaves 4 and cancels.
                    if (!FloatChecks.isNearZero(delta - decay.consume(density, delta))) {
                        state.cancel()
                        return Unit
                    }
                    // Distance only accumulates once the whole delta is consumed.
                    clampedDist.element += delta
                }
                if (fullDist.invoke(clampedDist.element) as Boolean) {
                    state.cancel()
                }
                return Unit
            }
            6 -> {
                val list = firstArg as MutableList<Any?>?
                val lastIndex = secondArg as Ref.IntRef
                val list1 = thirdArg as List<*>
                val restState = fourthArg as ListItemGetter
                val bucket = value as ParseContext
                // Null sizes give zero children and a sum of 0.
                val childCount = bucket.sizes?.count() ?: 0
                var accum = 0
                for (idx in 0 until childCount) {
                    // Each entry packs two 32-bit values; the orientation picks which half is summed
                    val size = if (restState.orientation == ScrollOrientation.Vertical) {
                        (bucket.sizes?.sizeAt(idx) ?: 0L) and 0xffffffffL
                    } else {
                        (bucket.sizes?.sizeAt(idx) ?: 0L) shr 32
                    }
                    // For the packed value 0x0000000500000003, vertical adds 3 and horizontal adds
                    // 5.
                    accum += size.toInt()
                }
                // With a null list the sum is dropped, but the index below still advances.
                list?.add(accum)
                // The index grows by at most one per call and stops at list1.size.
                if (lastIndex.element != list1.size) {
                    lastIndex.element++
                }
                return Unit
            }
            9 -> {
                val fieldState = firstArg as BooleanState
                val inputService = secondArg as InputService
                val fieldValue = thirdArg as FieldValue
                val options = fourthArg as InputOptions

                // An input session starts only while the field has focus. A DisposeResult is
                // returned either way.
                if (fieldState.hasFocus()) {
                    val editBuffer = fieldState.editBuffer
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    // The reference is created before the callback and filled once the session
                    // exists, so the callback can reach a session built after it.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = LambdaDispatcher(editBuffer, onValueChange, sessionRef, 21)
                    val platformInput = inputService.platformInput
                    platformInput.startInput(fieldValue, options, callback, onImeAction)
                    val session = InputSession(inputService, platformInput)
                    // The session is registered as active on the service and also kept on the
                    // field state.
                    inputService.activeSession.set(session)
                    sessionRef.element = session
                    fieldState.inputSession = session
                }
                return DisposeResult()
            }
            11 -> return com.braze.models.h_2.a(
                firstArg as com.braze.managers.m0_2,
                secondArg as ICardStorageProvider,
                thirdArg as com.braze.analytics.b_2,
                fourthArg as ResultHandler,
                value
            )
            else -> {
                // Case 15 and any unlisted caseId land here.
                val actionFired = fourthArg as Ref.BooleanRef
                val navigator = firstArg as RouteNavigator
                val destination = secondArg as Destination
                val args = thirdArg as Bundle
                val request = value as NavRequest
                // The flag is set before navigating, so it is true even if navigate throws.
                actionFired.element = true
                navigator.navigate(destination, args, request, emptyList())
                return Unit
            }


    constructor(
            contactInfoSelectionState: ArrayList<*>?,
            cornersOptionSelection: Ref.IntRef,
            onSuccess: List<*>,
            modified: Int,
            pager: ListItemGetter
    ) {
        // Fills the slots case 6 reads: the target list, the index ref, the bound list and the
        // getter.
        caseId = 6
        firstArg = contactInfoSelectionState
        secondArg = cornersOptionSelection
        thirdArg = onSuccess
        fourthArg = pager
    }

    constructor(
            modified: Ref.BooleanRef,
            firstArg: RouteNavigator,
            secondArg: Destination,
            thirdArg: Bundle
    ) {
        // Case 15 is served by the else branch.
        caseId = 15
        fourthArg = modified
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

            2 -> {
                val account = firstArg as String?
                val scope = secondArg as TaskScope
                val searchSheetController = thirdArg as BottomSheetHandle
                val params = fourthArg as AccountNavigator
                val user = value as SignUpUser
                // A null account gives an empty referral code rather than skipping the update.
                val augmentedUser = SignUpUser.withReferralCode(user, account ?: "")
                // The sheet is hidden first, and the dispatch lambda with the augmented user runs
                // after that.
                SheetHelpers.hideSheetAndRun(scope, DispatchLambda(5, params, augmentedUser), searchSheetController)
                return Unit
            }
            4 -> {
                val navigator = firstArg as AccountNavigator
                val accountParams = secondArg as BooleanStateHolder
                val signIn = thirdArg as (String) -> Any?
                val signIn1 = fourthArg as BooleanStateHolder
                val referralCode = value as String
                // With a current account only accountParams is shown. Otherwise the referral code
                // goes to signIn and signIn1 is shown.
                if (navigator.currentAccount != null) {
                    accountParams.setVisible(true)
                } else {
                    signIn.invoke(referralCode)
                    signIn1.setVisible(true)
                }
                return Unit
            }
            5 -> {
                val tracker = firstArg as CorruptionResult
                val currentId = secondArg as String
                val newId = thirdArg as String
                val key = fourthArg as PreferenceKey
                val prefs = value as MutablePrefs
                val lastIdKey = CorruptionResult.LAST_ID_KEY
                // The stored last id defaults to an empty string when absent.
                if (PreferenceValues.read(prefs, lastIdKey, "") as String == currentId) {
                    val storedKey = tracker.keyFor(prefs, currentId)
                    if (storedKey != null && storedKey.name != newId) {
                        // Removal and the set rewrite happen under the tracker's lock, so the two
                        // steps are not interleaved with other calls holding that lock.
                        synchronized(tracker) {
                            tracker.remove(prefs, currentId)
                            val updatedAccounts =
                                HashSet(PreferenceValues.read(prefs, key, HashSet<Any?>()) as Collection<Any?>)
                            updatedAccounts.add(currentId)
                            prefs.set(key, updatedAccounts)
                        }
                    }
                } else {
                    val countKey = CorruptionResult.UPDATE_COUNT_KEY
                    val accountsUpdated = PreferenceValues.read(prefs, countKey, 0L) as Long
                    // When the next count would reach 30, the value from resetUpdateCount replaces
                    // it before the increment. A stored 29 takes the reset path, while a stored 5
                    // is saved as 6.
                    val count = if (accountsUpdated + 1L == 30L) tracker.resetUpdateCount(prefs) else accountsUpdated
                    val updatedAccounts =
                        HashSet(PreferenceValues.read(prefs, key, HashSet<Any?>()) as Collection<Any?>)
                    updatedAccounts.add(currentId)
                    prefs.set(key, updatedAccounts)
                    prefs.set(countKey, count + 1L)
                    // The last id is written last, so the next call with the same id takes the
                    // first branch.
                    prefs.set(lastIdKey, currentId)
                }
                return null
            }
            7 -> {
                val orderingErrors = firstArg as DealsList
                val otherErrors = secondArg as DealsList
                val onErrorClicked = thirdArg as Function1<*, *>
                val errorTextColor = fourthArg as String
                val listScope = value as ListScope
                // Ordering errors come first, then other errors. Both groups share errorTextColor
                // and onErrorClicked.
                val keySelector = KeyLambda(29)
                val size = orderingErrors.size
                val keyFactory = KeyFactory(11, keySelector, orderingErrors)
                val contentType = ContentTypeLambda(orderingErrors, 3)
                val itemContent = ErrorItemContent(0, errorTextColor, orderingErrors, onErrorClicked)
                listScope.items(size, keyFactory, contentType, ComposableBlock(itemContent, 802480018, true))
                // The divider appears only when other errors exist, even if there are no ordering
                // errors above it.
                if (!otherErrors.isEmpty()) {
                    ListScopes.item(listScope, 1, ErrorListSingletons.divider)
                }
                val otherKeySelector = ErrorKeySelector(0)
                val otherSize = otherErrors.size
                val otherKeyFactory = KeyFactory(12, otherKeySelector, otherErrors)
                val otherContentType = ContentTypeLambda(otherErrors, 4)
                val otherItemContent = ErrorItemContent(1, errorTextColor, otherErrors, onErrorClicked)
                listScope.items(
                    otherSize,
                    otherKeyFactory,
                    otherContentType,
                    ComposableBlock(otherItemContent, 802480018, true)
                )
                return Unit
            }
            8 -> {
                val content = firstArg as RewardsDetailViewModel
                val navigator = secondArg as AccountNavigator
                val visibility = thirdArg as MutableValue
                val isAlreadyAdded = fourthArg as MutableValue
                val error = value as RewardsDetailLabel

                // Each handled label sets its local state before being forwarded. RewardNoOpEvent
                // and RedeemableLocationEvent do nothing, and any other type throws.
                if (error is RewardApplied) {
                    visibility.value = true
                    content.onEvent(error)
                } else if (error is RewardAlreadyApplied) {
                    isAlreadyAdded.value = true
                    content.onEvent(error)
                } else if (error is RewardAppliedNoCart) {
                    FindLocationNavigation.openFindLocation(navigator, null, FindLocationMapSearchType.RewardDetail, 1)
                    content.onEvent(error)
                } else if (error !is RewardNoOpEvent && error !is RedeemableLocationEvent) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            10 -> {
                val onValueChange = thirdArg as (LocalTime) -> Any?
                val selectedValueState = firstArg as MutableValue
                val availableValues = secondArg as List<*>
                val expanded = fourthArg as MutableValue
                val time = value as LocalTime
                // The callback runs first. The selection then becomes the first item with the same
                // time, or null when none matches, and the menu closes.
                onValueChange.invoke(time)
                selectedValueState.value = availableValues.firstOrNull { (it as ItemProvider).time == time }
                expanded.value = false
                return Unit
            }
            12 -> {
                val state = firstArg as PaymentState
                val secondarySuccess = thirdArg as (CheckoutContext) -> Any?
                val failure = secondArg as (SecondaryBillingType) -> Any?
                val item = value as CheckoutContext
                // PRIMARY calls the third slot and SECONDARY calls the second slot. The item must
                // then be a SecondaryBillingType or the cast throws. NONE does nothing.
                when (state.mode) {
                    CheckoutWarningType.PRIMARY -> secondarySuccess(item)
                    CheckoutWarningType.SECONDARY -> failure(item as SecondaryBillingType)
                    CheckoutWarningType.NONE -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            14 -> {
                val viewModel = firstArg as DispatchRestaurantViewModel
                val navigator = secondArg as AccountNavigator
                val state = thirdArg as BooleanStateHolder
                val state2 = fourthArg as MutableValue
                val event = value as ErrorMessageHolder
                // Each handled event goes to the view model first. Event types not listed here are
                // ignored.
                if (event is ScheduleDeliveryCartCreationFailed) {
                    viewModel.onEvent(event)
                    navigator.navigate(CartItem(), null)
                } else if (event is NewCartCreationConfirmationNeeded) {
                    viewModel.onEvent(event)
                    val restaurantToValidate: RestaurantDisplayModel = event.restaurant
                    val cartMismatch = event.hasCartMismatch
                    // The pair is stored before the holder becomes visible, so it is already set
                    // when visibility changes.
                    state2.value = Pair(restaurantToValidate, cartMismatch)
                    state.setVisible(true)
                } else if (event is ScheduleDeliveryCartCreationSuccess) {
                    viewModel.onEvent(event)
                }
                return Unit
            }


    constructor(
            onSuccess: Function1<*, *>,
            firstArg: MutableValue,
            secondArg: List<*>,
            fourthArg: MutableValue
    ) {
        // onSuccess goes into the third slot, which case 10 reads as the value-change callback.
        caseId = 10
        thirdArg = onSuccess
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    constructor(firstArg: PaymentState, onSuccess: Function1<*, *>, onError: Function1<*, *>, fourthArg: Function0<*>) {
        // onSuccess is stored in the third slot and onError in the second, which matches how case
        // 12 reads them.
        caseId = 12
        this.firstArg = firstArg
        this.thirdArg = onSuccess
        this.secondArg = onError
        this.fourthArg = fourthArg
    }

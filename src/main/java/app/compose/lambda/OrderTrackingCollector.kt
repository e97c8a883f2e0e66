/*
 * Implements one FlowCollector whose emit switches on the integer kind, so a single class serves
 * many unrelated flow pipelines. Its branches filter values to a downstream collector, map values
 * (menus, coupon progress, promo text, tracking state) before re-emitting them, drive ripple and
 * focus interaction state, or update the dispatch order-tracking notification. owner and extra are
 * untyped and cast inside each branch, so whoever builds the collector must pair each kind with
 * objects of exactly the types that branch casts to, or emit throws ClassCastException. The
 * collector keeps no state of its own. Mutable state lives in the passed objects, such as the
 * service fields that handleDispatchStatus reads and writes or the interaction list held in
 * rippleNode.f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import addresslookup.AddressLookupViewModel
import basket.BasketSession
import app.compose.f2_2
import app.compose.x1_2
import catalog.CatalogViewModel
import catalog.CouponProgressComplete
import catalog.CouponProgressHidden
import catalog.CouponProgressOngoing
import catalog.CouponProgressState
import catalog.CouponProgressUnlocked
import com.apollographql.apollo.api.ApolloRequest
import com.google.android.gms.internal.measurement.zd
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.notifications.DispatchOrderTrackingService
import coupon.CouponState
import dispatch.DispatchState
import dispatch.DispatchStatus
import dispatch.DispatchStatusFailed
import dispatch.DispatchStatusIdle
import dispatch.DispatchStatusUpdate
import handoff.HandoffDisplayCancelled
import handoff.HandoffDisplayCompleted
import handoff.HandoffDisplayDelayed
import handoff.HandoffDisplayEstimated
import handoff.HandoffDisplayPickedUp
import handoff.HandoffDisplayReady
import handoff.HandoffStatusCancelled
import handoff.HandoffStatusCompleted
import handoff.HandoffStatusDelayed
import handoff.HandoffStatusEstimated
import handoff.HandoffStatusPickedUp
import handoff.HandoffStatusReady
import java.time.LocalDateTime
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveupdate.FinishTrackingJob
import logging.AppLog
import menudata.Menu
import orderstate.OrderSessionViewModel
import orderstate.OrderTrackingInteractor
import orderstate.TrackingInputs
import orderstate.TrackingState
import orderstatus.DispatchStatusInfo
import promo.PromoDisplay
import promo.PromoViewModel
import promocontent.PromoContent
import restaurantpicker.RestaurantPickerActions
import textquery.QueryFilterViewModel

/**
 * Flow collector shared by several flows; [kind] selects the behaviour and
 * [owner] and [extra] carry the objects that behaviour works on.
 */
class OrderTrackingCollector(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Turns one dispatch status into a live-update notification on the service in owner, for the
     * order in extra. A null status, an idle status, or a service already marked finished does
     * nothing. Any other status either posts notification 2025 or stops the service. Every failure
     * path ends in stopSelf, including exceptions thrown while building or posting the
     * notification.
     */
    private suspend fun handleDispatchStatus(value: Any?) {
        val status = value as DispatchStatus?
        val service = owner as DispatchOrderTrackingService
        val order = extra as Order
        // trackingFinished is checked before anything else, so once a terminal status has been
        // seen, later emissions are ignored even if they arrive before the service stops.
        if (!service.trackingFinished && status != null && status !is DispatchStatusIdle) {
            try {
                // A failed dispatch or a delivered/canceled one ends the tracking.
                val finished = status is DispatchStatusFailed ||
                    (status is DispatchStatusUpdate &&
                        (status.state == DispatchState.Delivered || status.state == DispatchState.Canceled))
                if (finished) {
                    // The flag is set before the notification is built, so a terminal status marks
                    // tracking finished even when the notification then fails and the service
                    // stops.
                    service.trackingFinished = true
                }
                // A status with no estimate is still usable when it is Delivered: it takes the
                // current time. Any other status without an estimate leaves time null.
                var time: LocalDateTime? = DispatchStatusInfo.estimatedTime(status)
                if (time == null) {
                    time = if (DispatchStatusInfo.stateOf(status) == DispatchState.Delivered) {
                        LocalDateTime.now()
                    } else {
                        null
                    }
                }
                if (time == null) {
                    AppLog.warn("Missing estimated time for status: " + DispatchStatusInfo.stateOf(status), null)
                    // A status with no usable time stops the whole service rather than skipping
                    // just this update.
                    service.stopSelf()
                } else {
                    val previousState = service.lastState
                    // stateChanged is false for the first status seen (lastState null) and for
                    // repeats of the same state. For example, Pending then Pending gives false,
                    // and Pending then DeliveryInProgress gives true.
                    val stateChanged = !(previousState == null || previousState == DispatchStatusInfo.stateOf(status))
                    // lastState is updated before the notification is built, so a failed build
                    // still records this state for the next comparison.
                    service.lastState = DispatchStatusInfo.stateOf(status)
                    val notification = service.liveUpdateNotificationManager
                        .buildNotification(order, status, false, stateChanged)
                    if (notification == null) {
                        AppLog.warn("Failed to create notification for status: " + DispatchStatusInfo.stateOf(status), null)
                        service.stopSelf()
                    } else {
                        service.notificationManager.notify(2025, notification)
                        if (finished) {
                            // The finishing job is launched only after the final notification has
                            // been posted, and only for a terminal status. It runs in the
                            // service's own scope, not in the collecting coroutine.
                            service.serviceScope.launch(
                                block = FinishTrackingJob(service, order, status, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.error(e, { "Failed to update the order tracking notification" }, null)
                service.stopSelf()
            }
        }
    }

    /**
     * Dispatches on kind: 0 to 17 each have a branch, and any other value falls to the
     * tracking-state branch at the end. Each branch casts value, owner and extra to its own types.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Refresh branch. extra is the controller, and owner is the downstream collector
                // that receives a RefreshResult for every upstream emission.
                val controller = extra as RefreshController
                val downstream = owner as FlowCollector<Any?>
                val result: RefreshResult
                // With refresh disabled, RefreshSkipped is emitted at once and isRefreshing is not
                // touched.
                if (!controller.refreshEnabled) {
                    result = RefreshSkipped
                } else {
                    controller.isRefreshing.value = true
                    val source = controller.refreshSource
                    // The refresh work runs on the source's dispatcher and suspends this collector
                    // until it returns. Upstream emissions are therefore handled one at a time,
                    // with isRefreshing true for the duration.
                    result = withContext(
                        source.dispatcher,
                        androidx.compose.foundation.m0_2(source, null, 5) as suspend CoroutineScope.() -> RefreshResult
                    )
                    controller.isRefreshing.value = false
                }
                downstream.emit(result)
            }

            1 -> {
                // value and the animatable's current value each hold a packed Long in field a.
                // Only the low 32 bits, read as a Float, are compared below.
                val target = (value as b4.b_2).a
                val animatable = owner as c2.d_2
                // 9205357640488583168L is the packed "unspecified" value (both halves NaN).
                if (((animatable.d() as b4.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as b4.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (extra as CoroutineScope).launch(
                        block = c3.n0_2(animatable, target, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(b4.b_2(target))
                }
            }

            2 -> {
                val downstream = owner as FlowCollector<Any?>
                // Only queries strictly longer than minQueryLength pass. For example, with a
                // minimum of 2, a two-character query is dropped and a three-character one is
                // emitted.
                if ((value as j5.z_2).a.b.length > (extra as QueryFilterViewModel).minQueryLength) {
                    downstream.emit(value)
                }
            }

            3 -> {
                // Ripple branch. owner is the node and extra the scope in which alpha animations
                // are launched.
                val interaction = value as androidx.compose.foundation.interaction.Interaction
                val rippleNode = owner as d3.a_2
                if (interaction is androidx.compose.foundation.interaction.PressInteraction) {
                    // androidx.compose.foundation.interaction.PressInteraction interactions bypass the state layer; they go to U0 when rippleNode.i
                    // is set and are otherwise passed to j.g.
                    if (rippleNode.i) {
                        rippleNode.U0(interaction)
                    } else {
                        rippleNode.j.g(interaction)
                    }
                } else {
                    val scope = extra as CoroutineScope
                    var stateLayer = rippleNode.f
                    // The state layer is created once, on the first interaction other than androidx.compose.foundation.interaction.PressInteraction,
                    // and kept in rippleNode.f.
                    if (stateLayer == null) {
                        val bounded = rippleNode.b
                        val rippleAlpha = rippleNode.e
                        // The new state layer starts with the node's b and e values, an initial
                        // value built from 0.0f, and an empty interaction list. t4.o_2.h is called
                        // on the node only at this creation.
                        stateLayer = zd()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlpha
                        stateLayer.c = c2.e_2.a(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        t4.o_2.h(rippleNode)
                        rippleNode.f = stateLayer
                    }
                    // The list behaves as a stack of active interactions. Start events are
                    // appended, and end events remove the start they carry in field a, so the last
                    // element is the most recent one still active.
                    val interactions = stateLayer.d as ArrayList<Any?>
                    if (interaction is androidx.compose.foundation.interaction.HoverInteraction.Enter) {
                        interactions.add(interaction)
                    } else if (interaction is androidx.compose.foundation.interaction.HoverInteraction.Exit) {
                        interactions.remove(interaction.a)
                    } else if (interaction is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is androidx.compose.foundation.interaction.FocusInteraction.Unfocus) {
                        interactions.remove(interaction.a)
                    } else if (interaction is androidx.compose.foundation.interaction.DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is androidx.compose.foundation.interaction.DragInteraction.Stop) {
                        interactions.remove(interaction.a)
                    } else {
                        if (interaction !is androidx.compose.foundation.interaction.DragInteraction.Cancel) {
                            // Any other interaction type returns here, so stateLayer.e and any
                            // running animation stay as they are. The state layer may still have
                            // been created just above.
                            return
                        }
                        interactions.remove(interaction.a)
                    }
                    // The current interaction is the last one still active, or null when none is
                    // left. An animation starts only when it differs from the one recorded in
                    // stateLayer.e.
                    val current = interactions.lastOrNull() as androidx.compose.foundation.interaction.Interaction?
                    if ((stateLayer.e as androidx.compose.foundation.interaction.Interaction?) != current) {
                        if (current != null) {
                            // The alpha source in stateLayer.b is invoked on each change, not
                            // cached. Hover, focus and drag read its c, b and a fields
                            // respectively.
                            val alpha = (stateLayer.b as Function0<*>).invoke() as d3.b_2
                            var targetAlpha = 0.0f
                            val isHover = current is androidx.compose.foundation.interaction.HoverInteraction.Enter
                            if (isHover) {
                                targetAlpha = alpha.c
                            } else if (current is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                                targetAlpha = alpha.b
                            } else if (current is androidx.compose.foundation.interaction.DragInteraction.Start) {
                                targetAlpha = alpha.a
                            }
                            // Hover keeps the default spec d3.d_2.a. Focus and drag use an f2_2
                            // built with 45, so entering a different interaction can use a
                            // different spec.
                            var spec: f2_2 = d3.d_2.a
                            if (!isHover) {
                                if (current is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                                    spec = f2_2(45, c2.z_2.c, 2)
                                } else if (current is androidx.compose.foundation.interaction.DragInteraction.Start) {
                                    spec = f2_2(45, c2.z_2.c, 2)
                                }
                            }
                            scope.launch(
                                block = x1_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // With nothing active, the layer is animated out. The spec depends on
                            // which interaction was active before, as the comment below explains.
                            val previous = stateLayer.e as androidx.compose.foundation.interaction.Interaction?
                            var spec: f2_2 = d3.d_2.a
                            // This reduces to `previous is androidx.compose.foundation.interaction.DragInteraction.Start`: only leaving an androidx.compose.foundation.interaction.DragInteraction.Start uses
                            // the 150 spec, and every other exit uses the default spec.
                            if (previous !is androidx.compose.foundation.interaction.HoverInteraction.Enter && previous !is androidx.compose.foundation.interaction.FocusInteraction.Focus && previous is androidx.compose.foundation.interaction.DragInteraction.Start) {
                                spec = f2_2(150, c2.z_2.c, 2)
                            }
                            scope.launch(
                                block = a3.d_2(stateLayer, spec, null, 22) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // The new current interaction is recorded after the launch, so the next
                        // event compares against it. A null here lets a later start animate in
                        // again.
                        stateLayer.e = current
                    }
                }
            }

            4 -> {
                // First-match branch. When the suspend predicate in owner accepts a value, the
                // value is stored in the ObjectRef in extra and collection is cut short.
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    // AbortFlowException carries this collector as its owner, so the catch site
                    // can tell its own abort from one thrown by another collector. Values after
                    // the first match are never collected.
                    throw AbortFlowException(this)
                }
            }

            5 -> {
                val downstream = owner as FlowCollector<Any?>
                // Type filter: only values that are instances of the KClass in extra are
                // forwarded. A null value is never an instance, so nulls are dropped.
                if ((extra as KClass<*>).isInstance(value)) {
                    downstream.emit(value)
                }
            }

            6 -> {
                // The emitted number is truncated to Int and passed, together with the restaurant
                // of the basket session in extra, to the picker's selection callback. Nothing is
                // emitted downstream.
                val intValue = (value as Number).toInt()
                (owner as RestaurantPickerActions).onRestaurantSelected.invoke((extra as BasketSession).restaurant, intValue)
            }

            7 -> {
                val key = (value as f0.q_2).a
                // Only values whose key equals the string in owner act. All others are ignored.
                if (key == owner as String) {
                    f0.q_2.b(key)
                    // After f0.q_2.b is called with the key, every continuation in the b
                    // collection of extra is resumed with Unit, waking each coroutine that was
                    // suspended on it.
                    val iterator = (extra as g0.k0_2).b.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as CancellableContinuation<Unit>).resume(Unit)
                    }
                }
            }

            8 -> {
                val interaction = value as androidx.compose.foundation.interaction.Interaction
                // owner is a list of focus events that are still active. The Boolean in extra is
                // true while at least one Focus has not been matched by its Unfocus.
                val focusInteractions = owner as ArrayList<Any?>
                if (interaction is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is androidx.compose.foundation.interaction.FocusInteraction.Unfocus) {
                    focusInteractions.remove(interaction.a)
                }
                (extra as h3.c1_2).value = !focusInteractions.isEmpty()
            }

            9 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as jd.d_2
                // Events with a null id pass regardless of request. Otherwise an event passes only
                // when its id equals the string form of the request's b field.
                if (event.id == (extra as ApolloRequest).b.toString() || event.id == null) {
                    downstream.emit(value)
                }
            }

            10 -> {
                val downstream = owner as FlowCollector<Any?>
                // Values pass only while the f flag of extra is false. It is read on each
                // emission, so the filter follows later changes to it.
                if (!(extra as fd.b_2).f) {
                    downstream.emit(value)
                }
            }

            11 -> {
                val downstream = owner as FlowCollector<Any?>
                // Menu filter branch. The menu in the emitted session is filtered by that
                // session's handoff mode and emitted. A null session or a null menu emits null.
                val session = value as BasketSession?
                val handoffMode = session?.basket?.handoffMode
                val menu = session?.menu
                val filteredMenu: Menu?
                if (session != null && menu != null) {
                    // The restaurant used in the log messages comes from the view model's current
                    // session, not from the emitted one, so the two can differ.
                    val currentSession = (extra as OrderSessionViewModel).basketSession.value as BasketSession?
                    val restaurant = currentSession?.restaurant
                    filteredMenu = Menu(
                        menu.categories.map { category ->
                            category.copy(
                                sections = category.sections.map { section ->
                                    // Keep only products that don't exclude the current handoff mode.
                                    val available = section.products?.filter { product ->
                                        val excluded = product.excludedHandoffModes
                                        // Products with a null exclusion list are kept. A null
                                        // handoff mode matches no listed mode, so every product
                                        // with a list is kept.
                                        if (excluded != null) !excluded.contains(handoffMode) else true
                                    }
                                    // A section with a null product list becomes an empty list, so
                                    // downstream always sees a non-null list.
                                    if (available == null) {
                                        section.copy(products = emptyList())
                                    } else {
                                        // Products with an empty productId are dropped after the
                                        // handoff filter, with one log line for each dropped
                                        // product.
                                        val (withId, withoutId) = available.partition { it.productId.length > 0 }
                                        for (product in withoutId) {
                                            AppLog.log({ "MenuFilter" }, { "Skipping menu product without id for restaurant $restaurant" })
                                        }
                                        section.copy(products = withId)
                                    }
                                }
                            )
                        }
                    )
                } else {
                    filteredMenu = null
                }
                downstream.emit(filteredMenu)
            }

            12 -> {
                val downstream = owner as FlowCollector<Any?>
                val menu = value as Menu?
                val result = menu?.findById(extra as String)
                downstream.emit(result)
            }

            13 -> {
                val downstream = owner as FlowCollector<Any?>
                val session = value as BasketSession?
                var progress: CouponProgressState = CouponProgressHidden
                if (session != null) {
                    val viewModel = extra as CatalogViewModel
                    val basket = session.basket
                    val content = viewModel.couponSource.couponContent()
                    val couponCode = basket.appliedCoupon?.code
                    val noCoupon = couponCode == null || couponCode.length == 0
                    val promoCode = basket.promoCode
                    val noPromoCode = promoCode == null || promoCode.length == 0
                    val hasCouponError = basket.couponState == CouponState.ERROR
                    val unlockedMessage = content.unlockedMessage
                    val progressMessage = content.progressMessage
                    val threshold = content.minimumSubtotal
                    if ((!noCoupon || !noPromoCode) && threshold != null && progressMessage != null && unlockedMessage != null) {
                        // Worked example with a threshold of 20 and a subtotal of 15: the fraction
                        // is 0.75, the remaining amount is 5.0, and the result is Ongoing. With a
                        // subtotal of 25, the fraction clamps to 1.0 and the remaining amount to
                        // 0.0.
                        val subtotal = basket.subtotal.amount
                        var fraction = 0.0f
                        var remaining = 0.0
                        // A threshold of 0 or below leaves the fraction at 0 rather than dividing
                        // by it. A subtotal of at least that threshold is already counted as
                        // reached.
                        if (threshold > 0.0) {
                            fraction = (subtotal / threshold).coerceIn(0.0, 1.0).toFloat()
                        }
                        val difference = threshold - subtotal
                        if (!(difference < 0.0)) {
                            remaining = difference
                        }
                        val thresholdReached = subtotal >= threshold
                        // The && binds tighter than the ||, so Complete is chosen either when the
                        // threshold is reached with only a promo code and no coupon, or whenever
                        // the coupon state is ERROR, even below the threshold. When the threshold
                        // is reached with a coupon applied, the result is Unlocked.
                        progress = if (thresholdReached && noCoupon || hasCouponError) {
                            CouponProgressComplete(content.completedMessage)
                        } else if (thresholdReached) {
                            CouponProgressUnlocked(unlockedMessage)
                        } else {
                            CouponProgressOngoing(fraction, remaining, progressMessage, content.progressSubtitle)
                        }
                    }
                }
                downstream.emit(progress)
            }

            14 -> {
                val downstream = owner as FlowCollector<Any?>
                val content = value as PromoContent?
                val variant = (extra as PromoViewModel).variantSource.currentVariant()
                val heading = when (variant.ordinal) {
                    0 -> content?.alternateHeading
                    1 -> content?.heading
                    else -> throw NoWhenBranchMatchedException()
                }
                val subheading = when (variant.ordinal) {
                    0 -> content?.alternateSubheading
                    1 -> content?.subheading
                    else -> throw NoWhenBranchMatchedException()
                }
                val body = when (variant.ordinal) {
                    0 -> content?.alternateBody
                    1 -> content?.body
                    else -> throw NoWhenBranchMatchedException()
                }
                val footer = when (variant.ordinal) {
                    0 -> content?.alternateFooter
                    1 -> content?.footer
                    else -> throw NoWhenBranchMatchedException()
                }
                val actionLabel = when (variant.ordinal) {
                    0 -> content?.alternateActionLabel
                    1 -> content?.actionLabel
                    else -> throw NoWhenBranchMatchedException()
                }
                val actionUrl = when (variant.ordinal) {
                    0 -> content?.alternateActionUrl
                    1 -> content?.actionUrl
                    else -> throw NoWhenBranchMatchedException()
                }
                val imageUrl = when (variant.ordinal) {
                    0 -> content?.alternateImageUrl
                    1 -> content?.imageUrl
                    else -> throw NoWhenBranchMatchedException()
                }
                val imageDescription = when (variant.ordinal) {
                    0 -> content?.alternateImageDescription
                    1 -> content?.imageDescription
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null content still emits a PromoDisplay whose fields are all null, as long as
                // the variant ordinal is 0 or 1.
                downstream.emit(
                    PromoDisplay(heading, subheading, body, footer, actionLabel, actionUrl, imageUrl, imageDescription)
                )
            }

            15 -> {
                (owner as ra.g_2).e(extra as va.q_2, value as ra.c_2)
            }

            // The notification work is kept in its own method and runs inside this collector's
            // emit, so each status is fully handled before the next is collected.
            16 -> handleDispatchStatus(value)

            17 -> {
                val downstream = owner as FlowCollector<Any?>
                // Same strictly-greater length rule as kind 2, with the threshold taken from the
                // address lookup view model.
                if ((value as j5.z_2).a.b.length > (extra as AddressLookupViewModel).minQueryLength) {
                    downstream.emit(value)
                }
            }

            else -> {
                // Tracking-state branch, reached for every kind outside 0 to 17. The interactor in
                // extra supplies the estimator, the dispatch tracker and two visibility rules.
                // owner receives one TrackingState for each TrackingInputs.
                val interactor = extra as OrderTrackingInteractor
                val dispatchTracker = interactor.dispatchTracker
                val downstream = owner as FlowCollector<Any?>
                val inputs = value as TrackingInputs
                val order = inputs.order
                val handoffStatus = inputs.handoffStatus
                val dispatchStatus = inputs.dispatchStatus
                // The ready-time estimate is computed for each emission before the status is
                // known, and the display is built for every handoff status, even if the chosen
                // state then drops it.
                val readyTime = interactor.readyTimeEstimator.estimateReadyTime(order)
                val display = when (handoffStatus) {
                    is HandoffStatusEstimated -> HandoffDisplayEstimated(readyTime)
                    is HandoffStatusDelayed -> HandoffDisplayDelayed(readyTime)
                    is HandoffStatusReady -> HandoffDisplayReady(readyTime)
                    is HandoffStatusPickedUp -> HandoffDisplayPickedUp
                    is HandoffStatusCancelled -> HandoffDisplayCancelled
                    is HandoffStatusCompleted -> HandoffDisplayCompleted
                    null -> null
                }
                val state: TrackingState
                // The checks run in order and the first match wins. A pickup still in progress
                // shows the handoff; a pickup that is completed or picked up hides everything.
                // After that the interactor's show and hide rules apply, and only then the
                // delivery checks.
                if (order == null) {
                    state = TrackingState(null, null, null)
                } else if (order.isPickup() && handoffStatus != null &&
                    (handoffStatus is HandoffStatusEstimated || handoffStatus is HandoffStatusDelayed || handoffStatus is HandoffStatusReady)
                ) {
                    state = TrackingState(order, display, null)
                } else if (order.isPickup() && handoffStatus != null &&
                    (handoffStatus is HandoffStatusCompleted || handoffStatus is HandoffStatusPickedUp)
                ) {
                    state = TrackingState(null, null, null)
                } else if (interactor.shouldShowHandoff(order, handoffStatus)) {
                    state = TrackingState(order, display, null)
                } else if (interactor.shouldHideDispatch(order, dispatchStatus)) {
                    state = TrackingState(null, null, null)
                } else if (order.isDelivery() &&
                    (!dispatchTracker.isTracking(order) ||
                        (dispatchStatus is DispatchStatusUpdate &&
                            (dispatchStatus.state == DispatchState.DeliveryInProgress ||
                                dispatchStatus.state == DispatchState.PickupInProgress ||
                                dispatchStatus.state == DispatchState.Scheduled ||
                                dispatchStatus.state == DispatchState.Pending)) ||
                        dispatchStatus == null)
                ) {
                    // Delivery orders that are not tracked yet, or are still active, start dispatch tracking.
                    dispatchTracker.startTracking(order)
                    // When tracking is started, the state carries the dispatch status but no
                    // handoff display. startTracking is called again on each emission that matches
                    // this case.
                    state = TrackingState(order, null, dispatchStatus)
                } else {
                    // Any remaining order, such as a delivery whose dispatch has reached a
                    // terminal state, gets both the handoff display and the dispatch status.
                    state = TrackingState(order, display, dispatchStatus)
                }
                downstream.emit(state)
            }
        }
    }
}

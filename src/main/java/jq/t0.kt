/*
 * Runs one of four suspend handlers, picked by `kind`, and reads the untyped constructor slots by
 * casting them to the types that handler expects. Kind 0 builds a session-start event from the
 * gate, the details object and the collection state of two subscribers, then sends it and logs any
 * runtime failure. Kinds 1 and 2 take the first queued checkout or subscription event and post a
 * snackbar message, a callback or both, while any other kind takes the last restaurant event. A
 * slot filled with the wrong type throws ClassCastException when the handler runs, and every path
 * returns Unit.
 */
package jq

import android.content.Context
import android.util.Log
import checkout.CheckoutCallbacks
import checkout.CheckoutEvent
import checkout.CheckoutMessages
import checkout.CheckoutScreenState
import app.checkout3.CheckoutScreens
import checkout.ContextActionEvent
import checkout.DeletedEvent
import checkout.ErrorEvent
import checkout.ForwardedEvent
import checkout.InfoEvent
import checkout.NoticeEvent
import app.runtime.MutableState as c1_2
import app.session4.c_2
import app.session4.d_2
import app.checkout.errors.ChannelClosedEvent
import app.checkout.errors.ChannelErrorEvent
import app.checkout.errors.DispatchRestaurantViewModel
import restaurant.RestaurantEvent
import restaurant.RestaurantEventHandler
import snackbar.InfoSnackbarMessage
import app.compose3.SnackbarMessage
import app.cart4.SessionEventsEmitter
import app.cart4.SubscriptionActive
import app.cart4.SubscriptionEvent
import subscription.SubscriptionEventQueue
import app.cart4.SubscriptionInactive

// Holds four unrelated event handlers; `kind` selects which one runs and how the captured values are read.
class t0(
    private val pending: Any?,
    private val receiver: Any?,
    private val source: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val state: Any?,
    private val callback: Any?,
    private val kind: Int,
) {
    /**
     * Builds a kind 2 instance: eventsState goes to receiver, emitter to source, message to
     * firstArg, actionLabel to secondArg, eventQueue to state and onInactive to callback; pending
     * stays null because handleSubscriptionEvents never reads it.
     */
    constructor(
        eventsState: c1_2<*>,
        emitter: SessionEventsEmitter,
        message: String,
        actionLabel: String,
        eventQueue: SubscriptionEventQueue,
        onInactive: Function0<*>,
    ) : this(null, eventsState, emitter, message, actionLabel, eventQueue, onInactive, 2)

    /**
     * Builds a kind 0 instance, with gate in receiver and details in state; startSession reads no
     * other slot.
     */
    constructor(gate: v0_2, details: p0_2) : this(null, gate, null, null, null, details, null, 0)

    /**
     * Any value outside 0..2, such as 3 or -1, falls through to handleCartErrors.
     */
    suspend fun invoke(): Any? = when (kind) {
        0 -> startSession()
        1 -> handleCheckoutEvents()
        2 -> handleSubscriptionEvents()
        else -> handleCartErrors()
    }

    private suspend fun startSession(): Any? {
        val gate = receiver as v0_2
        // Nothing is built or sent when the check on gate fails.
        if (!v0_2.a(gate)) {
            return Unit
        }
        val installationId = z_2.a(gate.b)
        val firebaseApp = gate.a
        val wrapper = state as p0_2
        val settings = gate.c
        val subscribers = c_2.b()
        val performance = subscribers[d_2.PERFORMANCE]
        // Three-way mapping: no PERFORMANCE subscriber gives COLLECTION_SDK_NOT_INSTALLED, one
        // whose J() returns true gives COLLECTION_ENABLED, and any other gives
        // COLLECTION_DISABLED.
        val performanceState = when {
            performance == null -> j_2.COLLECTION_SDK_NOT_INSTALLED
            performance.a.J() -> j_2.COLLECTION_ENABLED
            else -> j_2.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[d_2.CRASHLYTICS]
        val crashlyticsState = when {
            crashlytics == null -> j_2.COLLECTION_SDK_NOT_INSTALLED
            crashlytics.a.J() -> j_2.COLLECTION_ENABLED
            else -> j_2.COLLECTION_DISABLED
        }
        // Arguments run in order: the four details fields, the collection states with
        // settings.a(), then both parts of installationId.
        val sessionInfo = z0_2(
            wrapper.a,
            wrapper.b,
            wrapper.c,
            wrapper.d,
            k_2(performanceState, crashlyticsState, settings.a()),
            installationId.a,
            installationId.b
        )
        val event = q0_2(sessionInfo, r0_2.a(firebaseApp))
        // Only RuntimeException is caught, so a failed send is logged and the handler still
        // returns Unit; other throwables propagate to the caller.
        try {
            gate.d.a(event)
        } catch (error: RuntimeException) {
            Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", error)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun handleCheckoutEvents(): Any? {
        val messages = source as CheckoutMessages
        val actionLabel = messages.actionLabel
        val onEvent = secondArg as (CheckoutEvent) -> Unit
        val scaffoldState = (receiver as CheckoutScreenState).scaffoldState
        // Only the first pending event is handled; an empty list returns at once.
        val event = (pending as List<*>).firstOrNull() as CheckoutEvent? ?: return Unit
        val channel = scaffoldState.b
        when (event) {
            is ContextActionEvent -> CheckoutScreens.handleContextAction(
                channel,
                messages,
                event,
                firstArg as Function1<*, *>,
                secondArg as Function1<*, *>,
                state as Context
            )
            is ForwardedEvent -> {
                // The event is reported through onEvent before its payload is forwarded.
                onEvent(event)
                (callback as CheckoutCallbacks).onForward(event.payload)
            }
            is NoticeEvent -> {
                // The snackbar is posted before onEvent runs, and the same order holds in the
                // branches below.
                channel.a(InfoSnackbarMessage(messages.noticeMessage, actionLabel))
                onEvent(event)
            }
            is DeletedEvent -> {
                // For example, a name of "Card" posts "Card deleted".
                channel.a(InfoSnackbarMessage(event.name + " deleted", actionLabel))
                onEvent(event)
            }
            is ErrorEvent -> {
                // A null error message falls back to messages.defaultErrorMessage.
                channel.a(
                    SnackbarMessage(event.error.message ?: messages.defaultErrorMessage, actionLabel)
                )
                onEvent(event)
            }
            // InfoEvent is matched by equality rather than by `is`, so it is treated as a single
            // instance.
            InfoEvent -> {
                channel.a(InfoSnackbarMessage(messages.infoMessage, actionLabel))
                onEvent(event)
            }
        }
        return Unit
    }

    private suspend fun handleSubscriptionEvents(): Any? {
        // A null value or an empty list leaves the queue untouched.
        val event = ((receiver as c1_2<*>).value as List<*>).firstOrNull() as SubscriptionEvent?
        if (event != null) {
            val emitter = source as SessionEventsEmitter
            val message = firstArg as String
            val actionLabel = secondArg as String
            val eventQueue = state as SubscriptionEventQueue
            val onInactive = callback as Function0<*>
            when (event) {
                is SubscriptionActive -> {
                    emitter.snackbarHostState.a(SnackbarMessage(message, actionLabel))
                    eventQueue.onEventHandled(event)
                }
                SubscriptionInactive -> {
                    // The queue is told the event is handled before onInactive is called.
                    eventQueue.onEventHandled(event)
                    onInactive.invoke()
                }
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun handleCartErrors(): Any? {
        val actionLabel = source as String
        val eventHandler = firstArg as RestaurantEventHandler
        val snackbarHostState = (pending as DispatchRestaurantViewModel).snackbarHostState
        // Unlike the other handlers, this one reads the last event; an empty list returns at once.
        val errorEvent = ((callback as c1_2<*>).value as List<*>).lastOrNull() as RestaurantEvent?
            ?: return Unit
        when (errorEvent) {
            is ChannelClosedEvent -> {
                // For closed events, receiver supplies the message text, while errors use
                // secondArg.
                snackbarHostState.a(SnackbarMessage(receiver as String, actionLabel))
                eventHandler.onEventHandled(errorEvent)
            }
            is ChannelErrorEvent -> {
                snackbarHostState.a(SnackbarMessage(secondArg as String, actionLabel))
                eventHandler.onEventHandled(errorEvent)
            }
            else -> (state as (RestaurantEvent) -> Unit).invoke(errorEvent)
        }
        return Unit
    }
}

/*
 * Packs many unrelated deferred actions into one Function0 that branches on kind and casts its two
 * captured values to the types that branch needs. The branches cover checkout navigation, contact
 * and elvetro form checks that return a CheckoutValidation, HTTP/2 stream and settings handling,
 * removal from several observer or subscriber lists, and a search through a composition slot
 * table. Many kinds only forward both values to a static function and return its result. The
 * locals streams, matchPosition and i, declared before the when, serve kinds 4, 14 and 27. Kind 4
 * schedules a new kind 5 instance that reads the settings it stores.
 */
package app.checkout3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import callbacks.RewardsCallback
import cart.CartState
import cart.HandoffMode
import com.braze.enums.Channel
import com.braze.images.DefaultBrazeImageLoader
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import common.FieldValidators
import app.ui2.SerialDescriptorBuilders
import contact.ContactFormCallbacks
import details.DetailsViewModel
import java.io.IOException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import options.Option
import options.OptionRow
import rewards.RewardsCoroutine
import rewards.RewardsViewModel
import routes.Route
import ui.ContextExtensions
import ui.ExternalLinks
import ui.NavigationResults
import app.support.FieldError as FieldStatus

/**
 * A value whose type does not match its kind's casts throws ClassCastException when invoke runs,
 * not at construction.
 */
class DispatchLambda : Function0<Any?> {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // The leading argument is not used.
    constructor(ignored: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    /**
     * Fixes kind 23, whose branch casts first to u8.o_2 and second to u8.m; the Boolean is
     * dropped.
     */
    constructor(first: u8.o_2, second: u8.m, unused: Boolean) : this(23, first, second)

    override fun invoke(): Any? {
        var streams: Array<Http2Stream>? = null
        var matchPosition: v3.n_2? = null
        var i = 0
        when (kind) {
            0 -> {
                val onClick = first as Function2<Any?, Any?, Any?>
                val state = second as CheckoutCallbacks
                // Navigation to Route.Checkout is requested before onContinue runs.
                onClick.invoke(Route.Checkout, null)
                state.onContinue.invoke()
                return Unit
            }
            1 -> {
                val scope = first as k1.r_2
                val event = second as ContactState?
                var result: CheckoutValidation = ValidCheckout.result
                // A KnownContact keeps the valid result. A null event fails both type checks and
                // differs from NoContact, so it reaches the NoWhenBranchMatchedException.
                if (event !is KnownContact) {
                    if (event is GuestContact) {
                        val data = event
                        val data1 = data.phone.a
                        val r1 = FieldValidators.validateName(data.firstName.a.b)
                        val r2 = FieldValidators.validateName(data.lastName.a.b)
                        val r3 = FieldValidators.validateEmail(data.email.a.b)
                        val r4 = FieldValidators.validatePhone(data1.b)
                        val valid = FieldStatus.VALID

                        // onPhoneEntered is reached only when all four validators return VALID,
                        // and the valid result is then returned at once.
                        if (r1 == valid && r2 == valid && r3 == valid) {
                            if (r4 == valid) {
                                (scope.b as ContactFormCallbacks).onPhoneEntered(data1.b)
                                return result
                            }
                        }
                        // Holds all four results, valid ones included. For example, a bad first
                        // name with the other fields valid still yields ContactErrors(bad, VALID,
                        // VALID, VALID).
                        result = ContactErrors(r1, r2, r3, r4)
                    } else {
                        if (event != NoContact) {
                            throw NoWhenBranchMatchedException()
                        }
                        result = IncompleteCheckout.result
                    }
                }
                return result
            }
            2 -> {
                val errors = first as ElvetroForm?
                val state = second as CartState
                val cart = state.cart
                var result: CheckoutValidation = ValidCheckout.result
                // Only elvetro carts are checked; other handoff modes are always valid. A null
                // form counts as incomplete.
                if (cart.handoffMode == HandoffMode.ELVETRO) {
                    if (errors == null) {
                        result = IncompleteCheckout.result
                    } else {
                        val map = errors.fields

                        val entries = ArrayList<Pair<Any?, FieldStatus>>(map.size)

                        for (entry in map.entries) {
                            val value: FieldStatus
                            // A required field is VALID only when its text is non-null and
                            // u30.k_2.E rejects it; otherwise it is EMPTY. Optional fields are
                            // always VALID, so any error entry is EMPTY.
                            if (entry.value.isRequired) {
                                val text = entry.value.value.a.b
                                value = if (text != null && !u30.k_2.E(text)) {
                                    FieldStatus.VALID
                                } else {
                                    FieldStatus.EMPTY
                                }
                            } else {
                                value = FieldStatus.VALID
                            }
                            entries.add(Pair(entry.key, value))
                        }

                        val filtered = ArrayList<Pair<Any?, FieldStatus>>()
                        for (entry in entries) {
                            if (entry.second != FieldStatus.VALID) {
                                filtered.add(entry)
                            }
                        }

                        // Keys come from a map, so each appears at most once. For required fields
                        // a with text and b with null text, the result maps only b to EMPTY.
                        if (filtered.isNotEmpty()) {
                            result = ElvetroErrors(filtered.toMap())
                        }
                    }
                }
                return result
            }
            3 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                // An IOException from connection.a.d is logged, and stream.d then gets
                // PROTOCOL_ERROR with the cause. A second IOException from that call is dropped,
                // so this branch always returns Unit.
                try {
                    connection.a.d(stream)
                } catch (e: IOException) {
                    Platform.b.h(4, "Http2Connection.Listener failure for ${connection.c}", e)
                    try {
                        stream.d(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            4 -> {
                val runner = first as Http2Connection.ReaderRunnable
                val incomingSettings = second as Settings
                val settingsRef = Ref.ObjectRef<Settings>()

                val connection = runner.`this$0`
                val delta: Long

                // The lock on connection.w is taken before the lock on connection. The write
                // through connection.w.a stays under the outer lock after the inner one is
                // released.
                synchronized(connection.w) {
                    synchronized(connection) {
                        val oldSettings = connection.r
                        val newSettings = Settings()
                        // The old settings are applied first and the incoming ones last, so
                        // incoming values overwrite matching old ones in the copy.
                        newSettings.b(oldSettings)
                        newSettings.b(incomingSettings)
                        settingsRef.element = newSettings
                        // The delta is the change in the a() value. For old 65535 and new 131072
                        // it is 65537; a smaller new value gives a negative delta.
                        delta = newSettings.a().toLong() - oldSettings.a()
                        // Streams are snapshotted only when the delta is non-zero and connection.b
                        // has entries, so the loop below is otherwise skipped.
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streams = connection.b.values.toTypedArray()
                        }
                        connection.r = settingsRef.element
                        // The kind 5 task gets the same settingsRef, so it later reads the merged
                        // settings stored here.
                        TaskQueue.c(
                            connection.j,
                            "${connection.c} onSettings",
                            0L,
                            DispatchLambda(5, connection, settingsRef),
                            6
                        )
                    }
                    try {
                        connection.w.a(settingsRef.element)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        // A failure while writing the settings passes PROTOCOL_ERROR twice, with
                        // the cause, to connection.a.
                        connection.a(errorCode, errorCode, e)
                    }
                }

                // Each stream is updated after both connection locks are released, under its own
                // monitor. Waiters are woken only when the delta is positive; a negative delta
                // reduces stream.e silently.
                val streamArray = streams
                if (streamArray != null) {
                    val length = streamArray.size
                    while (i < length) {
                        val stream = streamArray[i]
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                            i++
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val connection = first as Http2Connection
                val settingsRef = second as Ref.ObjectRef<Settings>
                // Passes the connection and the merged settings that kind 4 stored in the shared
                // reference.
                connection.a.b(connection, settingsRef.element)
                return Unit
            }
            // Like kinds 7 to 9, 17, 20, 21, 24 to 26, 28 and the else branch, this forwards both
            // values, cast to nullable types, to a static function and returns its result
            // unchanged.
            6 -> return com.braze.triggers.managers.a_2.a(first as String?, second as z7.d_2?)
            7 -> return com.braze.triggers.managers.a_2.a(first as com.braze.triggers.actions.a_2?, second as String?)
            8 -> return com.braze.triggers.managers.b_2.a(first as String?, second as Map<*, *>?)
            9 -> return com.braze.triggers.managers.f_2.a(first as com.braze.triggers.events.b_2?, second as Ref.ObjectRef<*>?)
            10 -> {
                val triggerManager = first as DetailsViewModel
                val context = second as Context
                // The link is read before the activity lookup; when findActivity returns null,
                // nothing is opened.
                val triggerUri = triggerManager.repository.current().link
                val activity = ContextExtensions.findActivity(context)
                if (activity != null) {
                    ExternalLinks.open(activity, triggerUri)
                }
                return Unit
            }
            11 -> {
                val digitCountRef = first as Ref.IntRef
                val input = second as q40.f_2
                // Builds text only, with no exception thrown here; a count of 3 gives text
                // beginning "Only found 3 digits in a row".
                return "Only found ${digitCountRef.element} digits in a row, but need to parse ${input.b()}"
            }
            12 -> {
                val context = first as u8.m
                val viewModel = second as RewardsViewModel
                // Registers a kind 2 RewardsCallback for results stored under "isCartCreatedKey".
                NavigationResults.observe(context, "isCartCreatedKey", RewardsCallback(viewModel, 2))
                return Unit
            }
            13 -> {
                val vm = first as RewardsViewModel
                val dialogState = second as h3.c1_2
                // The reward is read before the coroutine is launched, and the dialog state is set
                // to false after the launch call returns.
                val prize: Redeemable = vm.newReward
                a40.k0_2.s(l8.v0_2.k(vm), null, null, RewardsCoroutine(vm, prize, null, 1), 3)
                dialogState.setValue(java.lang.Boolean.FALSE)
                return Unit
            }
            14 -> {
                val owner = first as r2.i1_2?
                var snapshot = second as d5.g_2?
                if (owner != null) {
                    // A null owner returns the given snapshot unchanged. With no functions in
                    // owner.c, owner.b is reused as it is; otherwise each function runs in list
                    // order on one r2.r0_2 wrapper, and the wrapper's b becomes the result.
                    val factories = owner.c
                    val sharedSnapshot = if (factories.isEmpty()) {
                        owner.b
                    } else {
                        val delegateSnapshot = r2.r0_2(owner.b)
                        val size = factories.size
                        while (i < size) {
                            (factories[i] as Function1<Any?, Any?>).invoke(delegateSnapshot)
                            i++
                        }
                        delegateSnapshot.b
                    }
                    // The result is stored back into owner.b even when null, but a null result
                    // returns the given snapshot instead.
                    owner.b = sharedSnapshot
                    if (sharedSnapshot != null) {
                        snapshot = sharedSnapshot
                    }
                }
                return snapshot
            }
            15 -> {
                val clickData = first as d5.e_2
                val context = second as androidx.compose.ui.platform.d1_2
                // Only d5.t_2 and d5.s_2 actions do anything; any other type or a null action
                // returns Unit at once.
                val action = clickData.a as d5.u_2?
                if (action is d5.t_2) {
                    val callback = action.c
                    if (callback != null) {
                        callback.a(action)
                    } else {
                        // With no callback, action.a is opened as a VIEW intent.
                        // ActivityNotFoundException becomes an IllegalArgumentException that the
                        // outer catch drops, so a failed open has no visible effect.
                        try {
                            val url = action.a
                            try {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                                context.a.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException(com.google.protobuf.p0_2.E('.', "Can't open ", url), e)
                            }
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }
                } else if (action is d5.s_2) {
                    val callback = action.c
                    if (callback != null) {
                        callback.a(action)
                    }
                }
                return Unit
            }
            16 -> {
                val networkState = first as l2.o_2?
                val connectivityManager = second as ConnectivityManager
                // Removal and the emptiness check run under the same lock on ra.h_2.b, so another
                // thread can't register between them.
                synchronized(ra.h_2.b) {
                    val observers = ra.h_2.c
                    observers.remove(networkState)
                    // The callback is dropped once the last observer is gone.
                    if (observers.isEmpty()) {
                        val tracer = na.y_2.c()
                        val androidSystemMonitor = ra.i_2.a
                        connectivityManager.unregisterNetworkCallback(ra.h_2.a)
                        ra.h_2.f = null
                        ra.h_2.d = null
                        // Clearing f and d and resetting e leaves the shared fields as they are
                        // before any registration.
                        ra.h_2.e = false
                    }
                }
                return Unit
            }
            17 -> return com.braze.events.b_2.a(first as Class<*>?, second as Set<*>?)
            18 -> {
                val serialName = first as String
                val serializer = second as s40.f_2
                // Builds a descriptor named serialName with kind u40.c_2.c, no type parameter
                // descriptors, and a builder from s40.e_2 for the serializer.
                return SerialDescriptorBuilders.build(
                    serialName,
                    u40.c_2.c,
                    arrayOf<SerialDescriptor>(),
                    s40.e_2(serializer, 0)
                )
            }
            19 -> {
                val eventSubscriberKey = first as sa.b_2
                val callback = second as sa.a_2
                val queue = eventSubscriberKey.a
                synchronized(queue.c) {
                    // queue.d() runs only when this call removed the callback and the list is then
                    // empty; removing an absent callback changes nothing.
                    val removed = queue.d.remove(callback)
                    if (removed && queue.d.isEmpty()) {
                        queue.d()
                    }
                }
                return Unit
            }
            20 -> return UriAction.g(first as Uri?, second as Bundle?)
            21 -> return BrazeActionParser.j(first as Channel?, second as Uri?)
            22 -> {
                val outerDisposable = first as OptionRow
                val innerObserver = second as Option
                // Passes the option to the row's onSelect callback and returns Unit.
                outerDisposable.onSelect.invoke(innerObserver)
                return Unit
            }
            23 -> {
                val subscriptions = first as u8.o_2
                val subscription = second as u8.m
                synchronized(subscriptions.a) {
                    val shared = subscriptions.b
                    val map = shared.value as Iterable<*>
                    // Keep the entries in front of the given one.
                    val filtered = ArrayList<Any?>()
                    for (item in map) {
                        // Entries are compared with ==. When the given entry is absent, every
                        // entry is kept. For [a, b, c] and b, the result is [a], so entries after
                        // the match are dropped too.
                        if (item as u8.m? == subscription) {
                            break
                        }
                        filtered.add(item)
                    }
                    // The new list is written through shared.k while the lock on subscriptions.a
                    // is still held.
                    shared.k(null, filtered)
                }
                return Unit
            }
            24 -> return DefaultBrazeImageLoader.d(first as Map.Entry<*, *>?, second as Uri?)
            25 -> return DefaultBrazeImageLoader.b(first as String?, second as DefaultBrazeImageLoader?)
            26 -> return StepData.e(first as IntRange?, second as StepData?)
            27 -> {
                val startGroup = first as v3.i_2
                val search = second
                val group = startGroup.a
                val table = group.c
                val reader = table.h()
                var index = 0
                // Find the first group or slot that holds the searched value.
                try {
                    outerLoop@ while (index < table.b) {
                        // A group is matched by its key, and each of its slots by value. A match
                        // is either the searched object itself or an h3.y1 whose a is that object,
                        // always by identity.
                        if (reader.l(index)) {
                            val key = reader.n(index)
                            if (key === search || (if (key is h3.y1) key.a else null) === search) {
                                matchPosition = v3.n_2(index, null)
                                break@outerLoop
                            }
                        }
                        val groups = reader.b
                        val groupStart = h3.g2_2.c(groups, index)
                        val next = index + 1
                        // Group entries are five ints apart, so the next group's start sits at
                        // next * 5 + 4. For a start of 10 and a next start of 14, slots 0 to 3 are
                        // checked; the last group uses reader.e as its end.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - groupStart
                        var slot = 0
                        while (slot < slotCount) {
                            val item = reader.h(index, slot)
                            if (item === search || (if (item is h3.y1) item.a else null) === search) {
                                matchPosition = v3.n_2(index, slot)
                                break@outerLoop
                            }
                            slot++
                        }
                        index = next
                    }
                } finally {
                    // Runs in finally, so reader.c() is called whether the loop breaks on a match,
                    // ends or throws.
                    reader.c()
                }
                val pos = matchPosition
                val elements: List<Any?>
                if (pos != null) {
                    val groupIndex = pos.a
                    val slotIndex = pos.b
                    val positionReader = table.h()
                    val path = try {
                        // A second reader computes the path to the match and is released in
                        // finally as well.
                        v3.c_2.c(positionReader, groupIndex, slotIndex)
                    } finally {
                        positionReader.c()
                    }
                    // The path is combined with group.E(); with no match, the result wraps an
                    // empty list.
                    elements = m10.e_2.Y(path, group.E())
                } else {
                    elements = emptyList()
                }
                return v3.a_2(elements)
            }
            28 -> return com.braze.managers.g0_2.a(first as com.braze.managers.g0_2?, second as Int?)
            else -> return com.braze.managers.h1_2.a(
                first as com.braze.events.internal.t_2?,
                second as com.braze.managers.d1_2?
            )
        }
    }
}

package app.tasks2

import android.location.Location
import app.completion.CompletionHandler
import app.dragcallbacks.DragCallback
import app.dragstate.DragDistance
import app.dragupdates.DragUpdate
import app.execution.TaskRunner
import app.fileevents.FileEventListener
import app.flowops.StartingFlow
import app.lifecycle.TaskHooks
import app.queue.MessageQueueConsumer
import app.reorder.DragEventSender
import app.reorder.DragGestureHandler
import app.reorder.DragListState
import app.reorder.DragStartListener
import app.socket.HeartbeatSettings
import app.statefilters.StateFilter
import app.versioning.VersionFilter
import com.apollographql.apollo.api.ApolloRequest
import java.io.File
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/*
 * Cut verbatim from SuspendTaskLambda.kt (hmerged): the kinds that only library internals build (websocket
 * client send/heartbeat 0/9, DataStore read/update/file watch 1-3, routing ETA 4, navigation back-stack transition 6,
 * Apollo request execution 7/8, worker hooks 10, reorderable-list drag 11, Coil image request 14) and their two
 * typed constructors. Stays out of the build (pending-new.txt).
 */
public class SuspendTaskLambda(
  public var firstArg: Any?,
  public var secondArg: Any?,
  public val thirdArg: Any?,
  public val resumeKind: Int,
) : suspend (Any?) -> Any? {
  /**
   * Kind 2: the store goes in secondArg and the transform in thirdArg.
   */
  public constructor(store: v7.z_2, transform: suspend (Any?) -> Any?) : this(null, store, transform, 2)

  /**
   * Kind 9: the client goes in firstArg and the settings in thirdArg.
   */
  public constructor(settings: HeartbeatSettings, client: SocketClient) : this(client, null, settings, 9)

      0 -> {
        val sender = (firstArg as SocketClient).connection.session as l50.k_2
        val name = secondArg as String
        val payload = thirdArg as kotlinx.serialization.json.c_2
        val message = EventMessage()
        message.event = name
        message.payload = payload
        sender.b(message, SocketMessage::class)
        return Unit
      }
      1 -> {
        val store = thirdArg as v7.z_2
        val collector = argument as FlowCollector<Any?>
        val startState = withContext(store.c.coroutineContext, v7.m(store, null, 2))
        // Only a v7.d_2 start state emits an initial value; v7.i0_2 ends the flow with nothing
        // emitted, and v7.u0_2 rethrows its stored error.
        when (startState) {
          is v7.d_2 -> collector.emit(startState.b)
          is v7.f1_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          is v7.u0_2 -> throw startState.b
          is v7.i0_2 -> return Unit
          is v7.t0 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          else -> throw NoWhenBranchMatchedException()
        }
        val cacheFlow = store.h.a as MutableStateFlow<*>
        val onStart = v7.m(store, null, 0)
        val started = StartingFlow(2, onStart, cacheFlow)
        val stateFiltered = d40.b0_2(started, 3, StateFilter(2, null, 9))
        val versionFiltered = d40.b0_2(stateFiltered, 2, VersionFilter(startState, null, 29))
        val mapped = d40.l_2(versionFiltered, 5)
        val updates = d40.x_2(mapped, CompletionHandler(store, null))
        collector.emitAll(updates)
        return Unit
      }
      2 -> {
        val store = secondArg as v7.z_2
        val scope = argument as CoroutineScope
        val ack = CompletableDeferred<Any?>()
        var state = store.h.a()
        if (state is v7.d_2) {
          state = v7.t0(state.a)
        }
        val transform = thirdArg as suspend (Any?) -> Any?
        val update = v7.l0_2(transform, ack, state, scope.coroutineContext)
        val actor = store.l
        val result = actor.c.trySend(update)
        // A closed channel rethrows its close cause, or a ClosedSendChannelException if it was
        // closed without one; any other failed send then fails the check below.
        result.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
        check(result.isSuccess)
        // The consumer is started only by the first pending message.
        if ((actor.d.b as AtomicInteger).getAndIncrement() == 0) {
          actor.a.launch(block = MessageQueueConsumer(actor, null, 14))
        }
        // The caller stays suspended until the queue consumer completes ack with the result of the
        // transform.
        return ack.await()
      }
      3 -> {
        val scope = argument as ProducerScope<Unit>
        val file = thirdArg as File
        val listener = FileEventListener(27, file, scope)
        // A file with no parent directory throws here before anything is registered.
        val parentFile = file.parentFile!!
        val path = parentFile.canonicalFile.path
        // The observer map is shared by every watched file and keyed by the canonical parent path,
        // so it is only touched under the lock.
        synchronized(v7.s0_2.b) {
          val observers = v7.s0_2.c
          val observer = observers.getOrPut(path) { v7.s0_2(path) } as v7.s0_2
          observer.a.add(listener)
          // Watching starts only when the first listener joins a directory, so each directory gets
          // one watcher.
          if (observer.a.size == 1) {
            observer.startWatching()
          }
        }
        val handle = b40.c_2(1, path, listener)
        // One Unit is sent at once, so a collector gets a signal before any file event arrives.
        scope.send(Unit)
        // Keeps the producer open until the channel closes, then runs the cleanup built from
        // handle.
        scope.awaitClose(q40.p_2(handle, 28))
        return Unit
      }
      4 -> {
        val origin = secondArg as Location
        val destination = thirdArg as Location
        return suspendCancellableCoroutine<Any?> { continuation ->
          try {
            val callback = k40.b_2(continuation)
            val travelModes = EnumSet.of(c10.i_2.CAR)
            c10.p_2.e(origin, destination, travelModes, callback)
          } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
          }
        }
      }
      6 -> {
        val backStack = secondArg as h3.c1_2
        // Needs at least two entries; the entry just below the top, the one a back step would
        // reveal, gets the progress.
        if ((backStack.value as List<*>).size > 1) {
          val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as u8.m
          val transitionState = firstArg as c2.e1_2
          val progress = (thirdArg as h3.k2_2).g()
          transitionState.M(progress, entry)
        }
        return Unit
      }
      7 -> {
        val client = firstArg as com.apollographql.apollo.ApolloClient
        val request = secondArg as ApolloRequest
        val engine = client.a
        val builder = request.c()
        val defaults = client.b
        val extraContext = client.e
        val executionContext = vi.a_2.b(defaults, extraContext).a(client.h).a(builder.c)
        builder.c = executionContext
        builder.d = builder.d ?: null
        builder.g = builder.g ?: null
        builder.h = builder.h ?: null
        builder.f = builder.f ?: null
        // A null list is treated as empty, and the values are copied into a new list.
        builder.e = buildList {
          addAll(emptyList())
          addAll(builder.e ?: emptyList())
        }
        builder.i = builder.i ?: null
        builder.j = builder.j ?: null
        builder.k = client.g
        val finalRequest = builder.b()
        // Order matters: the first interceptor is called directly, and the rest are handed on from
        // index 1, so client.i always runs last.
        val interceptors = buildList {
          addAll(engine.b)
          addAll(engine.c)
          addAll(engine.d)
          add(ed.f_2())
          addAll(engine.e)
          add(client.i)
        }
        check(interceptors.size > 0)
        val responses = (interceptors[0] as ed.b_2).a(
          finalRequest,
          com.google.android.gms.common.api.internal.r0_2(interceptors, 1, 2),
        )
        val scope = thirdArg as ProducerScope<Any?>
        responses.collect(d40.s_2(scope, 1))
        return Unit
      }
      8 -> {
        val client = secondArg as com.apollographql.apollo.ApolloClient
        val scope = argument as ProducerScope<Any?>
        val listeners = client.f.iterator()
        // client.f must be empty before the request. The finally block checks it again even when
        // the request fails, and an exception thrown there replaces the one in flight.
        if (listeners.hasNext()) {
          throw com.google.protobuf.p0_2.D(listeners)
        }
        try {
          val request = thirdArg as ApolloRequest
          // Runs kind 7 in the client.b.a context, with the client as firstArg and the producer
          // scope as thirdArg.
          withContext(client.b.a, SuspendTaskLambda(client, request, scope, 7))
        } finally {
          val remaining = client.f.iterator()
          if (remaining.hasNext()) {
            throw com.google.protobuf.p0_2.D(remaining)
          }
        }
        return Unit
      }
      9 -> {
        val interval = (thirdArg as HeartbeatSettings).intervalMillis
        val scope = argument as CoroutineScope
        // An interval of zero or less disables pings. Otherwise the first ping goes out at once;
        // with 15000 ms, pings go out at 0 s, 15 s and 30 s.
        if (interval <= 0L) {
          return Unit
        }
        while (scope.isActive) {
          (firstArg as SocketClient).outbox().offer(PingMessage)
          delay(interval)
        }
        return Unit
      }
      10 -> {
        val hooks = secondArg as TaskHooks
        try {
          // onFinish runs even if onStart or execute throws. If onStart throws, execute is
          // skipped.
          hooks.onStart?.invoke()
          (thirdArg as TaskRunner).execute(hooks)
        } finally {
          hooks.onFinish?.invoke()
        }
        return Unit
      }
      11 -> {
        val pointerScope = argument as n4.c0_2
        val distance = DragDistance(13)
        val listState = secondArg as DragListState
        val startListener = DragStartListener(listState, 0)
        val callback = DragCallback(distance, 4)
        val channel = thirdArg as c40.m
        // The end and cancel senders share one channel and one distance; only their last argument,
        // 0 or 1, differs.
        val endSender = DragEventSender(channel, distance, 0)
        val cancelSender = DragEventSender(channel, distance, 1)
        val dragUpdate = DragUpdate(2, distance, channel)
        f2.g3_2.d(
          pointerScope,
          DragGestureHandler(startListener, callback, dragUpdate, cancelSender, endSender, null),
        )
        return Unit
      }
      14 -> {
        val request = thirdArg as pb.i_2
        val imageLoader = secondArg as za.r_2
        val scope = argument as CoroutineScope
        val job = scope.async(
          imageLoader.a.c.value as CoroutineContext,
          block = za.p_2(imageLoader, request, null, 1),
        )
        return za.m.d(request, job).a().await()
      }
}

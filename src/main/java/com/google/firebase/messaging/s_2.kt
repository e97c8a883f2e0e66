/*
 * A Runnable that packs one of 29 actions into a single class: the integer a chooses the action,
 * and b and c are its two arguments. Each branch of run() casts b and c to the types that action
 * needs. The actions include completing task and future results, creating GL-backed camera
 * surfaces, registering or removing listeners and observers, running work on set threads or
 * queues, and shutting down a camera runtime. The class keeps no state of its own beyond its three
 * fields, and each call to run() performs its action again. If b or c does not match a branch's
 * casts, run() throws ClassCastException.
 */
package com.google.firebase.messaging

import backnavigation.BackDispatcher
import activity.HostActivity
import analytics.EventLogger
import analytics.EventRegistry
import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.SurfaceTexture
import android.os.StrictMode
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.credentials.playservices.controllers.CredentialProviderController
import audio.AudioDevice
import callback.ResultCallback
import camera.CameraConfig
import camera.CameraListener
import camera.CameraRuntime
import camera.HandlerExecutor
import camera.PendingRequest
import camera.SemanticsLabels
import changes.ChangeSet
import com.bumptech.glide.f_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import components.DeferredProvider
import components.LazyProviderSet
import concurrent.CallableFuture
import concurrent.PriorityThreadFactory
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import device.DeviceController
import dispatch.CallbackRunnable
import effects.SurfaceProcessor
import effects.TextureReleaseCallback
import app.camera.usecase.ResolvedFeatureGroup
import futures.ResultCompleter
import futures.SettableResult
import creators.GlUtil
import inject.Provider
import inject.ProviderHandler
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import lifecycle.LifecycleCallback
import listeners.ChangeListener
import listeners.ListenerRegistry
import output.OutputCallback
import output.OutputSurface
import pipeline.CameraIdSource
import pipeline.PresenceTracker
import playback.PlaybackSession
import serial.SerialQueue
import sessions.SessionCallback
import sessions.SessionHandle
import sessions.SessionRegistry
import signals.Resumable
import signals.ResumableImpl
import signals.Waiter
import state.ChangeObserver
import state.ListenerHost
import state.ObserverScope
import state.ObserverScopeImpl
import state.StateToken
import strictmode.Violation
import status.StatusObserver
import tasks.TaskHolder
import ui.StateHolder
import ui.StateObserver
import util.Logger2
import work.WorkTracker

/**
 * Construction accepts any values; a mismatch between a and the types of b and c only shows up
 * when run() is called.
 */
class s_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {
    override fun run() {
        // Values 0 through 28 each have their own branch, and any other value of a, including
        // negatives, falls through to the else branch, which expects a Map.Entry and a ChangeSet.
        when (a) {
            0 -> {
                // Runs the task and completes the TaskCompletionSource with its result or failure.
                val worker = b as t_2
                val completer = c as TaskCompletionSource<Any?>
                // Only Exception reaches setException; an Error thrown by the task leaves run()
                // and the TaskCompletionSource is never completed here.
                try {
                    val result = worker.a()
                    completer.setResult(result)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            1 -> {
                // Creates a SurfaceTexture for the request and hands its Surface to the requester.
                val processor = b as SurfaceProcessor
                val pendingRequest = c as PendingRequest
                // The count goes up before the GL checks, so it has already changed if either
                // check throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val isPrimary = pendingRequest.isPrimary
                val size: Size = pendingRequest.resolution
                
                // Both checks run before the SurfaceTexture is built, because a SurfaceTexture
                // binds to the texture name in the GL context of the calling thread, so this must
                // run on the renderer's GL thread after the renderer is set up.
                GlUtil.checkInitialized((renderer.initialized as AtomicBoolean), true)
                GlUtil.checkGlThread((renderer.glThread as Thread))
                
                // Primary and secondary requests each get their own texture name from the
                // renderer, so the two inputs can stream at the same time.
                val textureName = if (isPrimary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureName)
                // The producer's buffers take the requested resolution; for a 1920x1080 request,
                // frames arrive as 1920x1080 buffers.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                
                // The release callback holds both the texture and the surface, so both can be
                // released together once the requester is done with the surface; it runs on the GL
                // executor.
                pendingRequest.provideSurface(surface, processor.glExecutor, TextureReleaseCallback(processor, texture, surface))
                
                // In this branch, only the secondary texture gets a frame-available listener, and
                // it is delivered on the processor's GL handler; the primary texture is just
                // stored.
                if (isPrimary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            2 -> {
                // Obtains the output surface and registers it with the renderer.
                val processor = b as SurfaceProcessor
                val outputSurface = c as OutputSurface
                // The returned Surface is registered with the renderer and then stored under its
                // OutputSurface key, so later code can find the Surface that was registered for
                // that output.
                val surface = outputSurface.getSurface(processor.glExecutor, OutputCallback(1, processor, outputSurface))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(outputSurface, surface)
            }
            3 -> {
                // Adds a lifecycle observer for the back dispatcher.
                val hostActivity = b as HostActivity
                val backDispatcher = c as BackDispatcher
                // The observer receives both the dispatcher and the activity, so it can act on the
                // dispatcher as the activity's lifecycle changes.
                hostActivity.getLifecycle().addObserver(LifecycleCallback(1, backDispatcher, hostActivity))
            }
            4 -> {
                // Logs the strict mode violation and rethrows it.
                val message = b as String
                val violation = c as Violation
                // The log call comes before the throw, so the violation is recorded even though
                // the throw then ends run() and reaches whatever thread or handler is running
                // this.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }
            5 -> {
                // Marks the scheduled job as finished.
                val jobService: JobService = b as JobInfoSchedulerService
                val jobParameters = c as JobParameters
                val firebaseJobServiceCallback = JobInfoSchedulerService.a
                // Passing false as wantsReschedule tells the scheduler that the job is complete
                // and should not be run again.
                jobService.jobFinished(jobParameters, false)
            }
            6 -> {
                // Cancels both scopes.
                val objectRef1 = b as Ref.ObjectRef<*>
                val objectRef2 = c as Ref.ObjectRef<*>
                // Both scopes are cancelled with a null cause; the second cancel runs only if the
                // first call returns normally.
                CoroutineBuilders.cancelScope((objectRef1.element as CoroutineScope), null)
                CoroutineBuilders.cancelScope((objectRef2.element as CoroutineScope), null)
            }
            7 -> {
                // Logs the button event.
                val eventName = b as String
                val str = c as String
                val configContainer = EventRegistry.registeredEvents
                // Spreading an empty FloatArray passes no extra float values to the logger.
                EventLogger.logEvent(eventName, str, *FloatArray(0))
            }
            8 -> {
                // Resumes the waiter with Unit.
                val resumable = b as Resumable
                val completer = c as Waiter
                val result = Unit
                (resumable as ResumableImpl).resume(completer, result)
            }
            9 -> {
                // Collects the resolved features into a set.
                val rootTelemetryDataCallback = b as ResolvedFeatureGroup?
                val cameraConfig = c as CameraConfig
                val tokens = HashSet<Any?>()
                if (rootTelemetryDataCallback != null) {
                    tokens.addAll(rootTelemetryDataCallback.features)
                }
                cameraConfig.listener
            }
            10 -> {
                // Sets the delegate once and passes it to the pending handler.
                val deferredProvider = b as DeferredProvider
                val containerHolder = c as Provider<*>
                // Any delegate other than the NOT_PROVIDED sentinel means a value was already
                // provided, so a second call throws before anything changes.
                if (deferredProvider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val registering: ProviderHandler
                // The pending handler is read and cleared, and the delegate set, together under
                // the provider's monitor, so code synchronizing on the same provider never sees
                // one change without the other.
                synchronized(deferredProvider) {
                    registering = deferredProvider.pendingHandler
                    deferredProvider.pendingHandler = null
                    deferredProvider.delegate = containerHolder
                }
                // The handler is called after the lock is released, with the same provider that
                // was just stored as the delegate.
                registering.handle(containerHolder)
            }
            11 -> {
                // Queues the provider until the values exist, otherwise adds its value directly.
                val lazySet = b as LazyProviderSet
                val provider = c as Provider<*>
                synchronized(lazySet) {
                    // A null values list means the set has not been resolved yet, so the provider
                    // waits in the pending list; once values exist, get() is called at once, still
                    // under the set's lock.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.values.add(provider.get())
                    }
                }
            }
            12 -> {
                // Runs the runnable on the executor.
                val executor = b as Executor
                val runnable = c as java.lang.Runnable
                executor.execute(runnable as java.lang.Runnable)
            }
            13 -> {
                // Refreshes the holder if the token is still the active one.
                val stateHolder = b as StateHolder
                val jobScheduler = c as StateToken?
                if (jobScheduler === stateHolder.activeToken) {
                    stateHolder.refresh()
                }
            }
            14 -> {
                // Removes the observer from the scope.
                val observer = b as StateObserver
                val jobListener: ObserverScope = c as ObserverScopeImpl
                // ArrayList.remove(Object) removes only the first equal element, and the observer
                // is taken out of both the owner's entries and the scope's own observer
                // collection.
                val arrayList = jobListener.owner.entries as ArrayList<Any?>
                arrayList.remove(observer)
                jobListener.observers.remove(observer)
            }
            15 -> {
                // Runs the task, then always reports it finished.
                val task = b as Runnable
                val resetWorkClass = c as WorkTracker
                try {
                    task.run()
                } finally {
                    resetWorkClass.onFinished()
                }
            }
            16 -> {
                // Applies the thread priority and StrictMode policy, then runs the runnable.
                val threadFactory = b as PriorityThreadFactory
                val runnable = c as java.lang.Runnable
                // The priority and the policy apply to the thread that is running this branch, so
                // they take effect before the wrapped runnable starts; with a null policy, the
                // thread keeps its current one.
                android.os.Process.setThreadPriority(threadFactory.priority)
                threadFactory.threadPolicy?.let { policy ->
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            17 -> {
                // Completes the future with the callable's result or failure.
                val worker = b as Callable<*>
                val worker2: SettableResult = (c as TaskHolder).future as CallableFuture

                // Like branch 0, only Exception reaches setFailure; the future gets either the
                // call() result or the thrown exception.
                try {
                    val result = worker.call()
                    worker2.setResult(result)
                } catch (e: Exception) {
                    worker2.setFailure(e)
                }
            }
            18 -> {
                // Runs the runnable, then always moves to the next queued one.
                val serialQueue = b as SerialQueue
                val runnable = c as java.lang.Runnable
                // The finally block keeps the serial queue moving: the next queued runnable starts
                // even if this one throws.
                try {
                    runnable.run()
                } finally {
                    serialQueue.runNext()
                }
            }
            19 -> {
                // Registers the status observer.
                val idStatus = b as StatusObserver
                val listenerHost = c as ListenerHost
                listenerHost.register(idStatus)
            }
            20 -> {
                // Stops presence tracking and camera ID collection, shuts down the thread, then completes.
                val runtime = b as CameraRuntime
                val completer = c as ResultCompleter

                val presence: f_2 = runtime.presenceState
                // getAndSet(true) lets only the first run perform this cleanup; later runs skip
                // straight to the thread shutdown, so the tracker reset and the release happen at
                // most once per flag.
                if (!(presence.j as AtomicBoolean).getAndSet(true)) {
                    val tracker = presence.e as PresenceTracker
                    tracker.active = false
                    // The tracker's fields are reset under its lock, so readers holding that lock
                    // see either the old state or the fully cleared one.
                    synchronized(tracker.lock) {
                        tracker.current = null
                        tracker.items = emptyList()
                        tracker.count = 0
                        tracker.pending.clear()
                    }
                    val idSource = presence.f as CameraIdSource
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.")
                    // compareAndSet(true, false) cancels and clears the job only if collection was
                    // still marked active, so a second stop does nothing.
                    if (idSource.collecting.compareAndSet(true, false)) {
                        idSource.collectJob?.cancel(null)
                        idSource.collectJob = null
                    }
                    // release() is called only when isInitialized() reports true.
                    if ((presence.a as Logger2).isInitialized()) {
                        ((presence.a as Logger2).getValue() as DeviceController).release()
                    }
                }

                // Thread teardown does not depend on the flag above; the executor is shut down
                // only when it is a HandlerExecutor, and the handler thread is quit in either
                // case.
                if (runtime.handlerThread != null) {
                    val executor = runtime.executor
                    if (executor is HandlerExecutor) {
                        executor.shutdown()
                    }
                    runtime.handlerThread.quit()
                }

                // The completer is completed with null only after all the steps above return; if
                // any of them throws, it is never completed here.
                completer.complete(null)
            }
            21 -> {
                // Stops the session and the optional second one.
                val session = b as PlaybackSession
                val otherSession = c as PlaybackSession?
                session.stop()
                // The first session must be non-null, while the second is stopped only if present.
                otherSession?.stop()
            }
            22 -> {
                // Registers the camera listener.
                val method = b as CameraListener
                val mediaController = c as ListenerHost
                mediaController.register(method)
            }
            23 -> {
                (b as SemanticsLabels).handleRequest(c as PendingRequest)
            }
            24 -> {
                CredentialProviderController.`$r8$lambda$9zxgFzrHZX_0_0TZgSZasQ7Fc_U`(b as ResultCallback, c)
            }
            25 -> {
                // Notifies every registered listener under the registry lock.
                val registry = b as ListenerRegistry
                val audioDevice = c as AudioDevice
                // Listeners are notified while the registry lock is held, each with the device and
                // false; the loop reads the registry's ArrayList directly, so a listener that
                // changes that list during the loop would cause a ConcurrentModificationException.
                synchronized(registry.lock) {
                    for (listener in registry.listeners as ArrayList<ChangeListener>) {
                        listener.onItemChanged(audioDevice, false)
                    }
                }
            }
            26 -> {
                val sessionRegistry = b as SessionRegistry
                val form = c as SessionHandle
                // Removes this handle from the registry's handles; if it is absent, nothing
                // changes.
                sessionRegistry.handles.remove(form)
            }
            27 -> {
                val executor = b as Executor
                val sessionCallback = c as SessionCallback
                // A null callback throws NullPointerException here, before anything is handed to
                // the executor.
                java.util.Objects.requireNonNull(sessionCallback)
                executor.execute(CallbackRunnable(sessionCallback, 18))
            }
            28 -> {
                val sessionRegistry = b as SessionRegistry
                val completer = c as ResultCompleter
                // Removes this completer from the registry's completers without completing it.
                sessionRegistry.completers.remove(completer)
            }
            else -> {
                // Applies the change set to the observer stored as the entry's key.
                val entry = b as Map.Entry<*, *>
                val changeSet = c as ChangeSet
                // Only the entry's key is used; its value is ignored.
                val observer = entry.key as ChangeObserver
                observer.apply(changeSet)
            }
        }
    }
}

/*
 * Defers a single callback behind a Runnable. Each instance stores an integer taskId plus an
 * untyped target and argument, and run switches on taskId to cast both to the types that branch
 * expects and call into credential controllers, camera, surface rendering, location, image,
 * executor or messaging code. Nothing is type-checked when the object is built, so a target or
 * argument of the wrong type for its id fails with a ClassCastException only when run executes, on
 * whatever thread or executor receives the Runnable. Instances hold no state beyond their three
 * constructor values.
 */
package app.braze.dispatch

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import android.view.ViewGroup
import android.content.Intent
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import callback.CreateCredentialFailure
import callback.CredentialFailure
import callback.CredentialRequestHandler
import app.credentials.TaskContinuation
import camera.CaptureCallbackAdapter
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.e0_2
import com.google.firebase.messaging.j_2
import executor.SequentialExecutor
import function.ValueConsumer
import creators.GlChecks
import images.BitmapCallback
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import json.JsonObject
import kotlin.jvm.internal.Ref
import location.JsonCallback
import app.location.ResultStatus
import location.StatusCallback
import logging.DebugLogger
import merging.MergeMarker
import pipeline.Stage
import pipeline.StageInput
import queue.Dispatcher
import queue.PendingCall
import render.OutputCloseCallback
import render.SurfaceOutput
import render.SurfaceProcessor
import render.SurfaceReleaseCallback
import scheduler.WorkDispatcher
import signin.PublicKeyResult
import signin.SignInFailure
import signin.SignInIntentResult
import surface.OutputEvent
import surface.PendingRequest
import tagging.MergeTag
import tasks.TaskOutcome
import trip.TripStartFailure
import trip.TripStartSuccess

/**
 * taskId picks the branch in run. target is usually the receiver and argument the value passed to
 * it, but some branches differ: id 22 reads its consumer from argument and passes target as the
 * event payload.
 */
class CallbackRunnable(val taskId: Int, val target: Any?, val argument: Any?) :
    Runnable {

    /**
     * Builds the id-27 case, so run later hands pending to the k method of future.
     */
    constructor(future: e0_2?, index: Int, pending: ListenableFuture<*>?) : this(27, future, pending)
    /**
     * Builds the id-24 case, so run later resumes the continuation of task according to status.
     */
    constructor(task: TaskContinuation?, status: ResultStatus?, marker: MergeMarker?, tags: Array<MergeTag>?) : this(24, task, status)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Ids 0 through 28 each have their own branch. Any other value, including negatives, falls
        // to the final branch, which expects a j_2 target and an Intent argument.
        when (taskId) {
            0 -> `DefaultInAppMessageViewWrapper$open$2`.b((target as DefaultInAppMessageViewWrapper), (argument as ViewGroup))
            1 -> CredentialProviderBeginSignInController.`$r8$lambda$iiV54NRfEnK2FGzr_dtO1hfilNE`((target as CredentialProviderBeginSignInController), (argument as Ref.ObjectRef<*>))
            2 -> CredentialProviderBeginSignInController.`$r8$lambda$t4p3b7pm1D0Gh8OG_NQ_LiavpbE`((target as CredentialProviderBeginSignInController), (argument as SignInFailure))
            3 -> CredentialProviderBeginSignInController.`$r8$lambda$fxHdOln6j07zZ3X8RAzRP6xCXrs`((target as CredentialProviderBeginSignInController), (argument as CredentialFailure))
            4 -> CredentialProviderCreatePasswordController.`$r8$lambda$hSbYVe_uh46rxGV4Nmqq4LhWwvg`((target as CredentialProviderCreatePasswordController), (argument as CreateCredentialFailure))
            5 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$5LX_hPQxVympnTz0xHKE6QXLdR0`((target as CredentialProviderCreatePublicKeyCredentialController), (argument as CreateCredentialFailure))
            6 -> CredentialProviderGetSignInIntentController.`$r8$lambda$DfWvUBGX6CDBQJtrHxlCM73YpL0`((target as CredentialProviderGetSignInIntentController), (argument as CredentialFailure))
            7 -> CredentialProviderGetSignInIntentController.`$r8$lambda$PVEmdFj7qU_mbWl4KztPqfStrUs`((target as CredentialProviderGetSignInIntentController), (argument as Ref.ObjectRef<*>))
            8 -> CredentialProviderGetSignInIntentController.`$r8$lambda$W9zSQAv2ooKVGHqYjCiLS7ZYHsQ`((target as CredentialProviderGetSignInIntentController), (argument as SignInFailure))
            9 -> CredentialProviderGetSignInIntentController.`$r8$lambda$tWAsHQ_t_fdZQR_2nA_y1yDIxeU`((target as CredentialProviderGetSignInIntentController), (argument as SignInIntentResult))
            10 -> CreateDigitalCredentialController.`$r8$lambda$patrX0wJiDJTuzrvrHgjYiRf65A`((target as CreateDigitalCredentialController), (argument as CreateCredentialFailure))
            11 -> CreatePasswordCredentialController.`$r8$lambda$Lyf6Ctlley0nqSHoIbPbzGbFflI`((target as CreatePasswordCredentialController), (argument as CreateCredentialFailure))
            12 -> CreatePublicKeyCredentialController.`$r8$lambda$UsDz_Mw_Yskl8U5QoYxghXxpPQg`((target as CredentialRequestHandler), (argument as PublicKeyResult))
            13 -> CreatePublicKeyCredentialController.`$r8$lambda$fZhp8rUum252ivA4WJjz0cUhUx8`((target as CreatePublicKeyCredentialController), (argument as CreateCredentialFailure))
            14 -> {
                val call = argument as PendingCall
                (target as Dispatcher).deliver(call.first, call.second)
            }
            15 -> (target as a40.m<Unit>).D((argument as WorkDispatcher), Unit)
            // Reports the capture session as aborted, with -1 passed in place of a sequence id.
            16 -> (target as CaptureCallbackAdapter).callback.onCaptureSequenceAborted((argument as CameraCaptureSession), -1)
            17 -> (target as Stage).accept((argument as StageInput))
            18 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            // Runs the task with the executor's insideTask flag set for its whole duration. The
            // finally block clears the flag even if the task throws, so it never carries over to
            // later work on the same thread.
            19 -> {
                val executor = target as SequentialExecutor
                val task = argument as Runnable
                val insideTask = executor.insideTask
                insideTask.set(true)
                try {
                    task.run()
                } finally {
                    insideTask.remove()
                }
            }
            // Obtains a Surface for a new output, bound to the GL executor and an
            // OutputCloseCallback. It registers that Surface with the renderer and records it in
            // outputSurfaces under the output, so later lookups by that output find it.
            20 -> {
                val processor = target as SurfaceProcessor
                val output = argument as SurfaceOutput
                val surface = output.getSurface(processor.glExecutor, OutputCloseCallback(0, processor, output))
                processor.renderer.registerSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            // Creates the input Surface for a pending request and hands it to the request,
            // counting each such input in inputCount.
            21 -> {
                val processor = target as SurfaceProcessor
                val request = argument as PendingRequest
                processor.inputCount++
                val renderer = processor.renderer
                // Both checks run before any GL object is made: the renderer must be initialized
                // and this code must be on its GL thread. The SurfaceTexture below is built from
                // that renderer's texture name.
                GlChecks.checkState(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val textureName = renderer.textureName
                val texture = SurfaceTexture(textureName)
                val resolution = request.resolution
                // Sizes the texture's buffers to the requested resolution before a Surface is made
                // from it. For example, a 1920 by 1080 request yields buffers of 1920 by 1080.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val glExecutor = processor.glExecutor
                // The listener is registered on the GL executor before the surface is provided, so
                // it is in place before the request can use the surface.
                request.addListener(glExecutor, CallbackConsumer(4, processor, request))
                request.provideSurface(surface, glExecutor, SurfaceReleaseCallback(processor, request, texture, surface))
                // Frame-available events from the texture go to the processor on the thread of
                // glHandler.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            // The consumer is read from the AtomicReference when run executes, not when the
            // runnable is built. Whichever consumer is current at that moment receives the event
            // for the target output.
            22 -> ((argument as AtomicReference<*>).get() as ValueConsumer<OutputEvent>).accept(OutputEvent((target as SurfaceOutput)))
            // Delivers the status with null as the second value.
            23 -> (target as StatusCallback).onResult((argument as ResultStatus), null)
            // Resumes a suspended caller with the outcome of starting a trip. Both paths resume
            // with a success Result, so the caller never receives an exception and has to check
            // for TripStartFailure instead.
            24 -> {
                val continuation = (target as TaskContinuation).continuation
                val status = argument as ResultStatus
                if (status == ResultStatus.SUCCESS) {
                    continuation.resumeWith(Result.success(TripStartSuccess))
                } else {
                    // Report failure to start trip event with its corresponding status
                    val failureEvent = "Radar Start Trip Failure: " + status.name
                    // The logged message ends with the status name, and the same name is carried
                    // by the TripStartFailure below.
                    DebugLogger.logError(failureEvent)
                    continuation.resumeWith(Result.success(TripStartFailure(status.name)))
                }
            }
            // Ids 25 and 26 always report SUCCESS along with the JSON object or bitmap they were
            // given.
            25 -> (target as JsonCallback).onJsonResult(ResultStatus.SUCCESS, (argument as JsonObject))
            26 -> (target as BitmapCallback).onBitmap(ResultStatus.SUCCESS, (argument as Bitmap))
            // Ids 27 and 28 both target e0_2, and 27 is the id that the e0_2 constructor assigns.
            27 -> (target as e0_2).k((argument as ListenableFuture<*>))
            28 -> (target as e0_2).h((argument as TaskOutcome))
            else -> (target as j_2).a((argument as Intent))
        }
    }
}

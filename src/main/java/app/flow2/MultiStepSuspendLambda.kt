/*
 * Runs one of four bodies chosen by label over two untyped captured references, whose roles change
 * with the label. invoke never runs this instance: it builds a fresh copy through create and calls
 * invokeSuspend on it with a Unit result. For labels 1 and 3, create also stores the lambda's
 * first argument in capturedByStartupController. invokeSuspend is not a suspend function, so each
 * body runs to completion in one call and returns its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import android.util.Log
import app.account.CombinedState
import app.account.InProgressOrderTracker
import app.futures.ResultCompleter
import app.geofence2.PickupStatus
import app.prefs.PreferenceValues
import app.prefsmigration.MigrationKeys
import app.scanreceipt.CameraScanUiState
import app.scanreceipt.PointsSuccess
import app.util.CameraIdentifiers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several call sites; [label] selects the body:
 * - 0: reads the camera list from the CameraManager and hands it to the completer.
 * - 1: tells whether a preference migration still has keys to migrate.
 * - 2: passes the points of a successful receipt capture to the callback.
 * - else: refreshes the order tracker when the combined order state calls for it.
 */
internal class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set at construction. create carries labels 0–2 over unchanged, but maps any other label to
     * 3, which the else branches then handle.
     */
    @JvmField
    val label: Int

    /**
     * This is a var because create overwrites it with the call argument for labels 1 and 3.
     */
    @JvmField
    var capturedByStartupController: Any?

    @JvmField
    val capturedByCompletedOrderController: Any?

    constructor(
        capturedByStartupController: Any?,
        capturedByCompletedOrderController: Any?,
        continuation: Continuation<Any?>?,
        label: Int
    ) : super(2, continuation) {
        this.label = label
        this.capturedByStartupController = capturedByStartupController
        this.capturedByCompletedOrderController = capturedByCompletedOrderController
    }

    /**
     * Used for labels 1 and 3, whose first field starts as null and is filled in by create.
     */
    constructor(
        capturedByCompletedOrderController: Any?,
        continuation: Continuation<Any?>?,
        label: Int
    ) : super(2, continuation) {
        this.label = label
        this.capturedByStartupController = null
        this.capturedByCompletedOrderController = capturedByCompletedOrderController
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (this.label) {
            0 -> {
                MultiStepSuspendLambda(
                    this.capturedByStartupController,
                    this.capturedByCompletedOrderController,
                    continuation,
                    0
                )
            }
            1 -> {
                val journeySelector = MultiStepSuspendLambda(
                    this.capturedByCompletedOrderController,
                    continuation,
                    1
                )
                // Body 1 reads this argument as PreferenceValues.
                journeySelector.capturedByStartupController = value
                journeySelector
            }
            2 -> {
                MultiStepSuspendLambda(
                    this.capturedByStartupController,
                    this.capturedByCompletedOrderController,
                    continuation,
                    2
                )
            }
            else -> {
                val clearCache = MultiStepSuspendLambda(
                    this.capturedByCompletedOrderController,
                    continuation,
                    3
                )
                // Body 3 reads this argument as CombinedState.
                clearCache.capturedByStartupController = value
                clearCache
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A p2 that is not a Continuation throws ClassCastException here.
        return (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                val completedOrderService = this.capturedByCompletedOrderController as ResultCompleter
                val completedOrderController = this.capturedByStartupController as AppStartupController
                // A failed result is rethrown before any camera work starts.
                result.getOrThrow()
                try {
                    val cameraManager = completedOrderController.cameraManager

                    val cameraIds = cameraManager.cameraIdList
                    // IDs rejected with IllegalArgumentException are dropped. For example, three
                    // system IDs with one rejected give a list of two.
                    val identifiers = cameraIds.mapNotNull { id ->
                        try {
                            CameraIdentifiers.create(id, null, null)
                        } catch (e: IllegalArgumentException) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: $id", e)
                            null
                        }
                    }

                    identifiers.toString()
                    // The controller is updated before the completer, so its camera list is set by
                    // the time waiters on the completer resume.
                    completedOrderController.updateCameraList(identifiers, null)
                    completedOrderService.set(identifiers)
                } catch (e: Exception) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e)
                    completedOrderController.updateCameraList(null, e)
                    completedOrderService.setException(e)
                }
                Unit
            }
            1 -> {
                result.getOrThrow()
                // Only the key names of the stored preferences are compared. Their values play no
                // part.
                val keyHashPairs = (this.capturedByStartupController as PreferenceValues).toMap().keys
                val cachedHashes = keyHashPairs.map { it.name }
                val testedHashes = this.capturedByCompletedOrderController as Set<String>
                // This is a reference comparison, so only the ALL_KEYS instance itself
                // short-circuits to true. An equal set passed as a different instance goes through
                // the name check.
                if (testedHashes === MigrationKeys.ALL_KEYS) {
                    true
                } else {
                    // The result is true when any tested name is missing from the stored names.
                    // For example, tested {a, b} against stored {a} gives true, and an empty
                    // tested set gives false.
                    testedHashes.any { it !in cachedHashes }
                }
            }
            2 -> {
                result.getOrThrow()
                val cameraPresenter = this.capturedByStartupController as CameraScanUiState
                (cameraPresenter.captureState as? PointsSuccess)?.let {
                    val scanReceiptController = this.capturedByCompletedOrderController as Function1<Int, Unit>
                    scanReceiptController.invoke(it.points)
                }
                Unit
            }
            else -> {
                // Unlike the other bodies, the cast happens before the result check, so a wrong
                // type throws even when the result failed.
                val combinedState = this.capturedByStartupController as CombinedState
                result.getOrThrow()
                val order = combinedState.order
                val pickupStatus = combinedState.pickupStatus
                val pickupTime = combinedState.pickupTime
                val tracker = this.capturedByCompletedOrderController as InProgressOrderTracker
                // Because && binds tighter than ||, refresh runs for a dine-in order at the
                // location or with no pickup status applicable, or for any radar-eligible order.
                if (order?.isDineIn() == true && (pickupStatus is PickupStatus.ATLocation || pickupStatus is PickupStatus.NotApplicable) ||
                    InProgressOrderTracker.isRadarEligible(tracker, order, pickupStatus)
                ) {
                    tracker.refresh()
                }

                // This check is independent of the one above, so when both conditions hold,
                // refresh is called twice.
                if (InProgressOrderTracker.isActiveOrder(tracker, order, pickupTime)) {
                    tracker.refresh()
                }
                Unit
            }
        }
    }
}

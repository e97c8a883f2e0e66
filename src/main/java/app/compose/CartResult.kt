/*
 * Builds a coroutine body that drives the controller toward targetValue at fraction. A new target
 * resets the controller and restarts the runner from play time zero. It then launches seeking only
 * when seek animations exist, awaits the target and recalculates duration.
 */
package app.compose

import coroutines.TaskLauncher
import coroutines.TaskScope
import state.SnapshotValue

fun cartResult(
    targetValue: Any?,
    previousTarget: Any?,
    controller: AnimationController,
    runner: AnimationRunner,
    fraction: Float,
): suspend TaskScope.() -> Unit = seek@{
    if (targetValue != previousTarget) {
        AnimationController.resetToInitialState(controller)
    } else {
        controller.pendingAnimation = null
        // When the target is unchanged and already current, the body returns before fraction or
        // duration change.
        if ((controller.currentState as SnapshotValue).value == targetValue) {
            return@seek
        }
    }
    if (targetValue != previousTarget) {
        runner.updateTarget(targetValue)
        runner.setPlayTimeNanos(0L)
        (controller.targetState as SnapshotValue).value = targetValue
        runner.resetFraction(fraction)
    }
    controller.updateFraction(fraction)
    if (controller.seekAnimations.isNotEmpty()) {
        TaskLauncher.launch(this, null, null, androidx.compose.foundation.m0_2(controller, null, 8), 3)
    } else {
        controller.lastSeekTimeNanos = Long.MIN_VALUE
    }
    AnimationController.awaitTargetApplied(controller)
    controller.recalculateDuration()
}

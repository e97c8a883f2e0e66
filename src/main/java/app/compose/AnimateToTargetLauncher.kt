/*
 * Wraps cartResult in a suspend lambda that runs it through ScopeRunner.runInScope when called.
 */
package app.compose

import coroutines.ScopeRunner

fun animateToTargetLauncher(
    targetValue: Any?,
    previousTarget: Any?,
    controller: AnimationController,
    runner: AnimationRunner,
    fraction: Float,
): suspend () -> Unit = {
    ScopeRunner.runInScope(cartResult(targetValue, previousTarget, controller, runner, fraction))
}

/*
 * Collects the activity's force-upgrade events, handing each one to an EventCollector built with
 * the activity and 20. The collect call suspends for as long as the flow keeps emitting.
 */
package app.di2

import com.selnonex.dairyqueen.MainActivity

import kotlinx.coroutines.CoroutineScope

import l8.v0_2

import app.camera.work.EventCollector

/**
 * Coroutine bodies launched by [MainActivity]; mode 1 runs mode 0 tied to the activity's lifecycle.
 */
class MainActivityLifecycleLambda(
    private val activity: MainActivity,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                activity.viewModel.forceUpgradeEvents.collect(
                    EventCollector(
                        activity, 20
                    )
                )
            }
            else -> {
                // A new mode-0 instance is built on every call, so each launch starts its own
                // collection.
                v0_2.m(
                    activity,
                    MainActivityLifecycleLambda(
                        activity, 0
                    )
                )
            }
        }
    }
}

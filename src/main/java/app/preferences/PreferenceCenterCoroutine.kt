/*
 * Collects the preference-center view model's selected-items flow into an EventCollector tagged
 * 18. Kind 0 collects directly, and any other kind runs that kind-0 collection through
 * LifecycleRunner.runWithLifecycle for the fragment.
 */
package app.preferences

import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import app.lifecycle.LifecycleRunner
import app.camera.work.EventCollector

internal class PreferenceCenterCoroutine(
    private val fragment: PreferenceCenterFragment,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                fragment.viewModel.selectedItemsFlow.collect(EventCollector(fragment, 18))
            }
            else -> {
                LifecycleRunner.runWithLifecycle(fragment) { PreferenceCenterCoroutine(fragment, 0).run() }
            }
        }
    }
}

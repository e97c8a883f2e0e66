/*
 * Schedules prefetch work for one page: reads the current layout with snapshot observation
 * suspended, asks it which item indices and packed constraints the page needs, and queues each
 * pair with the controller's prefetch scheduler, returning the handles in order.
 */
package paging

import app.prefetch.PrefetchCompletion
import app.snapshot.SnapshotValue
import app.ui2.SnapshotHelper
import app.units.PackedConstraints
import kotlin.jvm.internal.Ref

class PageLoader(private val component: AppStartupController) {

    /**
     * Returns an empty list when there is no layout or the page lists no items.
     */
    fun loadPage(pageIndex: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val state = component
        val snapshot = SnapshotHelper.currentSnapshot()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        // reads below are not observed
        val previous = SnapshotHelper.enterNonObservable(snapshot)
        try {
            val layout = if (state.usesApproach) state.approachLayout else (state.layoutState as SnapshotValue).value as MeasuredLayout?
            if (layout != null) {
                // The counter starts at 1 and the same IntRef goes into every completion, so all
                // requests of this page share it.
                val pending = Ref.IntRef()
                pending.element = 1
                val lines = layout.prefetchInfo.invoke(pageIndex) as List<*>
                val size = lines.size
                for (index in 0 until size) {
                    val pair = lines[index] as Pair<*, *>
                    val scheduler = state.prefetchScheduler
                    val itemIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as PackedConstraints).value
                    handles.add(scheduler.schedule(itemIndex, constraints, false, PrefetchCompletion(null, pending, lines, pageIndex, layout)))
                }
            }
        } finally {
            // Runs in finally, so observation is restored even when scheduling throws.
            SnapshotHelper.exitNonObservable(snapshot, previous, readObserver)
        }
        return handles
    }
}

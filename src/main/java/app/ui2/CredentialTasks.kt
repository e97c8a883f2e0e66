package app.ui2

import android.view.View
import androidx.compose.ui.platform.c3_2
import androidx.core.view.allViews
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.selnonex.dairyqueen.production.R
import errors.StatusErrors
import pooling.PoolingContainerListenerHolder

/**
 * Every listener on each view is cast to c3_2, so any other listener type throws
 * ClassCastException. Listeners run from the last one registered back to the first.
 */
fun disposeComposeViews(view: View) {
    // Every view in the tree: the given view and all of its descendants
    for (v in view.allViews) {
        // Holder of the listeners registered on this view
        val holder = v.getPoolingContainerListenerHolder()
        val listSet = holder.listeners

        // lastIndex = index of the last element in the list. Walks backwards from last to first.
        for (index in listSet.lastIndex downTo 0) {
            (listSet[index] as c3_2).a.d()
        }
    }
}

// Returns the listener holder stored as a tag on this view, creating and storing one if missing.
fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // getTag(id) reads the tag stored on this view with the given ID
    var holder = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?

    if (holder == null) {
        // The holder is created only when none is stored, so later calls on the same view return
        // the same instance.
        holder = PoolingContainerListenerHolder()
        setTag(R.id.pooling_container_listener_holder_tag, holder)
    }

    return holder
}

/**
 * A successful status completes the task with r, which may be null. Any other status fails the
 * task with the exception built from it. setResult and setException throw if the task is already
 * complete.
 */
fun setTaskResult(status: Status, r: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
    if (status.isSuccess) {
        taskCompletionSource.setResult(r)
        return
    }
    taskCompletionSource.setException(StatusErrors.toException(status))
}

/**
 * The trySet calls return false instead of throwing when the task is already complete. That result
 * is ignored, so a second completion is dropped.
 */
fun trySetTaskResult(status: Status, r: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
    if (status.isSuccess) {
        taskCompletionSource.trySetResult(r)
        return
    }
    taskCompletionSource.trySetException(StatusErrors.toException(status))
}

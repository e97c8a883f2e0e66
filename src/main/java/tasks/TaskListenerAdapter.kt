package tasks

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * A Play services task listener chosen by [kind]: kind 12 hands a successful task's result to [target] (a
 * function of one argument); kind 13 closes [target] (the analysed camera frame) when the task fails, so that the
 * camera goes on delivering frames.
 */
class TaskListenerAdapter(
    private val target: Any,
    private val kind: Int,
) : OnSuccessListener<Any?>, OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    override fun onFailure(exception: Exception) {
        (target as m0.w1_2).close()
    }
}

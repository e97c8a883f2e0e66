/*
 * A Runnable keyed by taskId whose run does nothing for any id, including 4 and 5.
 */
package app.braze.dispatch


class TaskRunnable(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            4, 5 -> {
                // Not a task to run
            }
        }
    }

    private fun prepare() {
    }

    private fun finish() {
    }
}

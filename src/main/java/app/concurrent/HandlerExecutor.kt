/*
 * Adapts an Android Handler to Executor by posting each command to the handler's queue, so
 * commands run in post order on the looper's thread; the mode chosen at construction decides how a
 * refused post is reported.
 */
package app.concurrent

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class HandlerExecutor : Executor {
    val handler: Handler
    // Mode 1 posts without checking the result; the other modes throw when the post is rejected.
    val mode: Int

    constructor(handler: Handler, mode: Int) {
        this.mode = mode
        this.handler = handler
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                // Handler.post returns false when its looper is exiting.
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            1 -> {
                handler.post(command)
            }
            else -> {
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
        }
    }
}

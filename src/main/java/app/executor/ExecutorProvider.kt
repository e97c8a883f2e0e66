package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Creates a new cached thread pool each time it is invoked.
 */
object ExecutorProvider : () -> ExecutorService {
    /**
     * Each call returns a distinct pool, so sharing one requires caching the result.
     */
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}

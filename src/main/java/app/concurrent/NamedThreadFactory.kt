/*
 * Names each thread from the delegate factory with namePrefix plus the next threadCounter value
 * passed through u30.k_2.J.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val delegate: ThreadFactory,
    val namePrefix: String,
    val threadCounter: w30.b_2
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = delegate.newThread(runnable)
        thread.name = namePrefix + u30.k_2.J(2, w30.b_2.b.incrementAndGet(threadCounter).toString())
        return thread
    }
}

package creators

import java.util.concurrent.atomic.AtomicBoolean

/** [GlUtil]'s checks under the names the Braze dispatch's renderer code calls. */
object GlChecks {
    @JvmStatic
    fun checkState(initialized: AtomicBoolean, expected: Boolean) = GlUtil.checkInitialized(initialized, expected)

    @JvmStatic
    fun checkThread(glThread: Thread) = GlUtil.checkGlThread(glThread)
}

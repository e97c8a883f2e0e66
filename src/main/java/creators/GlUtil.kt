package creators

import java.util.concurrent.atomic.AtomicBoolean

/** The GL renderer's state checks (CameraX's OpenGL renderer): each throws IllegalStateException when it fails. */
object GlUtil {
    /** The renderer's initialized flag must equal [expected]. */
    @JvmStatic
    fun checkInitialized(initialized: AtomicBoolean, expected: Boolean) {
        check(initialized.get() == expected) {
            if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized"
        }
    }

    /** The caller must run on the renderer's GL thread. */
    @JvmStatic
    fun checkGlThread(glThread: Thread) {
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
    }
}

package common

import androidx.camera.core.impl.utils.Threads

/** CameraX's main-thread check, which its controller's setters run first. */
object MainThread {
    @JvmStatic
    fun check() = Threads.checkMainThread()
}

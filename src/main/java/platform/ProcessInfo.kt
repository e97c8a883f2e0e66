package platform

import android.os.Process

/** The identity of an app process (its pid). */
data class ProcessInfo(val pid: Int) {
    companion object {
        @JvmStatic
        fun current(): ProcessInfo = ProcessInfo(Process.myPid())
    }
}

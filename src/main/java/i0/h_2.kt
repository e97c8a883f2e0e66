package i0

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** ContextCompat under its shrunk name: c = getMainExecutor(context). */
object h_2 {
    @JvmStatic
    fun c(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

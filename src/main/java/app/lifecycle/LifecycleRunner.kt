package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs a fragment's collection while its view is started, restarting it each time the view starts again. */
object LifecycleRunner {
    suspend fun runWithLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

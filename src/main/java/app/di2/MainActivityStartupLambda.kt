package app.di2

import com.selnonex.dairyqueen.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine launched at the main activity's start: [kind] 0 collects the view model's events
 * (target is the view model), 1 collects force-upgrade events while the activity is started
 * (target is the activity).
 */
class MainActivityStartupLambda(
    val target: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> MainActivityViewModelLambda(target as MainActivityViewModel, 0).invoke(scope)
            else -> MainActivityLifecycleLambda(target as MainActivity, 1).invoke(scope)
        }
    }
}

package effects

import androidx.lifecycle.viewModelScope
import app.scanreceipt.CameraScanViewModel
import app.task.CoroutineTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The receipt camera screen's start effect ([kind] 24, run once per screen): the view model waits for the camera's
 * next receipt code again unless it already does.
 */
class EffectLambda(private val viewModel: CameraScanViewModel, private val continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = {
            if (viewModel.loadJob?.isActive != true) {
                viewModel.loadJob = viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, null, 6))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}

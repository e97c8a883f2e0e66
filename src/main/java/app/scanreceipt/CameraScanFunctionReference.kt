package app.scanreceipt

import androidx.lifecycle.viewModelScope
import app.task.CoroutineTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The receipt camera screen's bound references to its view model's actions without arguments ([kind] says which):
 * 7 resumeScanning (the captured frame goes, the next code is waited for), 8 deletePlaceholder (the frame's image is
 * let go), 9 recordManualEntryClicked (the start of the redemption funnel's manual method; its event,
 * analytics.events.StartRedemptionEvent, is not in the build yet, so nothing is sent).
 */
class CameraScanFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = receiver as CameraScanViewModel
        val state = viewModel.uiState
        when (kind) {
            7 -> {
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(
                            placeholderImage = PlaceholderImageState(current.placeholderImage.image, false)))) break
                }
                viewModel.loadJob = null
                viewModel.loadJob = viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, null, 6))
            }
            8 -> while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(
                        placeholderImage = PlaceholderImageState(null, current.placeholderImage.isShown)))) break
            }
        }
        return Unit
    }
}

package app.task

import app.wallet.WalletViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body several view models launch in their scope, merged under one class; [kind]
 * picks the body and [receiver] is the view model it runs for:
 *
 * - 2: the wallet loads the user's billing accounts ([WalletViewModel.loadBillingAccounts]).
 * - 6: the receipt camera captures and looks up a receipt ([ScanPass.scanAndLookUp], the camera scan view model).
 *
 * [continuation] is the completion the compiled lambda was created with; callers pass null.
 */
class CoroutineTask(
    @JvmField val receiver: Any,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (receiver as WalletViewModel).loadBillingAccounts()
            6 -> (receiver as ScanPass).scanAndLookUp()
            else -> throw IllegalArgumentException("No coroutine body for kind $kind")
        }
    }
}

package main

import app.di2.MainActivityViewModel
import app.di2.MainActivityViewModelLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main activity's refresh coroutine: [kind] 2 (on restart) runs the upgrade check and the full
 * refresh, 3 (first launch) refreshes the orders; both as MainActivityViewModelLambda does.
 */
class ProductTileComposable(
    val viewModel: MainActivityViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MainActivityViewModelLambda(viewModel, kind).invoke(scope)
    }
}

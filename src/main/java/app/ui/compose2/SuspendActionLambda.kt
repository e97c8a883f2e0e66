package app.ui.compose2

import kotlinx.coroutines.CoroutineScope

/** Suspend block that runs [action] once; both kinds behave the same. */
internal class SuspendActionLambda(
    private val action: () -> Unit,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; every kind calls action once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}

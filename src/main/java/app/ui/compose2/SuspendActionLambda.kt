package app.ui.compose2

/** Suspend block that runs [action] once; both kinds behave the same. */
internal class SuspendActionLambda(
    private val action: () -> Unit,
    private val kind: Int,
) : suspend (a40.g0_2) -> Unit {

    /**
     * The scope argument is unused; every kind calls action once.
     */
    override suspend fun invoke(scope: a40.g0_2) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}

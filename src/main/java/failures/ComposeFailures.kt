package failures

/**
 * A composable `when` that matched no branch, in its compiled form: the branch's replace group is
 * opened and closed (so the slot table stays balanced) and the failure is handed back to throw.
 */
object ComposeFailures {
    @JvmStatic
    fun noWhenBranch(key: Int, composer: runtime.Composer, isNode: Boolean): Throwable {
        composer.startGroup(key)
        composer.endGroup(isNode)
        return NoWhenBranchMatchedException()
    }
}

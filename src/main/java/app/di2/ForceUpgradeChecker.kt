package app.di2

import app.compat2.MultiAdapter

/** Runs the force-upgrade use case (MultiAdapter.checkForceUpgrade) and types its result. */
internal class ForceUpgradeChecker(private val useCase: MultiAdapter) {

    suspend fun check(): UpgradeState = useCase.checkForceUpgrade() as UpgradeState
}

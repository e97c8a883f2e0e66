package app.jobs

import app.di2.MainViewModel
import app.di2.UserSignUpCollector
import app.session.SessionTokenManager
import kotlinx.coroutines.CoroutineScope

/**
 * The main view model's session watch, launched in its scope (task 18): collects the session
 * manager's events for as long as the scope lives, and each one makes [UserSignUpCollector]
 * (kind 0) refresh the user. [kind] is the task number the view model builds it with.
 */
class ScopedTask(
    private val sessionTokenManager: SessionTokenManager,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sessionTokenManager.events.collect(UserSignUpCollector(viewModel, 0))
    }
}

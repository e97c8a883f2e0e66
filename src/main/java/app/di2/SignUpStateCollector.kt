package app.di2

import coroutines.Scope
import app.flow.MutableStateFlow

class SignUpStateCollector(
    val viewModel: ComposeViewModel,
    val kind: Int
) : suspend (Scope) -> Unit {
    /** The form the activity launches it with: the unused middle argument was the continuation. */
    constructor(viewModel: ComposeViewModel, completion: Any?, kind: Int) : this(viewModel, kind)

    override suspend fun invoke(scope: Scope) {
        when (kind) {
            0 -> {
                // Never returns: the state flow is collected for as long as the scope lives
                (viewModel.signUpEventManager.completions as MutableStateFlow<*>)
                    .collect(UserSignUpCollector(viewModel, 1))
            }

            1 -> {
                // The user manager call runs before favorite orders are fetched.
                viewModel.userRepository.refreshUser(false)
                viewModel.favoriteOrderRepository.refreshFavorites()
            }

            2 -> {
                viewModel.appConfigRepository.fetch()
            }

            else -> {
                viewModel.inProgressOrderRepository.refresh()
            }
        }
    }
}

/*
 * Runs one account check for the wallet screen. Action 0 asks whether the account is available,
 * and any other value checks whether it exists. On success it refreshes rewards and clears the
 * rewards state. On failure it reports the error under a label that names the check, then hands
 * the error to the view model.
 */
package app.wallet

import app.netstate.Insights
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CardActionLambda(val viewModel: WalletViewModel, val accountId: String, val action: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // runCatching also catches CancellationException, so the failure branch rethrows it first
        // to let coroutine cancellation propagate.
        runCatching {

            viewModel.showLoading()

            val userRepository = viewModel.userRepository

            when (action) {

                0 -> userRepository.isAccountAvailable(accountId)

                else -> userRepository.checkAccountExists(accountId)

            }

        }.onSuccess {

            viewModel.onSuccess()

            viewModel.loadRewards()

            // Setting the state to null after loadRewards clears whatever the state held before.
            viewModel.rewardsState.value = null

        }.onFailure { error ->

            if (error is CancellationException) throw error

            when (action) {

                0 -> Insights.reportThrowable(error, { "isAccountAvailable failed" })

                else -> Insights.reportThrowable(error, { "checkAccountExists failed" })

            }

            viewModel.handleError(error)

        }

    }

}

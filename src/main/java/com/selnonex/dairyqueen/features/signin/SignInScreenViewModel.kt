/*
 * Holds the sign-in form fields and publishes screen state and loading as one-shot events. Results
 * from the sign-in flow are mapped onto SignInUiState by handleResult, while thrown errors go
 * through onSignInError, which logs and reports them before showing the error state.
 */
package com.selnonex.dairyqueen.features.signin

import ap.Logger
import bf.SharedPreferenceManager
import cm.crashReporter
import mg.SignInResult
import mg.SignInUseCase
import mj.SignUpManager
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel
import zf.UserLocationService

class SignInScreenViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val signInUseCase: SignInUseCase,
    private val userLocationService: UserLocationService,
    private val signUpManager: SignUpManager
) : BaseViewModel(activityViewState) {

    val state = SingleLiveEvent<SignInUiState>()
    val loadingState = SingleLiveEvent<Boolean>()

    var email: String = ""

    var password: String = ""

    /**
     * Ends in the same Error state as a SignInResult.Error passed to handleResult, but also logs
     * the throwable and records it with the crash reporter.
     */
    fun onSignInError(exception: Throwable) {
        Logger.error(exception)
        crashReporter()
            .recordException(exception)

        hideLoading()
        state.value = SignInUiState.Error
    }

    /**
     * ValidationErrors carries one flag per field, so both can be true at once.
     */
    sealed class SignInUiState {
        object Initial : SignInUiState()

        data class ValidationErrors(
            val emptyEmail: Boolean,
            val emptyPassword: Boolean
        ) : SignInUiState()

        object Cancelled : SignInUiState()

        object Success : SignInUiState()

        object Error : SignInUiState()

        object Idle : SignInUiState()
    }

    companion object {

        @JvmStatic
        fun SignInScreenViewModel.handleResult(result: SignInResult) {
            when (result) {
                is SignInResult.Idle ->
                    state.value = SignInUiState.Idle
                is SignInResult.Loading -> {
                    hideLoading()
                    loadingState.value = true
                }
                is SignInResult.Success -> {
                    hideLoading()
                    state.value = SignInUiState.Success
                }
                is SignInResult.Error -> {
                    hideLoading()
                    state.value = SignInUiState.Error
                }
                is SignInResult.Cancelled -> {
                    hideLoading()
                    // Cancellation also cancels the sign-up manager before publishing Cancelled.
                    signUpManager.cancel()
                    state.value = SignInUiState.Cancelled
                }
            }
        }
    }
}

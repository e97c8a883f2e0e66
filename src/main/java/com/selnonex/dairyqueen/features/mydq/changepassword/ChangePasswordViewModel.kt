/*
 * Checks a new password against fixed complexity rules. validatePassword classifies the current
 * password, publishes the result on passwordValidation and returns whether it passed.
 */
package com.selnonex.dairyqueen.features.mydq.changepassword

import cg.UserRepository
import hg.ValidationError
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel
import java.util.regex.Pattern

internal class ChangePasswordViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    internal val userRepository: UserRepository,
) : BaseViewModel(activityViewState) {
    val events: SingleLiveEvent<ChangePasswordEvent> = SingleLiveEvent()
    val passwordValidation: SingleLiveEvent<ValidationError> = SingleLiveEvent()

    var password: String = ""

    fun validatePassword(): Boolean {
        // A password needs an uppercase letter, a lowercase letter, a digit, one of #?!@$%^&*- and
        // 8 to 70 characters, with no spaces; "Abcdef1!" passes.
        val regex =
            "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-])(?!.* ).{8,70}\$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(password)

        // Emptiness is checked first, so an empty password reports EMPTY rather than INVALID.
        val error = if (password.isEmpty()) {
            ValidationError.EMPTY
        } else if (!matcher.matches()) {
            ValidationError.INVALID
        } else {
            ValidationError.VALID
        }

        passwordValidation.j(error)

        return error == ValidationError.VALID
    }

    sealed class ChangePasswordEvent {
        object Changed : ChangePasswordEvent()
    }
}

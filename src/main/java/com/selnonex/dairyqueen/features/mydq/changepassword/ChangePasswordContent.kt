package com.selnonex.dairyqueen.features.mydq.changepassword

import androidx.compose.runtime.Composable
import app.changepassword.compose.ChangePasswordContentLambda
import app.changepassword.compose.ChangePasswordViewModel
import app.renlavik.MyDqStateHolder

/**
 * The content ChangePasswordFragment sets (its compiled form: ChangePasswordContentLambda kind 0, the screen in the
 * fragment's selected theme), which reads the view model, the account state holder and the theme from the fragment.
 */
@Composable
internal fun ChangePasswordFragment.ChangePasswordContent(viewModel: ChangePasswordViewModel, holder: MyDqStateHolder, theme: Any?) {
    ChangePasswordContentLambda(this, 0)()
}

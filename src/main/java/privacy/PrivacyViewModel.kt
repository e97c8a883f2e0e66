package privacy

/** The view model the graph builds under this name (view-model slot 10): app.changepassword.compose.ChangePasswordViewModel. */
internal typealias PrivacyViewModel = app.changepassword.compose.ChangePasswordViewModel

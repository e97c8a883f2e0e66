package signin

/**
 * The sign-in sheet's name for the activity-wide sign-in view model: the sheet (SignInFragment) takes it
 * from the activity's store and watches its signed-in flag, which the sign-in screen sets once a
 * sign-in of this activity has finished.
 */
typealias SigningInViewModel = SignInViewModel

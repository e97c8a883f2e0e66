package signin

/** The sign-in sheet's base under the name SignInFragment extends: its generated injecting base. */
typealias BaseSignInFragment = Hilt_SignInFragment

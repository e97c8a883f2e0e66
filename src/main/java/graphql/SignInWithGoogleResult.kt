package graphql

import app.graphql.SignInWithGoogle
import xc.r_2

/** The data of GoogleSignInMutation: the authentication information, or null. */
data class SignInWithGoogleResult(
    val signInWithGoogle: SignInWithGoogle?,
) : r_2

package app.graphql

/** The data of the operation that SignInWithFacebookMutationAdapter reads. */
data class SignInWithFacebookMutationData(
    val signInWithFacebook: SignInWithFacebook?,
)

package app.graphql

/** The data of the operation that SignUpWithEmailMutationAdapter reads. */
data class SignUpWithEmailMutationData(
    val signUpWithEmail: SignUpWithEmail?,
)

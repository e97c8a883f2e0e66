package app.graphql

/** The data of the operation that ForgotPasswordAdapter reads. */
data class ForgotPasswordData(
    val forgotPassword: Boolean?,
)

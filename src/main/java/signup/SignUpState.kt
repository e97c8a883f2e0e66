package signup

/** The sign-up success sheet's state under the name the main screens' shells read it by. */
typealias SignUpState = app.deal.state.SignUpSuccessState

package app.cart2

/** The user signed in from the cart (the cart's "signed in" message). */
object SignInSuccess : CartNotification() {
    override fun toString(): String = "SignInSuccess"
}

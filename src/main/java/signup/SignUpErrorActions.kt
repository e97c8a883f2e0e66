/*
 * Bundles seven no-argument callbacks into one value; as a data class, equality compares the
 * callback instances.
 */
package signup

public data class SignUpErrorActions(
        val onFaqClick: Function0<*>,
        val emailSignIn: Function0<*>,
        val recoverPassword: Function0<*>,
        val continueWithGoogle: Function0<*>,
        val continueWithFacebook: Function0<*>,
        val continueAsGuest: Function0<*>,
        val dismiss: Function0<*>
)

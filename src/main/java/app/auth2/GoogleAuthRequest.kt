package app.auth2

import app.credentials.CredentialOption2
import ui.RestaurantFlags

/** Credential option for Google sign-in, carrying the app's web client id. */
public class GoogleAuthRequest(accountName: String) :
    CredentialOption2(
        RestaurantFlags.toBundle(accountName),
        RestaurantFlags.toBundle(accountName),
        emptySet()
    ) {

    /**
     * The id token is requested only for this web client id.
     */
    public val webClientId: String = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    public val accountName: String = accountName
    /**
     * Always true, so every sign-in made with this option asks for an id token as well as the
     * account.
     */
    public val requestIdToken: Boolean = true
}

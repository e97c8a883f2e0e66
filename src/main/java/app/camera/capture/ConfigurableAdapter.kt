package app.camera.capture

import app.account.AccountRepository

/**
 * The signed-in account as analytics events describe it: the login status ("Logged In" or
 * "Guest") and the fan's postal code.
 */
class ConfigurableAdapter(private val accountRepository: AccountRepository) {

    fun getLoginStatus(): String =
        if (accountRepository.userState.value != null) "Logged In" else "Guest"

    /** The account keeps no postal address, so events carry no zip code. */
    fun zipCode(): String? = null
}

package compat

import app.account.LocaleProviderImpl
import java.util.Locale

/**
 * The formatting locale of the user's country: the country comes from the locale provider (the
 * chosen restaurant's country, else the device's).
 */
class LocaleAwareFormatter(private val localeProvider: LocaleProviderImpl) {

    /** The locale of the user's country. */
    fun locale(): Locale = Locale("en", localeProvider.getUserCountry().countryCode)
}

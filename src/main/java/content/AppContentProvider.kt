package content

import app.account.CartRepository
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.util.UUID
import javax.inject.Inject

/**
 * What a screen reads besides its own data: the session id, the strings the content server sent,
 * the cart (for its restaurant) and the country the app runs in.
 */
class AppContentProvider @Inject constructor(
    val localizedStrings: LocalizedStrings,
    val cartRepository: CartRepository,
    val countryRepository: CountryRepository,
) {
    /** One id for the app's run; every screen that asks gets the same one. */
    fun sessionId(): String = SESSION_ID

    private companion object {
        val SESSION_ID: String = UUID.randomUUID().toString()
    }
}

/** The strings the content server sent, by key. */
class LocalizedStrings @Inject constructor() {
    val strings = Strings()

    class Strings {
        private val values = HashMap<String, String>()

        /** The text under [key], or null while the content server hasn't sent it. */
        fun getString(key: String): String? = synchronized(values) { values[key] }

        fun putAll(content: Map<String, String>) {
            synchronized(values) { values.putAll(content) }
        }
    }
}

/** The country the app runs in. */
class CountryRepository @Inject constructor() {
    @Volatile
    var country: DqAppCountry = DqAppCountry.US

    fun currentCountry(): DqAppCountry = country
}

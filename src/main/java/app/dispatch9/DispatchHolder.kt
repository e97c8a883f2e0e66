package app.dispatch9

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import holders.ResultHolder
import locale.LocaleProvider
import remotestrings.RemoteStrings
import app.settings3.AppHelpLinks
import app.settings3.LegalLinks
// The shrunk library kinds once merged into this class are in DispatchHolderLibraryKinds.kt, and the old reorder
// dialog's kinds in DispatchHolderOldDialogKinds.kt (both out of the build).
open class DispatchHolder {
    // Selects which of the behaviours below this instance serves; first/second hold that behaviour's state.
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * flag is unused, and first and second stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Takes the fields in reverse order. flag is unused.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(resultHolder: ResultHolder?, localeProvider: LocaleProvider) {
        kind = 26
        first = resultHolder
        second = localeProvider
    }

    /** The remote strings the country links below are read from (kind 26), as the sign-up form's preference store. */
    fun getPreferenceStore(): RemoteStrings = (first as ResultHolder).strings as RemoteStrings

    /** The locale provider the country links below are chosen by (kind 26), as the sign-up form's locale configuration. */
    fun getLocaleConfig(): LocaleProvider = second as LocaleProvider

    // ===== Country-specific links =====
    fun getSupportUrls(): AppHelpLinks {
        val strings = (first as ResultHolder).strings as RemoteStrings
        val ordinal = (second as LocaleProvider).getUserCountry().ordinal
        // Ordinal 0 uses the _ca keys and 1 the _us keys. Any other ordinal throws.
        return when (ordinal) {
            0 -> AppHelpLinks(
                strings.get("about_us_url_ca"),
                strings.get("restaurant_feedback_url_ca"),
                strings.get("contact_us_url_ca"),
                strings.get("faq_url_ca"),
                strings.get("deletion_request_url"))
            1 -> AppHelpLinks(
                strings.get("about_us_url_us"),
                strings.get("restaurant_feedback_url_us"),
                strings.get("contact_us_url_us"),
                strings.get("faq_url_us"),
                strings.get("deletion_request_url"))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getLegalUrls(): LegalLinks {
        val strings = (first as ResultHolder).strings as RemoteStrings
        val country: DqAppCountry = (second as LocaleProvider).getUserCountry()
        // Ordinal 0 uses the _ca keys, and every other ordinal the _us keys.
        return when (country.ordinal) {
            0 -> LegalLinks(
                strings.get("sms_terms_of_service_url_ca"),
                strings.get("privacy_statement_ca"),
                strings.get("terms_and_conditions_ca"),
                strings.get("privacy_statement_ca"),
                strings.get("accessibility_statement_url_ca"))
            else -> LegalLinks(
                strings.get("sms_terms_of_service_url_us"),
                strings.get("privacy_statement_us"),
                strings.get("terms_and_conditions_us"),
                strings.get("privacy_statement_us"),
                strings.get("accessibility_statement_url_us"))
        }
    }
}

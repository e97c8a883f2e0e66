package hg

import app.account.LocaleProvider
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import hf.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's country as the older screens ask for it (units, Canadian legal copy, currency),
 * read from the stored user country on each call.
 */
class LocaleHelper(private val localeProvider: LocaleProvider) {

    /** The user's country as a state holder; [StateFlow.value] is the country at this read. */
    val localeConfig: StateFlow<Country>
        get() = MutableStateFlow(localeProvider.getUserCountry())

    /** The gift card screen's name for [localeConfig]. */
    fun getCountry(): StateFlow<Country> = localeConfig

    /** Canada measures distances in kilometres; the US in miles. */
    fun usesMetricSystem(): Boolean = isCanada

    val isCanada: Boolean
        get() = localeProvider.getUserCountry() == DqAppCountry.CA

    /** The sign-up steps' name for [isCanada]. */
    val isCanadian: Boolean
        get() = isCanada
}

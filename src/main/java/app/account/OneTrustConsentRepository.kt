package app.account

import app.auth3.LegalCopyApiService
import app.geofence2.RadarAdapter
import app.netstate.Insights
import app.location.LocationCallbacks
import app.settings3.SharedPreferenceManager
import app.settings3.saveString
import app.location.p_2
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.coroutines.suspendCancellableCoroutine

class OneTrustConsentRepository(
    private val legalCopyApiService: LegalCopyApiService,
    private val radarAdapter: RadarAdapter,
    private val sharedPreferenceManager: SharedPreferenceManager
) {

    @Suppress("OPT_IN_USAGE")
    suspend fun storeOneTrustConsent() {
        // The country code must be stored first, because the read below takes it from the same
        // preference key.
        storeLegalCountryCode()

        // A missing code is sent as an empty string.
        val legalCountryCode =
            sharedPreferenceManager.sharedPreferences.getString("oneTrustLegalCountryCode", null) ?: ""
        val legalCopy = legalCopyApiService.signUpConsent(legalCountryCode)

        // The copy is stored only after signUpConsent returns, so a failed call keeps the earlier
        // texts.
        sharedPreferenceManager.sharedPreferences.saveString(
            "oneTrustSmsTermsAndConditions1",
            legalCopy.smsTermsAndConditions1
        )
        sharedPreferenceManager.sharedPreferences.saveString(
            "oneTrustSmsTermsAndConditions2",
            legalCopy.smsTermsAndConditions2
        )
        sharedPreferenceManager.sharedPreferences.saveString(
            "oneTrustEmailTermsAndConditions1",
            legalCopy.emailTermsAndConditions1
        )
        sharedPreferenceManager.sharedPreferences.saveString(
            "oneTrustEmailTermsAndConditions2",
            legalCopy.emailTermsAndConditions2
        )
    }

    // Stores the resolved country code, or null when resolving it fails
    @Suppress("TooGenericExceptionCaught")
    private suspend fun storeLegalCountryCode() {
        // Any failure is reported and turns into null, so consent storing still goes on.
        val legalCountryCode = try {
            suspendCancellableCoroutine<DqAppCountry?> { continuation ->
                p_2.m(LocationCallbacks(continuation))
            }?.code
        } catch (throwable: Throwable) {
            Insights.crashlytics.reportThrowable(throwable, RefreshDqAppCountryKey)
            null
        }
        // On failure this passes null to saveString.
        sharedPreferenceManager.sharedPreferences.saveString("oneTrustLegalCountryCode", legalCountryCode)
    }
}

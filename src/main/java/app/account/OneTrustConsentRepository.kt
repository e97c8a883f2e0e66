package app.account

import app.auth3.OneTrustConsentApi as LegalCopyApiService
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

    /** The stored values the consent texts and the legal country code are kept in. */
    val preferences: SharedPreferenceManager get() = sharedPreferenceManager

    /** The sign-up screen's name for [preferences]. */
    val oneTrustPreferences: SharedPreferenceManager get() = sharedPreferenceManager

    /**
     * Fetches and stores the consent texts before a sign-in. A failure is reported and the earlier
     * texts stay, so the sign-in goes on either way.
     */
    suspend fun sdkData() {
        try {
            storeOneTrustConsent()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Insights.reportThrowable(throwable, RefreshDqAppCountryKey.INSTANCE)
        }
    }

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
            }?.countryCode
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Insights.crashlytics.reportThrowable(throwable, RefreshDqAppCountryKey.INSTANCE)
            null
        }
        // On failure this passes null to saveString.
        sharedPreferenceManager.sharedPreferences.saveString("oneTrustLegalCountryCode", legalCountryCode)
    }
}

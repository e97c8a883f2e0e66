/*
 * Adds device, locale, tracing and loyalty headers to each outgoing GraphQL request, plus a token
 * header when a feature flag allows it, then passes the rebuilt request down the chain. Every
 * value is read from the preferences, locale, session and token providers on each call, so a
 * change shows up on the next request.
 */
package app.auth4

import app.account.LocaleProviderImpl
import com.apollographql.apollo.api.http.HttpRequest as ViewModelLazy
import app.content.SessionIdProvider
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.httpchain.RequestChain
import app.httpinterceptor.RequestStep
import app.httpresponse.Response2
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

class AuthHeaderInjector(
    private val sharedPrefs: AppPreferences,
    private val sessionIdProvider: SessionIdProvider,
    private val localeProvider: LocaleProviderImpl,
    private val userSessionRepository: SessionTokenManager,
    private val featureFlagRepository: FeatureFlagRepository,
) : RequestStep {

    override suspend fun intercept(request: ViewModelLazy, chain: RequestChain): Response2 {
        val sessionId = sessionIdProvider.getSessionId()

        // Add headers
        val builder = request.newBuilder()
        builder.addHeader("Partner-Platform", "Android")
        builder.addHeader("X-Device-Id", sharedPrefs.getDeviceGuid())
        builder.addHeader("Country", localeProvider.getStoredUserCountry().countryCode)
        // A missing region code still sends the header, with an empty value.
        builder.addHeader("Region", localeProvider.getUserRegion().regionCode ?: "")

        val countryCode = localeProvider.getStoredUserCountry()
        // Only ENGLISH_CANADA maps to en-ca. Every other stored country sends en-us.
        val locale = when (countryCode) {
            DqAppCountry.ENGLISH_CANADA -> "en-ca"
            else -> "en-us"
        }

        builder.addHeader(
            "Accept-Language",
            locale
        )

        // The same session id fills both the tracing header and traceparent.
        builder.addHeader("x-bff-tracing-session-id", sessionId)
        builder.addHeader("traceparent", sessionId)
        builder.addHeader("X-IsLoyalty", sharedPrefs.hasLoyaltyAuthenticationToken().toString())

        // When the flag is on but readTokens returns null, the header is still sent, with an empty
        // value.
        if (featureFlagRepository.isFlagEnabled(FeatureFlag2.UseBffTokens)) {
            val sessionTokens = userSessionRepository.readTokens()
            builder.addHeader("X-Bff-Token", sessionTokens ?: "")
        }

        return chain.proceed(builder.build())
    }
}

package app.tagged

import auth.RefreshTokenApiService
import cart.AnalyticsCartInfoProvider
import location.RadarAdapter
import app.account.FanReferralRepository

/**
 * Carries one of several behaviours chosen by [kind]; [value] holds the state or delegate used by that behaviour.
 */
class TaggedWrapper {
    /**
     * The kind decides which methods apply and what type value must hold. Calling a method meant
     * for another kind fails its cast with ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(analyticsCartInfoProvider: AnalyticsCartInfoProvider) {
        kind = 5
        value = analyticsCartInfoProvider
    }

    constructor(fanReferralRepository: FanReferralRepository) {
        kind = 22
        value = fanReferralRepository
    }

    constructor(radarAdapter: RadarAdapter) {
        kind = 17
        value = radarAdapter
    }

    constructor(refreshTokenApiService: RefreshTokenApiService) {
        kind = 6
        value = refreshTokenApiService
    }

    /** Kind 22: the fan-referral repository it holds. */
    val referralRepository: Any? get() = value

    /** Kind 22: fetches the fan-referral content and caches it. */
    suspend fun fetch() = (value as FanReferralRepository).fetchAndCacheContent()
}

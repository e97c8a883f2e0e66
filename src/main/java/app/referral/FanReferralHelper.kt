package app.referral

/**
 * The fan-referral helper, told apart by its constructor: over the fan-referral repository, or over
 * the remote config with the key number it reads (14).
 */
class FanReferralHelper {
    @JvmField val source: Any?
    @JvmField val key: Int

    constructor(fanReferralRepository: Any?) {
        source = fanReferralRepository
        key = 0
    }

    constructor(remoteConfig: Any?, key: Int) {
        source = remoteConfig
        this.key = key
    }
}

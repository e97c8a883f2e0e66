/*
 * Wraps Sift SDK calls behind a feature flag. Each public action returns immediately when the flag
 * is off, and it reports any exception to Insights instead of throwing. siftOpen tracks whether
 * openSift has succeeded, so later calls skip reopening until closeSift resets it.
 */
package fensato

import android.app.Activity
import app.featureflags.FeatureFlagRepository
import featureflags.FeatureFlag
import siftscience.android.Sift
import app.netstate.Insights

class FensaToDetector(@JvmField val featureFlagRepository: FeatureFlagRepository) {

    @JvmField
    var siftOpen: Boolean = false

    fun openSift(activity: Activity) {
        if (!isSiftEnabled()) return
        try {
            // Set only after open and collect both succeed, so a failed attempt leaves it false
            // and the next call retries.
            if (!siftOpen) {
                Sift.open(
                    activity,
                    Sift.Config.Builder().withAccountId("YOUR_SIFT_ACCOUNT_ID")
                        .withBeaconKey("YOUR_SIFT_BEACON_KEY").build()
                )
                Sift.collect()
                siftOpen = true
            }
        } catch (e: Exception) {
            Insights.report(e, SiftInitialize.ENTRY)
        }
    }

    fun uploadUserId(userId: String) {
        if (!isSiftEnabled()) return
        try {
            Sift.setUserId(userId)
            Sift.collect()
            Sift.upload()
        } catch (e: Exception) {
            Insights.report(e, SiftSetUserId.ENTRY)
        }
    }

    fun resumeSift(activity: Activity) {
        if (!isSiftEnabled()) return
        try {
            Sift.resume(activity)
        } catch (e: Exception) {
            Insights.report(e, SiftResume.ENTRY)
        }
    }

    fun closeSift() {
        if (!isSiftEnabled()) return
        try {
            Sift.close()
            // Stays true if close throws, so openSift will not reopen afterward.
            siftOpen = false
        } catch (e: Exception) {
            Insights.report(e, SiftClose.ENTRY)
        }
    }

    /**
     * The flag is read again on every call rather than cached.
     */
    fun isSiftEnabled(): Boolean {
        return featureFlagRepository.isFlagEnabled(featureFlag = FeatureFlag.FensaToDetectionEnabled)
    }

}

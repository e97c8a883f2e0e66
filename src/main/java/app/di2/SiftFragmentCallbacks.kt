/*
 * Ties the Sift SDK to the fragment lifecycle of one activity: a fragment start opens Sift and
 * collects data, a pause pauses it, and resume and destroy are delegated to the application's
 * siftService. The direct Sift calls run only while siftService reports Sift enabled, and any
 * exception from them is reported to Insights instead of being thrown.
 */
package app.di2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.netstate.Insights
import com.selnonex.dairyqueen.DairyQueenApplication
import siftscience.android.Sift

class SiftFragmentCallbacks(
    private val application: DairyQueenApplication,
    private val activity: Activity
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        application.siftService.closeSift()
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (application.siftService.isSiftEnabled()) {
            try {
                Sift.open(activity)
            } catch(error: Exception) {
                Insights.reportThrowable(error, { "Failed to open Sift" })
            }
        }

        // Enablement is checked again and collect has its own try, so a failed open is reported
        // separately and does not skip collection.
        if (application.siftService.isSiftEnabled()) {
            try {
                Sift.collect()
            } catch(error: Exception) {
                Insights.reportThrowable(error, { "Failed to collect Sift data" })
            }
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        application.siftService.resumeSift(activity)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (application.siftService.isSiftEnabled()) {
            try {
                Sift.pause()
            } catch (error: Exception) {
                Insights.reportThrowable(error, { "Failed to pause Sift" })
            }
        }
    }
}

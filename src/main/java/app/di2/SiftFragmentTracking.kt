package app.di2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selnonex.dairyqueen.DairyQueenApplication

/**
 * The Sift fraud-detection callbacks a fragment registers on the manager it was added to
 * (`X(8).attach(parentFragmentManager)` in onCreate of the cart, reward detail and deal detail screens).
 * Every callback is handed to [SiftFragmentCallbacks] with the application and activity of the fragment
 * the manager reports, so Sift opens, collects, resumes, pauses and closes with the fragments of that manager.
 *
 * @param kind the kind the callers pass (always 8); it selects nothing here.
 */
class SiftFragmentTracking(kind: Int) : FragmentManager.FragmentLifecycleCallbacks() {

    /** Registers these callbacks for the fragments of [fragmentManager] only, not for their nested children. */
    fun attach(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(this, false)
    }

    private fun sift(f: Fragment): SiftFragmentCallbacks {
        val activity = f.requireActivity()
        return SiftFragmentCallbacks(activity.application as DairyQueenApplication, activity)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        sift(f).onFragmentStarted(fm, f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        sift(f).onFragmentResumed(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        sift(f).onFragmentPaused(fm, f)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        sift(f).onFragmentDestroyed(fm, f)
    }
}

package app.tagged

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding

/**
 * The onboarding screen's view binding: its root coordinator layout. The shrinker merged it into
 * DelegatingCallback as kind 24; the screen still passes that kind.
 */
class OnboardingRootBinding(
    @JvmField val coordinator: CoordinatorLayout,
    @JvmField val kind: Int
) : ViewBinding {

    override fun getRoot(): View = coordinator
}

// The main activity's views of layout activity_main, as MainActivity binds them (named, with the root twice).
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

class FanReferralShareScreenState(
    val root: CoordinatorLayout,
    val bottomNav: BottomNavigationView,
    val cartBtn: FrameLayout,
    val cartCountImage: ImageView,
    val cartRedSpoon: ImageView,
    val mainContainer: CoordinatorLayout,
    val modalComposeView: ComposeView,
    val signUpSuccessComposeView: ComposeView,
    val snackbarComposeView: ComposeView
) {
    /** The names the main activity's observers and animations use for the same views. */
    val cartButton: FrameLayout get() = cartBtn
    val cartBadge: ImageView get() = cartRedSpoon
    val cartIcon: ImageView get() = cartCountImage
    val bottomNavigation: BottomNavigationView get() = bottomNav
    val container: FrameLayout get() = cartBtn
}

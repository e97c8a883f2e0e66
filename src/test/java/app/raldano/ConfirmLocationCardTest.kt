/*
 * Composes one restaurant card inside the app theme in a Robolectric activity, lets the main
 * looper run, then reads every visible string from the Compose semantics tree and checks each
 * expected piece of text. The text helper walks the whole view hierarchy from the decor view, so
 * it finds every Compose root in the window, not just the activity's content view.
 */
package app.raldano

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * The confirm-location sheet's restaurant card (M18, RaldaNoContent's body): the first commit's RestaurantCard
 * composes the cart restaurant's address, city, type with its open status ("Open until" with the model's
 * closing time) and distance, and marks a favourite.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the card needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ConfirmLocationCardTest {

    /** Every text the composition shows (unmerged semantics nodes of each Compose root in the window). */
    private fun textsOnScreen(activity: ComponentActivity): List<String> {
        // Roots are collected depth-first, and the two checks are independent, so a root that is
        // also a ViewGroup is still descended into.
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Unmerged nodes keep each Text entry on its own node, so a label is matched exactly as
        // composed rather than joined with its siblings' text; a node without Text adds nothing.
        return roots.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    @Test
    fun cardShowsTheRestaurantItsOpenStatusAndDistance() {
        // Each assertion below maps to one or two fields here: address, cityStateProvince,
        // restaurantType with openStatus, distance with distanceUnits, and isFavorite.
        val restaurant = RestaurantDisplayModel(
            restaurantId = "1001", locationId = "l1", distance = "2.5", distanceUnits = DistanceUnits.Miles,
            storeNumber = "101", address = "1 Main St", cityStateProvince = "Austin, TX", postalCode = "78701",
            country = DqAppCountry.US, stateProvince = "TX", restaurantType = "Grill & Chill", nickName = null,
            isFavorite = true, availabilityStatus = AvailabilityStatus.ITPOpen, isAvailableForMobileOrdering = true,
            openStatus = RestaurantDisplayModel.OpenStatus.OpenUntil("10 PM"),
            dispatchOpenStatus = RestaurantDisplayModel.OpenStatus.Closed,
            dineInOpenStatus = RestaurantDisplayModel.OpenStatus.Closed,
            supportsScheduledDelivery = false, lat = 30.27, lng = -97.74, mapIconType = MapIconType.Favorite,
        )
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // window whose decor view the text walk can start from.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                RestaurantCard(restaurant, Modifier)
            }
        }
        // Five 20 ms idle steps advance the paused main looper by 100 ms in all, giving
        // composition and layout time to settle before the tree is read.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val texts = textsOnScreen(activity)
        // The model holds "1 Main St" but the card is expected to show it upper-cased; each
        // assertion passes the whole text list as its message, so a miss shows everything on
        // screen.
        assertTrue(texts.toString(), "1 MAIN ST" in texts)
        assertTrue(texts.toString(), "Austin, TX" in texts)
        // Type and open status are expected as one string joined by " | ", and distance "2.5" with
        // Miles as "2.5 mi".
        assertTrue(texts.toString(), "Grill & Chill | Open until 10 PM" in texts)
        assertTrue(texts.toString(), "2.5 mi" in texts)
        assertTrue(texts.toString(), "Favorite location" in texts)
    }
}

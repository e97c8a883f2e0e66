/*
 * One callback class performing one of four fragment navigations from a compose view, chosen by
 * kind at construction. Each branch finds the view's nav controller and navigates along a fixed
 * action with a one-entry bundle: a String title for every kind except 1, which passes an Int
 * points value. A param of the wrong type throws on its cast.
 */
package app.scanreceipt

import androidx.compose.ui.platform.ComposeView
import app.ui.deals.BundleFactory
import app.ui2.NavigationHelper
import app.ui2.ViewNavigation
import com.selnonex.dairyqueen.production.R

// kind selects which navigation action this callback performs.
internal class ScanReceiptNavigation(private val composeView: ComposeView, private val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    when (kind) {
      // Kind 0 goes from camera scan to manual entry.
      0 -> {
        val title = param as String
        val navController = ViewNavigation.findNavController(composeView)
        NavigationHelper.navigate(navController,
            R.id.action_cameraScanReceiptFragment_to_manualReceiptEntryFragment,
            BundleFactory.bundleOf(Pair("title", title)))
      }
      1 -> {
        // The bundle key is "points earned", with a space; the destination must read that exact
        // key.
        val points = param as Int
        val navController = ViewNavigation.findNavController(composeView)
        NavigationHelper.navigate(navController,
            R.id.action_cameraScanReceiptFragment_to_pointsEarnedFragment,
            BundleFactory.bundleOf(Pair("points earned", points)))
      }
      // Kind 2 opens camera scan; the "title" key is the one the camera scan view model reads when
      // compose navigation is off.
      2 -> {
        val title = param as String
        val navController = ViewNavigation.findNavController(composeView)
        NavigationHelper.navigate(navController,
            R.id.action_scanReceiptFragment_to_cameraScanReceiptFragment,
            BundleFactory.bundleOf(Pair("title", title)))
      }
      else -> {
        // Any kind other than 0, 1 or 2 goes from the scan receipt screen to manual entry.
        val title = param as String
        val navController = ViewNavigation.findNavController(composeView)
        NavigationHelper.navigate(navController,
            R.id.action_scanReceiptFragment_to_manualReceiptEntryFragment,
            BundleFactory.bundleOf(Pair("title", title)))
      }
    }
  }
}

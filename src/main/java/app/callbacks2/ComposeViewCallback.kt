package app.callbacks2

import android.view.View
import androidx.navigation.findNavController
import com.selnonex.dairyqueen.production.R

/**
 * A screen's close action built from the view that hosts its composition (the map screen's close
 * icon, FindLocationMapScreenLambda): kind 0 leaves the screen through the view's nav controller.
 */
class ComposeViewCallback(private val view: View, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // The map is forwarded to from find_location_navigation's start (DispatchLocationSearchFragment), which
            // forwards again when shown: close leaves the whole flow, as the map's other exits do.
            0 -> view.findNavController().popBackStack(R.id.find_location_navigation, true)
        }
    }
}

package app.callbacks2

import android.view.View
import androidx.navigation.findNavController

/**
 * A screen's close action built from the view that hosts its composition (the map screen's close
 * icon, FindLocationMapScreenLambda): kind 0 leaves the screen through the view's nav controller.
 */
class ComposeViewCallback(private val view: View, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> view.findNavController().popBackStack()
        }
    }
}

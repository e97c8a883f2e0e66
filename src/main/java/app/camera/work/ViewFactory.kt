/*
 * Shared singleton function that builds a new DealsViewModel for each parent view it is given.
 */
package app.camera.work

import android.view.View

class ViewFactory private constructor(): (View) -> DealsViewModel {
    override fun invoke(parent: View): DealsViewModel = DealsViewModel(
        parent,
    )

    companion object {
        val instance = ViewFactory()
    }
}

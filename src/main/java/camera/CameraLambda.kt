package camera

import app.ui.deals.disposeCamera
import h3.j_2
import h3.s_2

/** The restart block of the receipt camera's preview ([kind] 28): draws it again with the same controller. */
class CameraLambda(private val controller: app.tasks.CameraController, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        disposeCamera(controller, s_2.of(p1), j_2.o(changed or 1))
        return Unit
    }
}

package preview

import android.content.Context
import androidx.camera.view.PreviewView

/** The receipt camera's preview view factory ([kind] 14): a PreviewView showing [controller]'s camera. */
class PreviewLambda(private val controller: app.tasks.CameraController, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = PreviewView(p1 as Context).also { it.controller = controller }
}

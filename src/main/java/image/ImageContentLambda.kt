package image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import android.graphics.Bitmap
import h3.ComposeBridge

/**
 * The captured frame's content while it shows ([kind] 20, an animated-visibility content): the frame over the whole
 * camera area; once it has gone (its exit finished), the frame is let go through [onClearPlaceholder].
 */
class ImageContentLambda(private val kind: Int, private val onClearPlaceholder: Function0<*>, private val image: Bitmap) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val content: @Composable () -> Unit = {
            Image(image.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            DisposableEffect(image) { onDispose { onClearPlaceholder.invoke() } }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(p2), 0)
        return Unit
    }
}

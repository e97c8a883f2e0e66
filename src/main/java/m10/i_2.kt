package m10

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.scanreceipt.FlashState
import com.selnonex.dairyqueen.production.R
import h3.ComposeBridge
import w3.q_2

/**
 * The camera's flash button under its shrunk name: a(flashState, onToggle, contentDescription, modifier, composer,
 * changed); the lit or unlit flash icon by [flashState], taking clicks unless the camera has no torch.
 */
object i_2 {
    @JvmStatic
    fun a(flashState: FlashState, onToggle: Function0<*>, contentDescription: String, modifier: Any?, composer: Any, changed: Int) {
        val content: @Composable () -> Unit = {
            IconButton(
                onClick = { onToggle.invoke() },
                modifier = q_2.real(modifier),
                enabled = flashState != FlashState.Unavailable,
            ) {
                Icon(
                    painterResource(if (flashState == FlashState.On) R.drawable.ic_flash_on else R.drawable.ic_flash_off),
                    contentDescription,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

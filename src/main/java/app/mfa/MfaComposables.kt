package app.mfa

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import h3.ComposeBridge
import theme.SpacingLocal
import ui.Buttons
import ui.LinkButtons

/**
 * The MFA screen's body parts in the form its layout code ([ComposableRenderer]) calls them: the arguments, then the
 * composer and the changed flags.
 */
object MfaComposables {
    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /** The scrolling part: [MfaBody] (header, subheader, email, code field, expiry note). */
    @JvmStatic
    fun screenContent(state: MfaScreenState, composer: Any, changed: Int) = run(composer) { MfaBody(state) }

    /**
     * The footer under it: the full-width [submitText] button ([onSubmit]), then "[noCodeText]" with the
     * [resendText] link ([onResend]).
     */
    @JvmStatic
    fun screenFooter(
        submitText: String, noCodeText: String, onSubmit: () -> Unit, resendText: String, onResend: () -> Unit,
        composer: Any, changed: Int,
    ) = run(composer) {
        Buttons.PrimaryButton(submitText, onSubmit, Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = noCodeText, style = SpacingLocal.current.body2)
            LinkButtons.LinkButton(resendText, onResend)
        }
    }
}

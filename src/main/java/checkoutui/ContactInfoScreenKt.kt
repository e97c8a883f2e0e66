package checkoutui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.checkout.contactinfo.CheckoutEditContactInfoState
import app.checkout.contactinfo.ValidState
import app.compose3.AppBarComponents
import app.compose3.TextFieldFromState
import h3.ComposeBridge
import spacing.paddingSides
import theme.DefaultSpacing
import theme.LocalAppTypography

/**
 * The checkout's edit-contact-info screen, in the compiled form the contact-info content calls it
 * (composer and changed flags last): the screen itself and its event handling.
 */
object ContactInfoScreenKt {
    /**
     * Hands each passed check of the form (a [ValidState] among [events]) to [onSuccess] with the
     * contact info it holds, once per new events list; other entries are left alone.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ContactInfoEvents(events: List<*>, onSuccess: (Any?) -> Unit, composer: Any, changed: Int) =
        run(composer) { Events(events, onSuccess) }

    /** Top bar with the close action, the headings, the four fields, the update button and the snackbar host. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ContactInfoScreen(state: CheckoutEditContactInfoState, composer: Any, changed: Int) =
        run(composer) { Screen(state) }

    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    @Composable
    private fun Events(events: List<*>, onSuccess: (Any?) -> Unit) {
        LaunchedEffect(events) {
            for (event in events) {
                if (event is ValidState) {
                    onSuccess(event.contactInfo)
                }
            }
        }
    }

    @Composable
    private fun Screen(state: CheckoutEditContactInfoState) {
        Scaffold(
            topBar = { AppBarComponents.titleBar(title = state.topBarTitle, action = state.topBarNavigationAction) },
            snackbarHost = { SnackbarHost(state.snackbarHostState.state) },
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                    .paddingSides(DefaultSpacing),
            ) {
                Text(text = state.heading, style = LocalAppTypography.current.sectionTitle)
                Text(text = state.subheading)
                TextFieldFromState(state.firstNameField)
                TextFieldFromState(state.lastNameField)
                TextFieldFromState(state.phoneNumberField)
                TextFieldFromState(state.emailAddressField)
                Button(onClick = state.onButtonClicked) {
                    Text(text = state.buttonText)
                }
            }
        }
    }
}

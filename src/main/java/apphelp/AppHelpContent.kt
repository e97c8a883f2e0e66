package apphelp

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.ViewNavigation
import com.selnonex.dairyqueen.production.R
import theme.ThemeState

/**
 * The help screen as the help fragment sets it: the questions page and the contact page, opened from the links the
 * view model holds, and the app feedback form; back returns to the account hub.
 */
@Composable
fun AppHelpComposable(viewModel: AppHelpViewModel, theme: ThemeState?) {
    val links = viewModel.screenModel
    val uriHandler = LocalUriHandler.current
    val view = LocalView.current
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { ViewNavigation.findNavController(view).popBackStack() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.app_help_help_feedback))
        }
        Text(stringResource(R.string.app_help_need_some_help), modifier = Modifier.padding(horizontal = 16.dp))
        Text(stringResource(R.string.app_help_contact_us_about_any_fan_needs), modifier = Modifier.padding(16.dp))
        HelpRow(R.drawable.ic_faq, stringResource(R.string.app_help_faqs), stringResource(R.string.app_help_frequently_asked_questions)) {
            uriHandler.openUri(links.faqUrl)
        }
        HelpRow(R.drawable.ic_app_feedback, stringResource(R.string.app_help_app_feedback), stringResource(R.string.app_help_let_us_know)) {
            // The app feedback form (AppFeedbackFragment: the rating and text go to the server's PostConsumerFeedback)
            ViewNavigation.findNavController(view).navigate(R.id.action_appHelpFragment_to_appFeedbackFragment)
        }
        HelpRow(R.drawable.ic_messages, stringResource(R.string.app_help_contact_us), stringResource(R.string.app_help_get_in_touch)) {
            uriHandler.openUri(links.contactUsUrl)
        }
    }
}

@Composable
private fun HelpRow(icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Image(painterResource(icon), contentDescription = null)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(title)
            Text(subtitle)
        }
    }
    HorizontalDivider()
}

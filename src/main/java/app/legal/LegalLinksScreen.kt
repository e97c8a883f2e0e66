package app.legal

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
 * The legal screen as the legal fragment sets it: terms, privacy and accessibility, each opening
 * its page from the links the view model holds; back returns to the account hub.
 */
@Composable
fun LegalScreenContent(viewModel: LegalViewModel, theme: ThemeState?) {
    val links = viewModel.viewState
    val uriHandler = LocalUriHandler.current
    val view = LocalView.current
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { ViewNavigation.findNavController(view).popBackStack() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.legal))
        }
        LegalLinkRow(stringResource(R.string.my_dq_legal_terms)) { uriHandler.openUri(links.termsConditions) }
        LegalLinkRow(stringResource(R.string.my_dq_legal_privacy)) { uriHandler.openUri(links.privacyStatement) }
        LegalLinkRow(stringResource(R.string.my_dq_legal_accessibility)) { uriHandler.openUri(links.accessibilityStatement) }
    }
}

@Composable
private fun LegalLinkRow(title: String, onClick: () -> Unit) {
    Text(title, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp))
    HorizontalDivider()
}

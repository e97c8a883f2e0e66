package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R

/*
 * The account screens' title bar, texts, list rows and links, under the names the help and legal screens
 * (HelpScreens.kt, LegalScreens.kt) call them by.
 */

/** The screen's title with a back arrow before it; the arrow runs [onClickBack]. */
@Composable
fun TitleTopAppBar(title: String, onClickBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onClickBack) {
            Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
        }
        Text(title)
    }
}

/** [text] in [style], with the screen's side margins. */
@Composable
fun DqText(text: String, style: TextStyle) {
    Text(text, modifier = Modifier.padding(horizontal = 16.dp), style = style)
}

/** A row of the screen's list: its icon, then its two lines; a tap runs [onClick]. */
@Composable
fun DqListItem(leadingIcon: Painter, primaryLineText: String, secondaryLineText: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Icon(leadingIcon, contentDescription = null)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(primaryLineText)
            Text(secondaryLineText)
        }
    }
}

/** The line between the rows of a list. */
@Composable
fun DqHorizontalDivider() {
    HorizontalDivider()
}

/** [text] as a link row: a tap runs [onClick]; [showDivider] draws a line under it. */
@Composable
fun LinkText(text: String, onClick: () -> Unit, showDivider: Boolean) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
    )
    if (showDivider) HorizontalDivider()
}

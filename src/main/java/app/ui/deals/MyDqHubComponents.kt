package app.ui.deals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.action.LinkButtonModel
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.ImmutableList
import java.util.Locale
import theme.LocalDqColorScheme
import theme.LocalDqTypography

/*
 * The account hub's two small pieces (app/renlavik/MyDqScreens.kt): the signed-in header's points chip and the list
 * of text links under the hub's cards.
 */

/**
 * The signed-in header's points row: the points star, [text] upper-cased (Locale.ROOT, as the compiled header row
 * draws it) and [trailing], which carries the click to the points screen.
 */
@Composable
fun PointsChip(text: String, trailing: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_rewards_points_star),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalDqColorScheme.current.textPrimary,
        )
        components.HorizontalSpacer(width = 4.dp)
        Text(
            text = text.uppercase(Locale.ROOT),
            color = LocalDqColorScheme.current.textPrimary,
            style = LocalDqTypography.current.label,
        )
        trailing()
    }
}

/** The hub's text links (help, nutrition, about, legal), one under the other, each opening its page. */
@Composable
fun ActionButtonList(linkButtons: ImmutableList<LinkButtonModel>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        linkButtons.forEach { link ->
            TextButton(onClick = link.onClick) {
                Text(text = link.text, style = LocalDqTypography.current.body)
            }
        }
    }
}

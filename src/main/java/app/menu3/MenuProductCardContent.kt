package app.menu3

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import theme.LocalDqTypography

/**
 * The inside of a menu product's card: the product's picture, its badge when it has one, and its
 * name. A product without a picture shows only the texts.
 */
@Composable
fun ColumnScope.MenuProductCardContent(state: MenuProductListItemState, context: Context) {
    state.imageUrl?.let { url ->
        AsyncImage(
            model = ImageRequest.Builder(context).data(url).build(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
    }
    state.badgeText?.let { badge ->
        Text(
            text = badge,
            style = LocalDqTypography.current.badgeText,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
    Text(
        text = state.productName,
        style = LocalDqTypography.current.cardTitle,
        modifier = Modifier.padding(8.dp),
    )
}

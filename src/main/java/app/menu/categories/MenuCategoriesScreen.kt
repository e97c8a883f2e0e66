/*
 * Draws the menu tab from a screen state it only reads: the location toolbar, a progress bar while
 * loading, a scrollable row of top categories, an optional eyebrow card, and a two-column grid of
 * the selected top category's subcategory tiles. The selected top category is looked up once by
 * index, and that one value drives both the grid's items and its background colour. Every tap goes
 * back out through lambdas held by the states: tab and tile selection, back, the location prompt
 * and the eyebrow. Images load through Coil's AsyncImage.
 */
package app.menu.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.location2.MenuLocationToolbarState
import app.location2.NoLocationState
import app.location2.WithLocationState
import app.ui2.drawOrderCard
import coil3.compose.AsyncImage
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The menu tab: the location toolbar, the row of top categories (the tab at
 * [MenuCategoriesScreenState.selectedIndex] selected), the digital exclusive eyebrow of that top
 * category, and its subcategories as tiles. A tap on a tab or a tile hands on to the state's
 * callbacks; a tap on the eyebrow to its own.
 */
@Composable
internal fun MenuCategoriesScreen(state: MenuCategoriesScreenState, toolbarState: MenuLocationToolbarState) {
    val colors = LocalAppColors.current
    // getOrNull keeps a bad selectedIndex from throwing. With 3 tabs and index 5, or with no tabs,
    // selected is null, so the grid shows no tiles and uses the plain background.
    val selected = state.topCategories.getOrNull(state.selectedIndex)
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        MenuLocationToolbar(toolbarState)
        // The bar sits above the tabs and does not replace them, so the earlier content stays on
        // screen while loading.
        if (state.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The indicator index is clamped to the tab range: with 4 tabs, index 7 becomes 3, and
        // with no tabs the range is 0..0. No Tab is marked selected in that case, because each tab
        // compares against the raw index.
        ScrollableTabRow(
            selectedTabIndex = state.selectedIndex.coerceIn(0, (state.topCategories.size - 1).coerceAtLeast(0)),
            containerColor = colors.surface,
            edgePadding = 0.dp,
        ) {
            // Each tab sends its own position to the callback, so the state decides what selecting
            // it means.
            state.topCategories.forEachIndexed { index, tab ->
                Tab(
                    selected = state.selectedIndex == index,
                    onClick = { state.onTopCategorySelected(index) },
                ) {
                    CategoryTabContent(state, index, tab)
                }
            }
        }
        // The eyebrow is shown only when the state has one, between the tabs and the grid.
        state.digitalExclusiveEyebrow?.let { MenuEyebrow(it) }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().background(selected?.backgroundColor ?: colors.background),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
        ) {
            // The empty fallback needs an explicit element type so that items() can infer the
            // list's type.
            items(selected?.subcategories ?: emptyList<MenuSubcategoryDisplayModel>()) { subcategory ->
                MenuSubcategoryTile(subcategory, onClick = { state.onSubcategorySelected(subcategory) })
            }
        }
    }
}

/** Back button, then the location: a prompt to choose a store, or the cart's store or address. */
@Composable
private fun MenuLocationToolbar(state: MenuLocationToolbarState) {
    val typography = LocalAppTypography.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = state.onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = state.onBackContentDescription)
        }
        Box(modifier = Modifier.weight(1f).padding(12.dp)) {
            // Any other content type falls to else and draws nothing, but the box still keeps its
            // weighted share of the row.
            when (val content = state.content) {
                is NoLocationState -> Column(modifier = Modifier.clickable(onClick = content.contentState.onClick)) {
                    Text(text = content.contentState.headerText, style = typography.body2)
                    Text(text = content.contentState.buttonText, style = typography.body1Bold)
                }
                is WithLocationState -> drawOrderCard(content)
                else -> Unit
            }
        }
    }
}

/** The eyebrow card: its image, headline and badge; tappable only while [EyebrowState.cardEnabled]. */
@Composable
private fun MenuEyebrow(state: EyebrowState) {
    // When cardEnabled is false, the card is still drawn but ignores taps.
    Card(
        onClick = state.onClick,
        enabled = state.cardEnabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.background),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Without an image URL, the weighted text column fills the whole row.
            state.imageUrl?.let {
                AsyncImage(model = it, contentDescription = null, modifier = Modifier.padding(end = 12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                state.badge?.let { Text(text = it, style = LocalAppTypography.current.body2Bold) }
                Text(text = state.headline, style = LocalAppTypography.current.body1)
            }
        }
    }
}

/** A subcategory tile: its image over its name, the tile tinted with the subcategory's shadow colour. */
@Composable
private fun MenuSubcategoryTile(subcategory: MenuSubcategoryDisplayModel, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = subcategory.shadowColor),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // Fit inside a 1:1 box keeps every image square and uncropped, whatever its source
            // size, so tiles of equal width line up.
            AsyncImage(
                model = subcategory.image,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            Text(text = subcategory.name, style = LocalAppTypography.current.body1Bold)
        }
    }
}

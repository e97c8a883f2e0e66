/*
 * Builds the menu categories screen from the fragment's view model flows and hands it a screen
 * state and a location toolbar state. Cart, UI state, subcategories and loading are collected as
 * state and turned into display models. Top categories without categories are dropped, and so are
 * hidden or productless subcategories. The first eyebrow that matches the selected top category
 * becomes the eyebrow card. Because dropping tabs shifts positions, the selected index is mapped
 * from the raw list to the shown list, and clicks are mapped back. The toolbar shows the pickup
 * restaurant, the delivery address or a prompt to choose a store, depending on the cart.
 */
package app.menu.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment
import com.selnonex.dairyqueen.production.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectAsLifecycle
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import theme.FallbackColor
import theme.ThemeProvider
import app.location2.LocationToolbarNoLocationState
import app.location2.MenuLocationToolbarHeadingState
import app.location2.WithLocationState
import androidx.compose.ui.graphics.Color
import app.location2.MenuLocationToolbarState
import app.location2.NoLocationState
import app.ui2.LocationToolbarNoLocationStateBase as MenuLocationState
import ui.collectAsNullableState
import ui.colorHexToInt
import app.ui2.getOrderTypeLabel as operationModeIcon

@Composable
internal fun MenuCategoriesContent(fragment: MenuCategoryTabFragment) {
  // Wraps the whole screen in the fragment's selected theme, so the colours and typography read
  // below come from it.
  ThemeProvider(fragment.getSelectedTheme.theme) {
    MenuHost(fragment)
  }
}

@Composable
private fun MenuHost(fragment: MenuCategoryTabFragment) {
  // The cart may be null. The other three flows are collected with lifecycle awareness, so
  // collection pauses while the lifecycle is below STARTED.
  val cart = fragment.viewModel.cartFlow.collectAsNullableState()
  val uiState = fragment.viewModel.uiState.collectAsLifecycle()
  val subcategories = fragment.viewModel.subcategoriesFlow.collectAsLifecycle()
  val loading = fragment.viewModel.loadingFlow.collectAsLifecycle()

  // Kept unfiltered, so selectedIndex from the view model indexes this list directly.
  val rawMenuTopCategories = uiState.value.menuTopCategories.toImmutableList()
  val selectedIndex = uiState.value.selectedIndex
  val eyebrows = subcategories.value
  val menu = uiState.value.menu
  val onClickEyebrow: (MenuProduct) -> Unit = fragment::navigateToProductDetailPage

  // Eyebrows whose categories contain the selected top category's name
  val digitalExclusiveEyebrows =
      if (rawMenuTopCategories.isNotEmpty()) {
        // Matching ignores case, so an eyebrow listing "blizzard" matches a top category named
        // "BLIZZARD". An eyebrow with no category list, or a selected top category with a null
        // name, matches nothing.
        eyebrows.mapNotNull {
          val category = it.category
          if (category != null) {
            val selectedTopCategoryName =
                rawMenuTopCategories[selectedIndex].name?.lowercase(Locale.ROOT)
            if (category
                .map { it.lowercase(Locale.ROOT) }
                .contains(selectedTopCategoryName)) {
              it
            } else {
              null
            }
          } else {
            null
          }
        }
      } else {
        emptyList()
      }

  // Only top categories that have categories become tabs. Each colour string is converted with
  // colorHexToInt, which is given FallbackColor.
  val topCategories =
      rawMenuTopCategories
          .filter { it.categories.isNotEmpty() }
          .map { topCategory ->
            MenuTopCategoryDisplayModel(
                backgroundColor = Color(colorHexToInt(FallbackColor, topCategory.backgroundColor)),
                pdpBackgroundColor = Color(colorHexToInt(FallbackColor, topCategory.pdpBackgroundColor)),
                name =
                    when (val displayName = topCategory.name) {
                      // A null name and the collector marker name both show the localised
                      // menu_other text.
                      null,
                      "WT-OTHER-CATEGORY-COLLECTOR" -> stringResource(id = R.string.menu_other)
                      else -> {
                        displayName
                      }
                    },
                subcategories =
                    topCategory.categories
                        .filter { !it.isHidden }
                        .filter { !it.products.isNullOrEmpty() }
                        .map { category ->
                          MenuCategoryDisplayModel(
                              id = category.id,
                              name = category.name,
                              image = category.resolveImageUrl(),
                              shadowColor =
                                  Color(colorHexToInt(FallbackColor, category.mobileAppImagePath)),
                              onClickLabel = category.name,
                              backgroundColor = category.backgroundColor,
                              pdpBackgroundColor = category.pdpBackgroundColor,
                          )
                        }
                        .toImmutableList(),
            )
          }
          .toImmutableList()

  // Only an eyebrow whose product exists in the menu can navigate to it
  val eyebrow =
      if (digitalExclusiveEyebrows.isNotEmpty()) {
        // Only the first match is used. With no product id, the card is still shown but disabled
        // with a no-op click. With an id that is not in the menu, or with no menu yet, no eyebrow
        // is shown at all.
        val first = digitalExclusiveEyebrows.first()
        val headline = first.headline
        val productId = first.productId
        if (productId == null) {
          EyebrowState(
              imageUrl = first.imageUrl,
              headline = headline.orEmpty(),
              badge = first.badge,
              onClick = {},
              cardEnabled = false,
          )
        } else {
          val product = menu?.findProductById(productId)
          if (product != null) {
            EyebrowState(
                imageUrl = first.imageUrl,
                headline = headline.orEmpty(),
                badge = first.badge,
                onClick = { onClickEyebrow(product) },
                cardEnabled = true,
            )
          } else {
            null
          }
        }
      } else {
        null
      }

  // The shown index counts the non-empty top categories before the raw index. For example, raw [A,
  // B(empty), C] with raw index 2 gives 1, capped at the last shown index. A click on shown index
  // 1 maps back to raw index 2.
  val screenState =
      MenuCategoriesScreenState(
          loading = loading.value,
          topCategories = topCategories,
          selectedIndex =
              rawMenuTopCategories
                  .take(selectedIndex)
                  .count { it.categories.isNotEmpty() }
                  .coerceAtMost(topCategories.lastIndex),
          digitalExclusiveEyebrow = eyebrow,
          // A tab's index counts only the shown top categories; the view model keeps the raw one.
          onTopCategorySelected = { index ->
            fragment.viewModel.onTopCategorySelected(
                rawMenuTopCategories.indices.filter { rawMenuTopCategories[it].categories.isNotEmpty() }[index])
          },
          onSubcategorySelected = { fragment.onSubcategorySelected(it) },
      )
  // With no shown tabs the function returns before any composable is called, so neither the screen
  // nor the toolbar is drawn.
  if (topCategories.isEmpty()) {
    return
  }

  val cartState = cart.value
  val onPickupSelected = { fragment.onPickupSelected() }
  val onDispatchSelected = { fragment.onDispatchSelected() }
  val onBack = { fragment.onBack() }
  // Both location branches require this restaurant, so a delivery cart without a restaurant falls
  // through to the choose-a-store state.
  val restaurant = cartState?.restaurant

  val menuState: MenuLocationState =
      when {
        // This branch is checked before delivery. Pickup, elvetro or dine-in with a restaurant shows the
        // restaurant nickname, or an empty string if there is none, and a tap reopens pickup
        // selection.
        cartState != null &&
            restaurant != null &&
            (cartState.cart.isPickup() || cartState.cart.isElvetro() || cartState.cart.isDineIn()) -> {
          // The nickname is both the button text and the argument for the spoken heading, so a
          // missing nickname gives an empty button.
          val cartRestaurantNickname = restaurant.nickName ?: ""
          val heading =
              stringResource(
                  id = R.string.menu_pickup_from_content_description, cartRestaurantNickname)
          val operationModeIcon = operationModeIcon(cartState.cart.deliveryMode)
          val subheading =
              stringResource(id = R.string.dashboard_select_a_location_content_description)
          WithLocationState(
              headingState = operationModeIcon,
              buttonText = cartRestaurantNickname,
              onClick = onPickupSelected,
              contentDescription = heading,
              actionContentDescription = subheading,
          )
        }
        // Delivery shows the full delivery address, or an empty string if there is none,
        // and a tap goes to dispatch selection.
        cartState != null && restaurant != null && cartState.cart.isDispatch() -> {
          // With no delivery address, fullAddress is skipped and the button text is empty.
          val address = cartState.cart.deliveryAddress?.fullAddress().orEmpty()
          val heading = stringResource(id = R.string.menu_deliver_to_content_description, address)
          val operationModeIcon = operationModeIcon(cartState.cart.deliveryMode)
          val subheading =
              stringResource(id = R.string.dashboard_select_a_location_content_description)
          WithLocationState(
              headingState = operationModeIcon,
              buttonText = address,
              onClick = onDispatchSelected,
              contentDescription = heading,
              actionContentDescription = subheading,
          )
        }
        else -> {
          // Covers no cart, no restaurant, or a cart of none of the listed modes. A tap calls the
          // same onPickupSelected handler that the pickup branch uses.
          NoLocationState(
              LocationToolbarNoLocationState(
                  stringResource(id = R.string.dashboard_your_dq_store),
                  stringResource(id = R.string.dashboard_select_a_location),
                  onPickupSelected,
              ))
        }
      }

  // The toolbar gets the back handler and its localised content description along with the
  // location content chosen above.
  MenuCategoriesScreen(
      state = screenState,
      toolbarState =
          MenuLocationToolbarState(
              onBack = onBack,
              onBackContentDescription = stringResource(id = R.string.toolbar_back),
              content = menuState,
          ),
  )
}

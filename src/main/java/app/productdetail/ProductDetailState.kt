/*
 * Snapshot of everything the product detail screen draws: colors, a loading flag, per-section UI
 * states and Compose holders for the snackbar, list scroll and bottom sheet scaffold.
 * ProductDetailContent hides the size picker when its state is null, and hides the choice sections
 * or the customize card only when both of their states are null. Because copy() on a data class is
 * shallow, updated snapshots share the same snackbar, list and scaffold holder instances. The
 * trailing fields default to null, empty, false or 0, so callers may omit them.
 */
package app.productdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.Color
import app.compose3.AppBarAction
import app.menu2.Menu2
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.state.PDPSizePickerState
import app.productdetail.state.ProductDetailHeadingState
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import nutrition.ui.NutritionInfoState

/**
 * The opt-in is needed because the BottomSheetScaffoldState field uses an experimental Material3
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class ProductDetailState(
    val appBarAction: AppBarAction,
    val backgroundColor: Color,
    val stripeColor: Color,
    val isLoading: Boolean,
    val headingState: ProductDetailHeadingState,
    val sizePickerState: PDPSizePickerState?,
    val makeComboButtonState: PDPTwoLineButtonState?,
    val customizeButtonState: ProductDetailSheet?,
    val requiredChoicesState: ProductDetailRequiredChoicesState?,
    val optionalChoicesState: ProductDetailOptionalChoicesState?,
    val quantityPickerState: PDPQuantityPickerState,
    val nutritionInfoState: NutritionInfoState,
    val bottomBarState: PDPBottomBarState,
    val snackbarState: SnackbarHostState,
    val lazyListState: LazyListState,
    val bottomSheetContentState: ProductDetailSheet,
    val scaffoldState: BottomSheetScaffoldState,
    // The screen snapshot the state is drawn from (once a separate piece): cost is preformatted
    // currency text and calories are already multiplied by product quantity.
    val product: MenuProduct? = null,
    val menu: Menu2? = null,
    val optionGroups: List<ProductOptionGroup> = emptyList(),
    val isEdit: Boolean = false,
    val existingCartItemId: String? = null,
    val invalidSelections: Int = 0,
    val cost: String? = null,
    val calories: Int? = null,
    val topLevelCategoryName: String? = null,
)

package app.productdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.Color
import app.compose3.AppBarAction
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.state.PDPSizePickerState
import app.productdetail.state.ProductDetailHeadingState
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import nutrition.ui.NutritionInfoState

/**
 * The opt-in is required because BottomSheetScaffoldState is experimental in Material3. The
 * nullable sections are skipped when null, while the heading, quantity picker, nutrition info and
 * bottom bar are always drawn. customizeButtonState holds a sheet variant, not a button state.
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
    val scaffoldState: BottomSheetScaffoldState
)

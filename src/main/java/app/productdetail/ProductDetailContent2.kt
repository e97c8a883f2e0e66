/*
 * Composable content for the product detail screen, chosen by kind. Kind 0 wraps a new kind-1
 * instance in ThemeProvider using the fragment's selected theme. Kind 1 renders the screen through
 * renderProductDetail, binding each user action to the fragment's productDetailViewModel or to the
 * fragment itself. Each branch first asks composer.O with bits of value and calls composer.R
 * instead when that returns false.
 */
package app.productdetail

import androidx.compose.ui.platform.ComposeView
import app.callbacks2.NavigateUpAction
import app.ui.deals.ContextResolver
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailFragment
import h3.s_2 as Composer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.k_2
import theme.ThemeProvider
import productdetail.renderProductDetail

class ProductDetailContent2(
    private val fragment: ProductDetailFragment,
    private val composeView: ComposeView,
    private val kind: Int    // 0 = themed wrapper, else = product detail screen content
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            0 -> {
                if (composer.O(value and 1, value and 3 != 2)) {
                    // The inner lambda is this same class with kind 1, so the themed wrapper and
                    // the screen content share one fragment and ComposeView.
                    ThemeProvider(fragment.getSelectedTheme.theme, k_2.c(
                        -1566787262,
                        ProductDetailContent2(fragment, composeView,1),
                        composer
                    ), composer, 48)
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(value and 1, (value and 3) != 2)) {
                    // The view model is read on each run of this branch, so the method references
                    // below bind to whatever instance the fragment returns at that moment.
                    val viewModel = fragment.productDetailViewModel
                    return renderProductDetail(
                        viewModel,
                        ProductDetailActions(
                            onClickClose = NavigateUpAction(composeView, 1),
                            onClickAddToOrder = viewModel::updateOrder,
                            onClickCustomize = viewModel::onCustomizeClicked,
                            onClickMakeItACombo = viewModel::findMakeItAComboItem,
                            onSizeSelected = viewModel::sizeChangeRequested,
                            onClickChoiceOption = viewModel::onOptionGroupClicked,
                            onClickMinus = viewModel::onClickMinus,
                            onClickPlus = viewModel::onClickPlus,
                            onClickNutritionalInfo = fragment::onNutritionalLinkClicked,
                            handleEvents = fragment::handleEvents,
                            hideModal = viewModel::hideModal,
                            hideUpsellBottomSheet = viewModel::hideUpsellBottomSheet,
                            continueClearCustomizations = viewModel::resetForSizeChange,
                            onClickAddUpsellToOrder = { product, groups, upsellRequestHash ->
                                val selectionCount = ContextResolver.count(ContextResolver.collect(groups))
                                val modelSuffix = (viewModel.upsellModalState.value as? ShowUpsellSheet)?.modelSuffix
                                if (selectionCount > 0) {
                                    // When the ContextResolver count over the upsell's groups is
                                    // above zero, the item is added directly. modelSuffix is taken
                                    // from the upsell state only while that state is a
                                    // ShowUpsellSheet, and is null otherwise.
                                    viewModel.addToCart(item = product, requestHash = upsellRequestHash, productConfiguration = groups, modelSuffix = modelSuffix)
                                } else {
                                    // With a count of zero, the same addToCart call with the same
                                    // arguments runs in a coroutine on viewModelScope.
                                    viewModel.viewModelScope.launch {
                                        viewModel.addToCart(item = product, requestHash = upsellRequestHash, productConfiguration = groups, modelSuffix = modelSuffix)
                                    }
                                }
                            },
                            onClickCustomizeUpsell = { product, groups, upsellRequestHash ->
                                viewModel.addToCart(item = product, requestHash = upsellRequestHash, productConfiguration = groups, modelSuffix = (viewModel.upsellModalState.value as? ShowUpsellSheet)?.modelSuffix)
                            },
                            updateUpsellItemSize = viewModel::updateUpsellItemSize
                        ),
                        composer, 0)
                } else {
                    return composer.R()
                }
            }
        }
    }

}

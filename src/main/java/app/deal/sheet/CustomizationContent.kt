/*
 * Supplies the compose content for the product customization fragment, picked by componentIndex.
 * Component 0 reads the fragment's selected theme and gives ThemeProvider a composable lambda that
 * wraps CustomizationContent(fragment, 1), so the screen is drawn inside that theme. Component 1
 * collects two view-model flows through collectStateFlowWithLifecycle, the customization state and
 * the allergen modal. It then passes their current values, with a set of callbacks, to
 * ProductDetailContent.
 */
package app.deal.sheet

import app.productdetail.AllergensViewState
import app.productdetail.ProductDetailState
import app.productoptions.CustomizeScreenActions
import app.ui.deals.LifecycleFlowKt
import app.productoptions.ProductCustomizationScreen as ProductDetailComposables
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import h3.s_2
import theme.ThemeProvider

/** Compose content for [fragment], chosen by [componentIndex]: 0 wraps the screen in the selected theme; any other value draws the customization screen. */
class CustomizationContent(
    val fragment: ProductCustomizationFragment,
    val componentIndex: Int
) :
  Function2<s_2, Int, Unit> {
  override fun invoke(composer: s_2, changed: Int) {
    when (this.componentIndex) {
      0 -> {
        // Runs only when composer.O returns true. Its second argument is false just when the low
        // two bits of changed equal 2, for example changed = 2 or 6.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
          val theme = fragment.getSelectedTheme
          ThemeProvider(
            theme.selectedTheme,
            p3.k_2.c(-1528442679, CustomizationContent(fragment, 1), composer),
            composer,
            48)
        } else {
          composer.R()
        }
      }

      else -> with(fragment) {
        if (composer.O(changed and 1, (changed and 3) != 2)) {
          // Back, done and customize are bound to the view model's FromCustomization variants.
          // onAllergensClicked alone is a lambda that calls onAllergensClicked in the fragment's
          // scope, not a view-model reference.
          val viewModel = productDetailViewModel
          // customizationState, despite the upsellState name, is what feeds the screen state
          // passed as the first argument.
          val upsellState = LifecycleFlowKt.collectStateFlowWithLifecycle(viewModel.customizationState, composer)
          val allergenState = LifecycleFlowKt.collectStateFlowWithLifecycle(viewModel.allergenModalFlow, composer)
          // The sheet's state and the allergen texts are read as they are now.
          ProductDetailComposables.ProductDetailContent(
            upsellState.value,
            CustomizeScreenActions(
              onQuantitySelectChanged = viewModel::onQuantitySelectChanged,
              onSingleSelectClicked = viewModel::onSingleSelectClicked,
              onMultiSelectClicked = viewModel::onMultiSelectClicked,
              onStepIntoClicked = viewModel::onStepIntoClicked,
              onCustomizeClicked = viewModel::onCustomizeClickedFromCustomization,
              onClearButtonClicked = viewModel::onClearClicked,
              onClearConfirmed = viewModel::onClearConfirmed,
              onBackClicked = viewModel::onBackFromCustomization,
              onDoneClicked = viewModel::onDoneFromCustomization,
              onAllergensClicked = { onAllergensClicked(it) },
              hideModal = viewModel::hideModal,
            ),
            allergenState.value,
            composer,
            0)
        } else {
          composer.R()
        }
      }
    }
  }
}

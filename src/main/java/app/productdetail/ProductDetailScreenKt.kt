/*
 * Composable helpers that lay out the option sections and the combo and customize cards of a
 * product detail screen. Each block is drawn only when its nullable state is present, with medium
 * spacers between blocks, and each helper always ends with a divider inset by the screen padding.
 */
package app.productdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import app.ui.CustomizationsSummaryCard
import app.ui.OptionalChoicesSection
import app.ui.ProductCard
import app.ui.RequiredChoicesSection
import app.ui.theme.Dimens
import app.ui.theme.SpaceSize
import app.ui.widget.VerticalSpace

const val noInset = 0

const val noOffset = 0

/**
 * Invoking this lambda emits no UI.
 */
val emptyContent: @Composable () -> Unit = {}

@Composable
fun renderOptionSections(
    requiredChoices: ProductDetailRequiredChoicesState?,
    optionalChoices: ProductDetailOptionalChoicesState?,
    dividerColor: Color,
) {
    // Each section and its leading spacer are skipped when its state is null. With both null, only
    // the divider is drawn.
    if (requiredChoices != null) {
        VerticalSpace(SpaceSize.Medium)
        RequiredChoicesSection(requiredChoices)
    }
    if (optionalChoices != null) {
        VerticalSpace(SpaceSize.Medium)
        OptionalChoicesSection(optionalChoices)
        // Only the optional section adds a trailing spacer, so a required-only layout has no gap
        // before the divider.
        VerticalSpace(SpaceSize.Medium)
    }
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        thickness = 1.dp,
        color = dividerColor,
    )
}

@Composable
fun renderCustomizeCard(state: ProductDetailState) {
    // A null combo state drops both the card and its leading spacer.
    val comboCard = state.makeComboButtonState
    if (comboCard != null) {
        VerticalSpace(SpaceSize.Medium)
        ProductCard(
            title = comboCard.title,
            subtitle = comboCard.subtitle,
            onClick = comboCard.onClick,
            backgroundColor = comboCard.backgroundColor,
            contentColor = comboCard.textColor,
            borderColor = comboCard.borderColor,
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        )
    }
    // This spacer is emitted even when neither card exists. With both states null, a medium gap
    // still comes before the divider.
    VerticalSpace(SpaceSize.Medium)
    val customizeCard = state.customizeButtonState
    if (customizeCard != null) {
        // An edit state shows a summary with an action label. A plain customize state shows a
        // product card. Any other subtype draws nothing here.
        when (customizeCard) {
            is EditCustomization -> {
                val summary = customizeCard.state
                CustomizationsSummaryCard(
                    title = summary.title,
                    summary = summary.options,
                    actionLabel = summary.editText,
                    onClick = summary.onClick,
                    modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                    backgroundColor = summary.backgroundColor,
                    contentColor = summary.textColor,
                )
            }
            is Customize -> {
                val card = customizeCard.state
                ProductCard(
                    title = card.title,
                    subtitle = card.subtitle,
                    onClick = card.onClick,
                    backgroundColor = card.backgroundColor,
                    contentColor = card.textColor,
                    borderColor = card.borderColor,
                    modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                )
            }
            else -> {}
        }
        // This spacer follows any non-null customize state, including the else branch that drew
        // nothing.
        VerticalSpace(SpaceSize.Medium)
    }
    // The divider color comes from the state's stripeColor, while the other helper takes its color
    // as a parameter.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        thickness = 1.dp,
        color = state.stripeColor,
    )
}

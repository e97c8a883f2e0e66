/*
 * Draws the product detail's choice sections and its two-line cards from Compose state objects.
 * The required and optional sections both go through choiceSection, which emits a title and then
 * one bordered card per choice through choiceCard. The subtitle and label each card shows depend
 * on the choice's type. ProductCard and CustomizationsSummaryCard are standalone cards: the caller
 * supplies their colours and click action. All text colours and styles come from ColorsLocal and
 * TypographyLocal, so these cards must be composed under a provider of both.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.choice.ChosenState
import app.choice.SelectOptionalState
import app.choice.SelectRequiredState
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import theme.ColorsLocal
import theme.TypographyLocal

/*
 * The product detail's cards under the names app.productdetail.ProductDetailScreenKt calls (renderOptionSections,
 * renderCustomizeCard).
 */

/** The required choices under their title: a card a choice (chosen, or to choose with its label). */
@Composable
fun RequiredChoicesSection(state: ProductDetailRequiredChoicesState) = choiceSection(state.title, state.choices)

/** The optional choices under their title, as [RequiredChoicesSection]. */
@Composable
fun OptionalChoicesSection(state: ProductDetailOptionalChoicesState) = choiceSection(state.title, state.choices)

/**
 * The title and the cards are emitted straight into the caller's layout with no wrapping Column,
 * so the caller's own layout decides how they stack.
 */
@Composable
private fun choiceSection(title: String, choices: List<Any?>) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = ColorsLocal.current.textIconNeutralPrimary,
        style = TypographyLocal.current.h6Bold,
    )
    // A choice of any type other than the three handled here, null included, produces no card and
    // raises no error.
    for (choice in choices) {
        // A chosen choice shows its selection as the subtitle and has no label. A required one
        // shows requiredLabel in its labelColor. An optional one shows optionalLabel in the
        // secondary colour.
        when (choice) {
            is ChosenState -> choiceCard(choice.title, choice.selection, null, null, choice.onClick)
            is SelectRequiredState ->
                choiceCard(choice.title, choice.subtitle, choice.requiredLabel, choice.labelColor, choice.onClick)
            is SelectOptionalState -> choiceCard(choice.title, choice.subtitle, choice.optionalLabel, null, choice.onClick)
        }
    }
}

@Composable
private fun choiceCard(title: String, subtitle: String, label: String?, labelColor: Color?, onClick: () -> Unit) {
    val colors = ColorsLocal.current
    // Modifier order matters here. The outer padding sits outside the border, so cards are 16 dp
    // from the edges and 8 dp apart. Clickable comes after the border, so only the bordered area
    // responds to taps. The final 12 dp padding lies inside the border.
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .border(1.dp, colors.textIconNeutralSecondaryBase, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, color = colors.textIconNeutralPrimary, style = TypographyLocal.current.body1Bold)
        Text(text = subtitle, color = colors.textIconNeutralSecondaryBase, style = TypographyLocal.current.body2)
        if (label != null) {
            // A null labelColor falls back to the secondary text colour, the same colour the
            // optional label always uses.
            Text(text = label, color = labelColor ?: colors.textIconNeutralSecondaryBase, style = TypographyLocal.current.caption1)
        }
    }
}

/** A two-line card (the combo card, the customize card): title and subtitle, with a border when [borderColor] is set. */
@Composable
fun ProductCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color?,
    modifier: Modifier = Modifier,
) {
    // When borderColor is null, then(Modifier) adds nothing, leaving only the rounded background.
    // The 4 dp vertical padding lies outside the background and the 12 dp padding inside it.
    Column(
        modifier.fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .then(if (borderColor != null) Modifier.border(1.dp, borderColor, RoundedCornerShape(8.dp)) else Modifier)
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, color = contentColor, style = TypographyLocal.current.body1Bold)
        Text(text = subtitle, color = contentColor, style = TypographyLocal.current.body2)
    }
}

/** The summary of the customizations: title, the chosen changes and the edit action. */
@Composable
fun CustomizationsSummaryCard(
    title: String,
    summary: String,
    actionLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
) {
    // Unlike ProductCard, this background has square corners and the card never has a border.
    Column(
        modifier.fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, color = contentColor, style = TypographyLocal.current.body1Bold)
        Text(text = summary, color = contentColor, style = TypographyLocal.current.body2)
        // Only the action label uses body2Bold, which sets it apart from the summary line above
        // it.
        Text(text = actionLabel, color = contentColor, style = TypographyLocal.current.body2Bold)
    }
}

/*
 * Renders a product's optional choices as a full-width padded column: the section title, then each
 * choice preceded by a Space2 spacer. A chosen choice is drawn by ChosenCardSection.renderChosen,
 * an optional one by renderCard as a clickable full-width card, and a required one draws nothing.
 * renderCard only changes the card's container color, keeping the default content and disabled
 * colors.
 */
package app.ui.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.choice.ChosenState
import app.choice.SelectOptionalState
import app.choice.SelectRequiredState
import app.compose3.PaddedSpacer
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.ui2.addPaddingLine
import theme.DqShapes
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space2

object ContentSections {

    @Composable
    fun renderState(state: ProductDetailOptionalChoicesState) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .addPaddingLine(Space2)
        ) {
            Text(
                text = state.title,
                style = LocalDqTypography.current.h6Bold

            )
            // The spacer comes before the when, so every choice adds a gap, including
            // SelectRequiredState choices that draw nothing.
            state.choices.forEach { choice ->
                PaddedSpacer(Space2)
                when (choice) {
                    is ChosenState -> {
                        ChosenCardSection.renderChosen(choice)
                    }
                    is SelectOptionalState -> {
                        renderCard(choice)
                    }
                    is SelectRequiredState -> {
                    }
                }
            }
        }
    }

    @Composable
    fun renderCard(optionStates: SelectOptionalState) {

    // The defaults are read once and copied, so only the container color differs from the Material
    // defaults.
    val colors = CardDefaults.cardColors()
    Card(onClick = optionStates.onClick, modifier =  Modifier.fillMaxWidth(),
        shape = DqShapes.largeInset, colors = colors.copy(
                containerColor = LocalDqColorScheme.current.containNeutralPrimaryLowest,
                contentColor = colors.contentColor,
                disabledContainerColor = colors.disabledContainerColor,
                disabledContentColor = colors.disabledContentColor
            ), elevation = CardDefaults.cardElevation()) {
        }

    }
}

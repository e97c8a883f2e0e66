/*
 * Builds the bottom content of a product page: a nutrition footer with a legal calorie note and a
 * button, and a bottom bar row showing price, optional calories and an add-to-order button.
 * buildNutritionFooter produces the NutritionInfoState that NutritionFooter renders, loading both
 * texts from string resources and upper-casing the button label. Its only input is the click
 * callback. NutritionCard reads all its text and its click handler from PDPBottomBarState, and the
 * caller supplies the modifier.
 */
package app.ui.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.selnonex.dairyqueen.production.R
import modifiers.padded
import modifiers.spacedArrangement
import nutrition.ui.NutritionInfoState
import app.productdetail.state.PDPBottomBarState
import theme.ColorsLocal
import theme.Space0Point5
import theme.Space2
import theme.Space3
import theme.TypographyLocal
import java.util.Locale

@Composable
fun NutritionFooter(state: NutritionInfoState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padded(vertical = Space2)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The note is indented horizontally and gets a Space3 bottom gap before the button, which
        // applies its own start and top padding.
        Text(
            text = state.legalCalories,
            modifier = Modifier.padded(horizontal = Space2)
                .padded(bottom = Space3),
            color = ColorsLocal.current.textIconNeutralPrimary,
            style = TypographyLocal.current.caption2
        )
        ActionButton(
            text = state.nutritionalInfoText,
            onClick = state.onClickNutritionalInfo,
            modifier = Modifier.padded(start = Space2, top = Space0Point5)
        )
    }
}

@Composable
fun NutritionCard(state: PDPBottomBarState, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth()
            .background(ColorsLocal.current.containNeutralPrimaryBase, RectangleShape)
            .padded(Space2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) inner row takes all width left over after the button, so the button ends
        // up at the end of the bar even though the outer arrangement is Start.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = spacedArrangement(Space0Point5),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.price,
                color = ColorsLocal.current.textIconNeutralPrimary,
                style = TypographyLocal.current.body1Bold
            )
            // The calories text is left out entirely when calories is null, leaving the price
            // alone in the weighted row.
            if (state.calories != null) {
                Text(
                    text = state.calories,
                    color = ColorsLocal.current.textIconNeutralSecondaryBase,
                    style = TypographyLocal.current.body1
                )
            }
        }
        showLabeledButton(
            text = state.addToOrder,
            onClick = state.onClickAddToOrder
        )
    }
}

@Composable
fun buildNutritionFooter(onClickNutritionalInfo: () -> Unit): NutritionInfoState {
    // Both strings are loaded through StringLoader each time this runs. Locale.ROOT makes the
    // upper-casing independent of the device language; under a Turkish locale, for example, "i"
    // would otherwise become a dotted capital İ.
    return NutritionInfoState(
        legalCalories = StringLoader.load(R.string.menu_calories_footer),
        nutritionalInfoText = StringLoader.load(R.string.menu_view_nutrition_information)
            .uppercase(Locale.ROOT),
        onClickNutritionalInfo = onClickNutritionalInfo
    )
}

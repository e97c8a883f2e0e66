/*
 * Chooses one of five alert dialogs from an integer sheet type and renders it inside a column.
 * Every dialog sends its buttons to the two callbacks given at construction. Types 0 to 3 each map
 * to a fixed dialog. Any other value, including negative numbers, falls through to the last one,
 * so an unexpected type still shows a dialog. Title, subtitle and button labels are read from
 * string resources at composition, so the dialogs follow the current locale.
 */
package app.deals.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.AlertDialog
import com.selnonex.dairyqueen.production.R

class DealsBottomSheets(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val sheetType: Int,
) {

    /**
     * Declared as an extension on ColumnScope, so it can only be called from inside a Column's
     * content lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        when (sheetType) {
            // Type 0 uses the deals "add an eligible item" strings, with a go-to-menu primary
            // button and a dismiss secondary button.
            0 -> {
                AlertDialog(
                    title = stringResource(id = R.string.deals_make_sure_to_add_an_eligible),
                    subtitle = stringResource(id = R.string.deals_weve_applied_your_deal),
                    primaryText = stringResource(id = R.string.deals_go_to_menu),
                    secondaryText = stringResource(id = R.string.widget_dismiss),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }

            // Types 1 and 2 share the title and the yes/no buttons and differ only in the
            // subtitle: type 1 uses the restaurant variant.
            1 -> {
                AlertDialog(
                    title = stringResource(id = R.string.deals_replace_title),
                    subtitle = stringResource(id = R.string.deals_restaurant_replace_subtitle),
                    primaryText = stringResource(id = R.string.deals_replace_yes),
                    secondaryText = stringResource(id = R.string.deals_replace_no),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }

            2 -> {
                AlertDialog(
                    title = stringResource(id = R.string.deals_replace_title),
                    subtitle = stringResource(id = R.string.deals_replace_subtitle),
                    primaryText = stringResource(id = R.string.deals_replace_yes),
                    secondaryText = stringResource(id = R.string.deals_replace_no),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }

            // Type 3 is the rewards replace prompt, and its secondary button reads Cancel rather
            // than No.
            3 -> {
                AlertDialog(
                    title = stringResource(id = R.string.rewards_replace_your_discount),
                    subtitle = stringResource(id = R.string.rewards_you_already_have_a_reward),
                    primaryText = stringResource(id = R.string.rewards_replace),
                    secondaryText = stringResource(id = R.string.widget_cancel),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }

            else -> {
                // Covers type 4 and every other value: the rewards "add an eligible item" strings
                // with go-to-menu and dismiss buttons.
                AlertDialog(
                    title = stringResource(id = R.string.rewards_make_sure_to_add_an_eligible_item_to_your_bag),
                    subtitle = stringResource(id = R.string.rewards_weve_applied_your_reward),
                    primaryText = stringResource(id = R.string.rewards_go_to_menu),
                    secondaryText = stringResource(id = R.string.widget_dismiss),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )
            }
        }

    }

}

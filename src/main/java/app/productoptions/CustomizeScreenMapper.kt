/*
 * Turns product option groups and customization state into UI state for the customize screen,
 * wiring each row's click to a callback from CustomizeScreenActions. createOptionItems picks one
 * row type per option from the group's quantity support, the option's mandatory modifiers and the
 * group's selection limit. Private helpers add a price and calorie label, a bold-prefixed summary
 * of nested selections and a customize button. Other entry points build the save button, the
 * selected-count text and the top bar, and all of them are composable because they read resources.
 */
package app.productoptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose3.AppBarAction
import app.productdetail.ProductCustomizationState
import app.ui.deals.ContextResolver
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductCustomizationTitleState
import com.selnonex.dairyqueen.production.R

object CustomizeScreenMapper {

    @Composable
    fun createOptionItems(group: ProductOptionGroup, actions: CustomizeScreenActions): List<OptionItemState> {
        // A group with null options maps to an empty list; otherwise each option yields one row,
        // in the group's order.
        return group.options?.map { option ->
            val selectionMode = when {
                group.maxSelects == 1 || group.mandatory -> SelectionMode.Single
                else -> SelectionMode.Multi
            }
            when {
                // Checked first, so in a quantity group every option becomes a stepper even if it
                // has mandatory modifiers.
                group.supportsChoiceQuantity -> {
                    // Add shows while selectedQuantity is below maxAggregateQuantity, with a null
                    // maximum read as 0 so add never shows; 2 of 3 shows it and 3 of 3 hides it.
                    // Subtract shows only while this option's quantity is above 0.
                    QuantityOptionState(
                        title = option.optionName.orEmpty(),
                        price = buildPriceLabel(option),
                        imageUrl = option.buildImageUrl(),
                        quantity = option.quantity.toString(),
                        onAdd = QuantityPickerButtonState(
                            icon = R.drawable.ic_add,
                            description = stringResource(R.string.pdp_add),
                            isVisible = group.selectedQuantity < (group.maxAggregateQuantity ?: 0),
                            onClick = {
                                actions.onQuantitySelectChanged(option, group, 1)
                            }
                        ),
                        onSubtract = QuantityPickerButtonState(
                            icon = R.drawable.ic_minus,
                            description = stringResource(R.string.pdp_remove),
                            isVisible = option.quantity > 0,
                            onClick = {
                                actions.onQuantitySelectChanged(option, group, -1)
                            }
                        )
                    )
                }

                // An option with at least one mandatory modifier group becomes a row that steps
                // into its modifiers instead of a radio or checkbox.
                !option.modifiers.isNullOrEmpty() && option.modifiers?.any { it.mandatory } == true -> SelectOptionState(
                    name = option.optionName.orEmpty(),
                    price = buildPriceLabel(option),
                    summary = buildOptionSummary(option),
                    imageUrl = option.buildImageUrl(),
                    onClick = {
                        actions.onStepIntoClicked(option, group, selectionMode)
                    }
                )

                // Same test as the Single selection mode: one allowed pick or a mandatory group
                // gives a radio row.
                group.maxSelects == 1 || group.mandatory -> RadioButtonOptionState(
                    name = option.optionName.orEmpty(),
                    price = buildPriceLabel(option),
                    imageUrl = option.buildImageUrl(),
                    contentDescription = when {
                        option.isSelected -> stringResource(R.string.pdp_deselect_option)
                        else -> stringResource(R.string.pdp_select_option)
                    },
                    isChecked = option.isSelected,
                    onClick = {
                        actions.onSingleSelectClicked(option, group)
                    },
                    customizeButton = createCustomizeButton(option, actions),
                    summary = buildOptionSummary(option)
                )

                // Reached only for a non-mandatory group with maxSelects of 0 or below, since 1
                // matched the radio case; such groups throw, while a null maxSelects falls through
                // to checkboxes.
                group.maxSelects.let { it != null && it <= 1 } ->
                    throw IllegalStateException("Unsupported product option state")

                else -> CheckboxOptionState(
                    name = option.optionName.orEmpty(),
                    price = buildPriceLabel(option),
                    imageUrl = option.buildImageUrl(),
                    contentDescription = when {
                        option.isSelected -> stringResource(R.string.pdp_deselect_option)
                        else -> stringResource(R.string.pdp_select_option)
                    },
                    isChecked = option.isSelected,
                    onClick = {
                        actions.onMultiSelectClicked(option, group)
                    },
                    customizeButton = createCustomizeButton(option, actions),
                    summary = buildOptionSummary(option)
                )
            }
        }.orEmpty()
    }

    /**
     * Builds a summary of the options selected below this option, prefixed with a bold label.
     */
    @Composable
    private fun buildOptionSummary(option: ProductOption): AnnotatedString? {
        // Unselected options never show a summary.
        if (!option.isSelected) return null

        // When the only modifier group holds exactly one option named customize, compared ignoring
        // case, the summary reads that option's modifier groups one level deeper; otherwise it
        // reads the option's own groups.
        val groups =
            if (option.modifiers?.size == 1 && option.modifiers?.first()?.options?.size == 1 && (option.modifiers?.first()?.options?.first()?.optionName.equals(
                    "customize",
                    true
                ))
            ) option.modifiers?.first()?.options?.first()?.modifiers
            else option.modifiers

        // Any optional group takes precedence, so groups [mandatory, optional] get the customized
        // label.
        val hasOptionalGroup = groups?.any { !it.mandatory } == true
        // Needs exactly one group and it must be mandatory; two mandatory groups match neither
        // case and the function returns null.
        val hasSingleMandatoryGroup =
            (groups?.size == 1) && groups.first().mandatory

        val addedText = when {
            hasOptionalGroup -> stringResource(R.string.pdp_customized)
            hasSingleMandatoryGroup -> stringResource(R.string.pdp_selected)
            else -> ""
        }

        val summary = when {
            // Each group from ContextResolver.collectGroups becomes its selected names joined by
            // comma and space, and those per-group strings are joined the same way.
            hasOptionalGroup -> ContextResolver.collectGroups(groups)
                .joinToString { it.selectedOptions?.joinToString { option -> option.optionName.orEmpty() }.orEmpty() }

            // A null from findSingleChoiceGroup or its selectedOptions ends the function with null
            // through the elvis return.
            hasSingleMandatoryGroup -> groups.first().findSingleChoiceGroup()?.selectedOptions?.joinToString { option ->
                option.optionName.orEmpty()
            }

            else -> null
        } ?: return null

        // Blank when the groups exist but none of their options are selected.
        if (summary.isBlank()) return null

        val spannable = buildAnnotatedString {
            // The parts are always joined by one space, so an empty label leaves a leading space.
            append("$addedText $summary")
            // Only the label's characters, from 0 to its length, are styled; the summary keeps the
            // default style.
            if (addedText.isNotEmpty()) {
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.j
                    ), start = 0, end = addedText.length
                )
            }
        }

        return spannable
    }

    @Composable
    private fun createCustomizeButton(option: ProductOption, actions: CustomizeScreenActions): CustomizeButtonState? {
        // Only a selected option with at least one modifier group gets the button, and its click
        // hands the option to onCustomizeClicked.
        if (!option.isSelected || option.modifiers.isNullOrEmpty()) return null
        return CustomizeButtonState(
            text = stringResource(R.string.pdp_customize),
            onClick = {
                actions.onCustomizeClicked(option)
            },
        )
    }

    @Composable
    fun createSaveCustomizationButton(
        state: ProductCustomizationState,
        actions: CustomizeScreenActions
    ): DoneButtonState? {
        // No button is built when the state hides the done button.
        if (!state.showDoneButton) return null
        return DoneButtonState(
            title = stringResource(R.string.pdp_save_customization),
            enabled = state.price.formatAsCurrency(),
            onClick = actions.onDoneClicked
        )
    }

    @Composable
    private fun buildPriceLabel(option: ProductOption): String? {
        // The label is built only when caloriesString is non-blank or the cost amount is nonzero.
        val hasCalories = option.caloriesString.isNullOrBlank().not() || option.cost.amount != 0.0f

        if (!hasCalories) return null

        val cost = option.cost
        // Despite its name, price holds the calorie count.
        val price = option.calories

        val calorieText = when {
            // Negative calories are negated for the removes text, so -50 is passed as 50; zero
            // gives no calorie text.
            price < 0 -> stringResource(R.string.pdp_removes_d_cal, 0 - price)
            price > 0 -> stringResource(R.string.pdp_adds_d_cal, price)
            else -> null
        }
        val priceText = when {
            // The plus or minus sign comes from the amount's sign; a zero cost gives no price
            // text.
            cost.amount > 0.0f -> "+${cost.formatAsCurrency()}"
            cost.amount < 0.0f -> "-${cost.formatAsCurrency()}"
            else -> null
        }
        
        // Price comes first with a bar between, so cost 0.5 and 120 calories give the plus-signed
        // formatted cost, " | ", then the adds-calories text.
        return if (!calorieText.isNullOrBlank() && !priceText.isNullOrBlank()) {
            "$priceText | $calorieText"
        } else if (!calorieText.isNullOrBlank()) {
            "$calorieText"
        } else if (!priceText.isNullOrBlank()) {
            "$priceText"
        } else {
            // Reached when caloriesString is non-blank but both calories and cost are zero.
            null
        }
    }
    
    @Composable
    fun buildSelectedCountText(group: ProductOptionGroup): String? {
        // Only quantity groups show a count.
        if (!group.supportsChoiceQuantity) return null
        // A null maxAggregateQuantity is passed as 0, so two picks with no maximum format the
        // values 2 and 0.
        return stringResource(
            R.string.pdp_d_of_d_selected,
            group.selectedQuantity,
            group.maxAggregateQuantity ?: 0
        )
    }

    // region Toolbar and Modal
    /*
        Here we need to find the appropriate title for each customization level.
     */
    @Composable
    fun createTopBarState(
        state: ProductCustomizationState,
        actions: CustomizeScreenActions,
        showClear: Boolean
    ): AppBarState {
        // A Default title uses its own text, while the Customize state uses the shared customize
        // string.
        val title = when (val title = state.titleState) {
            is ProductCustomizationTitleState.Default -> title.title
            ProductCustomizationTitleState.Customize -> stringResource(R.string.pdp_customize)
        }

        // The clear button is always built and only its enabled flag follows showClear; back and
        // clear clicks forward to their callbacks.
        return AppBarState(
            appBarTitle = title,
            navigationAction = AppBarAction(
                icon = painterResource(R.drawable.ic_back),
                description = stringResource(R.string.toolbar_back),
                onClick = { actions.onBackClicked() },
                true
            ),
            clearButtonState = ClearButtonState(
                text = stringResource(R.string.pdp_clear),
                isEnabled = showClear,
                onClick = { actions.onClearButtonClicked() },
            )
        )
    }
    // endregion
}

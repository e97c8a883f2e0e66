/*
 * Draws the customization screen in Compose from a ProductCustomizationState and sends every tap
 * to a CustomizeScreenActions. ProductDetailContent takes a raw composer and runs
 * CustomizationScreen under it. CustomizationScreen asks CustomizeScreenMapper for the app bar and
 * done button states, then lays out a Scaffold whose LazyColumn holds one item per option group
 * and an optional allergen link. optionGroup and optionRow turn each ProductOptionGroup into a
 * header and its mapper-built rows, using selectableRow and quantityButton as shared pieces. The
 * clear dialog is composed only while the state's modal is ShowCustomizationClearModal.
 */
package app.productoptions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose3.AppBarComponents
import app.productdetail.AllergensViewState
import app.productdetail.ProductCustomizationState
import app.productdetail.ShowCustomizationClearModal
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.production.R
import h3.ComposeBridge
import theme.TypographyLocal

/**
 * The product customization screen (ProductCustomizationFragment's content, CustomizationContent
 * kind 1) over the compiled-era states: the top bar (back, the level's title, clear), the open
 * level's option groups with their rows (CustomizeScreenMapper.createOptionItems: radio, checkbox,
 * quantity or step-into rows), the allergen link, the done button with the price, and the clear
 * prompt.
 */
object ProductCustomizationScreen {

    /** The call form of the compiled content: the composer the runtime handed over. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ProductDetailContent(
        state: ProductCustomizationState,
        actions: CustomizeScreenActions,
        allergensViewState: AllergensViewState,
        composer: Any?,
        changed: Int,
    ) {
        // The body is wrapped as a composable lambda and invoked directly, with the composer that
        // ComposeBridge.real returns for the one handed in and 0 as the changed mask.
        val body: @Composable () -> Unit = { CustomizationScreen(state, actions, allergensViewState) }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /**
     * Builds the bar and done button states from the mapper on every composition, then composes
     * the scaffold and, beside it, the clear dialog when the modal calls for it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CustomizationScreen(
        state: ProductCustomizationState,
        actions: CustomizeScreenActions,
        allergensViewState: AllergensViewState,
    ) {
        // While the screen shows, system back closes the newest level as the bar's back does.
        BackHandler { actions.onBackClicked() }
        // The enabled flag is passed apart from the state; the bar below draws the clear action
        // only when the resulting clearButtonState.isEnabled is true.
        val appBar = CustomizeScreenMapper.createTopBarState(state, actions, state.isClearButtonEnabled)
        // A null result leaves the bottom bar empty, so no done button is shown.
        val doneButton = CustomizeScreenMapper.createSaveCustomizationButton(state, actions)
        val typography = TypographyLocal.current
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(appBar.appBarTitle, style = typography.body1Bold) },
                    navigationIcon = { AppBarComponents.appBarAction(appBar.navigationAction) },
                    actions = {
                        if (appBar.clearButtonState.isEnabled) {
                            // The click goes straight to the onClick the mapper put into the clear
                            // button state.
                            TextButton(onClick = appBar.clearButtonState.onClick) {
                                // Kotlin's uppercase() uses the root locale, so the label's casing
                                // doesn't depend on the device language.
                                Text(appBar.clearButtonState.text.uppercase())
                            }
                        }
                    },
                )
            },
            bottomBar = {
                if (doneButton != null) {
                    Button(
                        onClick = doneButton.onClick,
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                    ) {
                        // Only the label is upper-cased; the price is appended after two spaces,
                        // so "Done" with price "$4.99" reads "DONE  $4.99".
                        Text("${doneButton.doneText.uppercase()}  ${doneButton.price}")
                    }
                }
            },
        ) { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Each lazy item composes a whole group and all its rows in one Column, so rows
                // inside a group are not laid out lazily.
                items(state.optionGroups) { group -> optionGroup(group, actions) }
                // Read into a local so the null check holds inside the click lambda, which
                // captures this value.
                val url = allergensViewState.allergenNutritionPageUrl
                // With no page URL, no allergen item is added at the end of the list.
                if (url != null) {
                    item {
                        TextButton(onClick = { actions.onAllergensClicked(url) }, modifier = Modifier.padding(8.dp)) {
                            // A null link title falls back to the allergen and nutrition page
                            // string; either one is upper-cased.
                            Text(
                                (allergensViewState.allergenNutritionPageLinkTitle
                                    ?: stringResource(R.string.pdp_allergens_allergen_nutrition_page)).uppercase()
                            )
                        }
                    }
                }
            }
        }

        // Copied to a local so the is-check below can smart-cast it.
        val modal = state.productCustomizationModalState
        if (modal is ShowCustomizationClearModal) {
            // The prompt is rebuilt on each composition while the modal is the clear one; the
            // dialog stays up until an action changes the state's modal.
            val prompt = ClearModalSheetState(
                title = stringResource(R.string.pdp_are_you_sure),
                message = stringResource(R.string.pdp_if_you_clear_your_choices_now),
                confirmButtonText = stringResource(R.string.pdp_yes_reset_to_default),
                onConfirmButtonClick = actions.onClearConfirmed,
                cancelButtonText = stringResource(R.string.pdp_no_keep_customizing),
                onCancelButtonClick = actions.hideModal,
            )
            // Tapping outside or pressing back dismisses through the same action as the cancel
            // button.
            AlertDialog(
                onDismissRequest = prompt.onCancelButtonClick,
                title = { Text(prompt.title) },
                text = { Text(prompt.message) },
                confirmButton = {
                    TextButton(onClick = prompt.onConfirmButtonClick) { Text(prompt.confirmButtonText.uppercase()) }
                },
                dismissButton = {
                    TextButton(onClick = prompt.onCancelButtonClick) { Text(prompt.cancelButtonText.uppercase()) }
                },
            )
        }
    }

    /** One group: its name, required or optional with "choose up to", the quantity count, then its rows. */
    @Composable
    private fun optionGroup(group: ProductOptionGroup, actions: CustomizeScreenActions) {
        val typography = TypographyLocal.current
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(group.description, style = typography.body1Bold)
            // With maxSelects 3 on a required group, the caption is the choose-up-to text for 3,
            // then " | ", then the required text; a null maxSelects drops the first part and the
            // separator.
            val requirement = if (group.isRequired) stringResource(R.string.pdp_required) else stringResource(R.string.pdp_optional)
            val chooseUpTo = group.maxSelects?.let { stringResource(R.string.pdp_choose_up_to_d, it) }
            Text(listOfNotNull(chooseUpTo, requirement).joinToString(" | "), style = typography.caption1)
            // The count line appears only when the mapper returns text for this group.
            CustomizeScreenMapper.buildSelectedCountText(group)?.let { Text(it, style = typography.caption1) }
            // Rows are built anew from the group on each composition and drawn in the mapper's
            // order.
            CustomizeScreenMapper.createOptionItems(group, actions).forEach { item -> optionRow(item) }
            // A divider closes every group, the last one included.
            HorizontalDivider()
        }
    }

    /** One option row, drawn by its kind. */
    @Composable
    private fun optionRow(item: OptionItemState) {
        val typography = TypographyLocal.current
        // Radio and checkbox rows share selectableRow and differ only in the control passed as its
        // last argument.
        when (item) {
            is RadioButtonOptionState -> selectableRow(
                name = item.name.orEmpty(),
                metadata = item.itemMetadata,
                summary = item.summary?.text,
                customize = item.selectionIndicator,
                onClick = item.onToggleSelection,
            ) {
                // The radio and the whole row both call onToggleSelection, so tapping either has
                // the same effect.
                RadioButton(
                    selected = item.selected,
                    onClick = item.onToggleSelection,
                    modifier = Modifier.semantics { contentDescription = item.radioButtonContentDesc },
                )
            }
            is CheckboxOptionState -> selectableRow(
                name = item.name.orEmpty(),
                metadata = item.itemMetadata,
                summary = item.summary?.text,
                customize = item.selectionIndicator,
                onClick = item.onToggleSelection,
            ) {
                // The checked value the checkbox reports is ignored; the row state decides the
                // outcome through onToggleSelection.
                Checkbox(
                    checked = item.checked,
                    onCheckedChange = { item.onToggleSelection() },
                    modifier = Modifier.semantics { contentDescription = item.checkboxContentDesc },
                )
            }
            is QuantityOptionState -> Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name column takes the spare width, pushing minus, count and plus to the end
                // of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.name, style = typography.body1)
                    item.itemMetadata?.let { Text(it, style = typography.caption1) }
                }
                // A disabled button composes nothing, so the count shifts sideways when the minus
                // or plus appears or goes.
                quantityButton(item.subtractButtonState)
                Text(item.quantity, style = typography.body1Bold)
                quantityButton(item.addButtonState)
            }
            is SelectOptionState -> selectableRow(
                name = item.name.orEmpty(),
                metadata = item.itemMetadata,
                summary = item.summary?.text,
                customize = null,
                onClick = item.onSelected,
            ) {}
        }
    }

    /**
     * Lays out a selectable row: the control first, then name, metadata and summary stacked, then
     * an optional customize button. The whole row is clickable with onClick, so callers pass the
     * same action the control uses; step-into rows pass an empty control and no customize button.
     */
    @Composable
    private fun selectableRow(
        name: String,
        metadata: String?,
        summary: String?,
        customize: CustomizeButtonState?,
        onClick: () -> Unit,
        control: @Composable () -> Unit,
    ) {
        val typography = TypographyLocal.current
        // clickable comes before padding, so the touch area includes the vertical padding.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            control()
            Column(modifier = Modifier.weight(1f)) {
                Text(name, style = typography.body1)
                metadata?.let { Text(it, style = typography.caption1) }
                summary?.let { Text(it, style = typography.caption1) }
            }
            // Only radio and checkbox rows can pass a customize button.
            if (customize != null) {
                // The button consumes its own tap, so pressing it runs the customize action and
                // not the row's onClick.
                TextButton(onClick = customize.onClick) { Text(customize.text.uppercase()) }
            }
        }
    }

    /** A quantity row's plus or minus; hidden while it cannot be used. */
    @Composable
    private fun quantityButton(state: QuantityPickerButtonState) {
        // The early return composes nothing, so no empty slot keeps the button's space.
        if (!state.isEnabled) return
        IconButton(onClick = state.onClick) {
            // iconResId goes straight to painterResource, so it must name a drawable resource.
            Icon(painterResource(state.iconResId), contentDescription = state.contentDescription)
        }
    }
}

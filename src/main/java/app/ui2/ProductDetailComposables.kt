/*
 * Renders the product customization screen from a ProductCustomizationState and a set of actions.
 * ProductDetailContent derives the optional allergens and reset sheet states from the current
 * modal effect and picks a single-group or multi-group view state. It passes that state to
 * ProductDetailSheet, which places the option list, the bottom sheet content and the done button
 * bar in a scaffold. ProductOptions draws the list according to the view-state type, while
 * ResetDialogContent and ModalSheet draw the reset confirmation and the animated done button.
 * findNavController locates a NavController by walking up the view hierarchy.
 */
package app.ui2

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.components.ActionTextButton
import app.components.Divider
import app.components.SecondaryTextButton
import app.productdetail.AllergensViewState
import app.productdetail.ProductCustomizationState
import app.productdetail.ProductDetailEffect
import app.productoptions.AllergensBottomSheetState
import app.productoptions.ClearModalSheetState
import app.productoptions.CustomizeScreenActions
import app.productoptions.CustomizeScreenMapper
import app.productoptions.DoneButton
import app.productoptions.DoneButtonState
import app.productoptions.MultipleGroupsState
import app.productoptions.ProductInfoText
import app.productoptions.ProductOptionGroupContent
import app.productoptions.ProductOptionGroupIconDescription
import app.productoptions.ProductOptionGroupSection
import app.productoptions.ProductOptionItemRow
import app.productoptions.ProductOptionStyles
import app.productoptions.SheetContentLambda
import app.productoptions.SingleGroupState
import app.sheet.ProductBottomSheetScaffold
import app.sheet.rememberProductSheetState
import app.theme.ButtonSpacing
import app.theme.LocalAppTypography
import app.theme.MessageSpacing
import app.theme.ScreenPadding
import app.theme.TitleSpacing
import com.selnonex.dairyqueen.production.R

object ProductDetailComposables {
    @Composable
    fun ProductDetailContent(
        productDetailViewState: ProductCustomizationState,
        actions: CustomizeScreenActions,
        allergensViewState: AllergensViewState,
    ) {


        // Back presses go to actions.onBackPressed for as long as this composable is in the
        // composition.
        BackHandler(onBack = actions::onBackPressed)
        val options = productDetailViewState.optionGroups
        val scrollState = rememberScrollState()
        val productCustomizationModalState = productDetailViewState.productCustomizationModalState
        // Any effect other than NONE counts as a showing modal. This flag and hideModal drive the
        // remembered sheet state that both view-state shapes share.
        val isModalShowing = productCustomizationModalState != ProductDetailEffect.NONE
        val sheetState = rememberProductSheetState(actions.hideModal, isModalShowing)
        // Built only for ALLERGENS_MODAL. Each text from the view state takes priority, and the
        // string resource is used only when that text is null.
        val allergensBottomSheetState = if (productCustomizationModalState == ProductDetailEffect.ALLERGENS_MODAL) {
            val allergensHeader = allergensViewState.allergenModalHeader
                ?: stringResource(R.string.pdp_allergens_please_note)
            val allergensCopy = allergensViewState.allergenDisclosureModalLegalCopy
                ?: stringResource(R.string.pdp_allergens_subtitle)
            // The link title is uppercased on both paths, so a server title and the resource
            // fallback look the same.
            val allergensNutritionPageText =
                allergensViewState.allergenNutritionPageLinkTitle?.uppercase()
                    ?: stringResource(R.string.pdp_allergens_allergen_nutrition_page)
                        .uppercase()
            AllergensBottomSheetState(
                header = allergensHeader,
                copy = allergensCopy,
                linkText = allergensNutritionPageText,
                onDismiss = actions.hideModal,
                onLinkClick = { actions.onAllergensLinkClick(allergensViewState) },
            )
        } else {
            null
        }
        // Built only for CLEAR_MODAL. Both checks compare the same effect against different
        // values, so at most one of the two sheet states is non-null.
        val clearModalSheetState = if (productCustomizationModalState == ProductDetailEffect.CLEAR_MODAL) {
            ClearModalSheetState(
                title = stringResource(R.string.pdp_are_you_sure),
                message = stringResource(R.string.pdp_if_you_clear_your_choices_now),
                confirmButtonText = stringResource(R.string.pdp_yes_reset_to_default),
                cancelButtonText = stringResource(R.string.pdp_no_keep_customizing),
                onConfirmButtonClick = actions::resetToDefault,
                onCancelButtonClick = actions.hideModal
            )
        } else {
            null
        }
        // Exactly one group gives the flat SingleGroupState; zero or several groups give
        // MultipleGroupsState. An empty option list therefore renders as an empty group list
        // rather than failing in single().
        val viewState =
            if (options.size == 1) {
                // Only the single-group layout lets the state decide header visibility; the
                // multi-group branch always passes true.
                val header = CustomizeScreenMapper.mapHeaderState(
                    productDetailViewState,
                    actions,
                    productDetailViewState.isHeaderVisible
                )
                // options.single() cannot throw here because the size was checked to be one.
                val items = CustomizeScreenMapper.mapOptionItems(options.single(), actions)
                val doneButtonState = CustomizeScreenMapper.mapDoneButtonState(productDetailViewState, actions)
                val productInfo = CustomizeScreenMapper.mapProductInfo(options.single())
                SingleGroupState(
                    header = header,
                    scrollState = scrollState,
                    sheetState = sheetState,
                    allergensModalState = allergensBottomSheetState,
                    clearModalSheetState = clearModalSheetState,
                    doneButtonState = doneButtonState,
                    hasError = options.single().hasError,
                    productInfo = productInfo,
                    items = items
                )
            } else {
                val header = CustomizeScreenMapper.mapHeaderState(productDetailViewState, actions, true)
                // remember is called inside the loop, so each group's expanded flag is tied to its
                // position in the list and starts out true. The flag survives recompositions as
                // long as the groups keep their order and count.
                val groups = options.map { group ->
                    val showExpanded = remember { mutableStateOf(true) }
                    // Null when the group has no maxSelections; otherwise the limit is formatted
                    // into the pdp_choose_up_to_d string.
                    val numToSelect = group.maxSelections?.let { stringResource(R.string.pdp_choose_up_to_d, it) }
                    val requiredText =
                        if (group.isRequired()) stringResource(R.string.pdp_required)
                        else stringResource(R.string.pdp_optional)
                    // Hint text and icon follow the flag: an expanded group offers collapse with a
                    // minus icon, and a collapsed one offers expand with a plus icon.
                    val hint =
                        if (showExpanded.value) stringResource(R.string.pdp_collapse_options)
                        else stringResource(R.string.pdp_expand_options)
                    val hintIcon =
                        if (showExpanded.value) R.drawable.ic_minus
                        else R.drawable.ic_add
                    val iconDescription = ProductOptionGroupIconDescription(hint, hintIcon)
                    val expanded = showExpanded.value
                    val items = CustomizeScreenMapper.mapOptionItems(group, actions)
                    val hasError = group.hasError
                    val productInfo = CustomizeScreenMapper.mapProductInfo(group)

                    // The toggle lambda flips the remembered flag, which recomposes this group
                    // with the other hint, icon and expanded value.
                    ProductOptionGroupContent(
                        group.name,
                        numToSelect,
                        requiredText,
                        iconDescription,
                        { showExpanded.value = !showExpanded.value },
                        expanded,
                        productInfo,
                        hasError,
                        items
                    )
                }
                // The done button state comes from the same mapper call in both branches.
                val doneButtonState = CustomizeScreenMapper.mapDoneButtonState(productDetailViewState, actions)
                // gotoRequiredOption is true when any group reports an error.
                MultipleGroupsState(
                    header = header,
                    scrollState = scrollState,
                    doneButtonState = doneButtonState,
                    sheetState = sheetState,
                    allergensModalState = allergensBottomSheetState,
                    clearModalSheetState = clearModalSheetState,
                    gotoRequiredOption = options.any { it.hasError },
                    groups = groups
                )
            }

        // Both view-state shapes are ProductOptionStyles, so one sheet composable renders either.
        ProductDetailSheet(viewState)
    }

    /**
     * Stacks the reset title, message, confirm button and cancel button in a padded, full-width
     * column. The texts are centered, the button labels are uppercased at draw time, and the
     * buttons call the state's callbacks directly.
     */
    @Composable
    fun ResetDialogContent(
        clearModalSheetState: ClearModalSheetState,
        modifier: Modifier
    ) {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .spacingPadding(ScreenPadding)
        ) {
            Text(
                text = clearModalSheetState.title,
                modifier = Modifier
                    .axisSpacingPadding(ScreenPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.h1
            )

            // Dividers separate the elements, using the theme spacing values TitleSpacing,
            // MessageSpacing and ButtonSpacing.
            Divider(TitleSpacing)

            Text(
                text = clearModalSheetState.message,
                modifier = Modifier.axisSpacingPadding(ScreenPadding),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            Divider(MessageSpacing)

            ActionTextButton(
                text = clearModalSheetState.confirmButtonText.uppercase(),
                onClick = clearModalSheetState.onConfirmButtonClick,
            )
            Divider(ButtonSpacing)
            SecondaryTextButton(
                text = clearModalSheetState.cancelButtonText.uppercase(),
                onClick = clearModalSheetState.onCancelButtonClick,
            )
        }

    }

    /**
     * Shows the done button only while a state is given. It slides up from one full height below
     * its slot and leaves with no exit animation.
     */
    @Composable
    fun ModalSheet(
        modalSheetState: DoneButtonState?,
        modifier: Modifier = Modifier
    ) {
        val visible = !(modalSheetState == null)
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = ExitTransition.None
        ) {
            // The lambda sees the nullable parameter, so a null state draws nothing.
            // ExitTransition.None removes the slot at once rather than animating empty content.
            modalSheetState?.let { DoneButton(it) }
        }

    }

    @Composable
    fun ProductOptions(
        options: ProductOptionStyles,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier,
        ) {
            // A single group draws its product info text followed by each item row, and every row
            // receives the group's one hasError flag. With several groups, each group draws its
            // own section.
            when (options) {
                is SingleGroupState -> {
                    with(options) {
                        ProductInfoText(productInfo)
                        items.forEach {
                            ProductOptionItemRow(it, hasError)
                        }

                    }
                }

                is MultipleGroupsState -> {
                    with(options) {
                        groups.forEach {
                            ProductOptionGroupSection(it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun ProductDetailSheet(options: ProductOptionStyles) {
        // The Box fills the screen below the status bar, while the scaffold itself is padded above
        // the navigation bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // The sheet content draws the allergens and reset content whenever their states are
            // non-null; ProductDetailContent builds at most one of them at a time. The value from
            // SheetContentLambda is invoked with the sheet content's receiver.
            ProductBottomSheetScaffold(
                content = { ProductOptions(options, Modifier) },
                sheetContent = {
                    options.allergensModalState?.let { SheetContentLambda(it)(this) }
                    options.clearModalSheetState?.let { ResetDialogContent(it, Modifier) }
                },
                modifier = Modifier.navigationBarsPadding(),
                sheetState = options.sheetState,
                bottomBar = { ModalSheet(options.doneButtonState) }
            )
        }
    }

    /**
     * Starts at the given view itself and follows parent links while each parent is a View. It
     * returns the first NavController stored under the navigation library's view tag. If no view
     * in the chain has one, error() throws an IllegalStateException naming the view.
     */
    fun findNavController(view: View): NavController {
        return generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull()
            ?: error("View $view does not have a NavController set")
    }
}

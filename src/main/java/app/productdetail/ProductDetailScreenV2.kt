package app.productdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.choice.ChoiceState
import app.choice.ChosenState
import app.choice.SelectOptionalState
import app.choice.SelectRequiredState
import app.deals.ui2.UpsellBottomSheetState
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityButtonState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.state.PDPSizePickerState
import app.productdetail.state.ProductDetailHeadingState
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import app.productdetail.state.SizeState
import app.ui.CustomizationsSummaryCard
import app.ui.OptionalChoicesSection
import app.ui.ProductCard
import app.ui.RequiredChoicesSection
import app.ui.choiceGroupsOf
import app.ui.collectAsUiState
import app.ui.countRequiredChoices
import app.ui.customizationLines
import app.ui.findCustomizeGroup
import app.ui.findSizeGroup
import app.ui.rememberInfoState
import app.ui.sheet.ProductSheetScaffold
import app.ui.sheet.rememberProductSheetState
import app.ui.theme.Dimens
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.Palette
import app.ui.theme.SpaceSize
import app.ui.widget.ToolbarActionState
import app.ui.widget.VerticalSpace
import app.util.parseColorHex
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import com.selnonex.dairyqueen.production.R
import java.util.Locale

@Composable
fun renderContent(
    state: ProductDetailScreenState,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = state.listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each item is a whole group of cards, so the list has exactly two items: the cards first,
        // then the choice sections.
        item { renderCustomizeCard(state) }
        item { renderOptionSections(state.requiredChoices, state.optionalChoices, state.accentColor) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailScreen(
    viewModel: ProductDetailViewModel,
    actions: ProductDetailActions,
) {
    val uiState by collectAsUiState(viewModel.productDetailState)
    val modalState by collectAsUiState(viewModel.modalState)
    val upsellState by collectAsUiState(viewModel.upsellSheetState)
    val isLoading by collectAsUiState(viewModel.isLoading)
    // Kept as a State object rather than a delegated value so the LaunchedEffect below can key on
    // errors.value and read the current list inside the effect.
    val errors = collectAsUiState(viewModel.errors)
    val product = uiState.product
    val snackbarHostState = remember { SnackbarHostState() }
    val categoryName = uiState.categoryName
    val isEditing = uiState.isEditing
    val calories = uiState.calories
    val price = uiState.price
    val optionGroups = uiState.optionGroups
    val backgroundColorHex = product.backgroundColor
    val accentColorHex = product.accentColor
    val showLoading = isLoading
    // Required choices are highlighted once the user has tried to submit with missing selections
    val showRequiredErrors = uiState.invalidSubmitCount > 0
    val customizationModalState = modalState.productCustomizationModalState
    val upsellSheetState = upsellState
    val onClickCard = actions.onClickCard
    val sizeGroup = findSizeGroup(optionGroups)
    val customizeGroup = findCustomizeGroup(optionGroups)
    val choiceGroups = choiceGroupsOf(optionGroups)
    // A null or unparseable hex colour falls back to the palette default instead of failing.
    val backgroundColor = parseColorHex(backgroundColorHex)?.let { Color(it) } ?: Palette.DefaultBackground
    val accentColor = parseColorHex(accentColorHex)?.let { Color(it) } ?: Palette.DefaultAccent
    val topBarState = ToolbarActionState(
        icon = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(R.string.toolbar_close),
        onClick = actions.onClickClose,
        isVisible = true,
    )
    val textIsCollapsed = remember { mutableStateOf(true) }
    // Matching uses Locale.ROOT lowercasing so the result does not depend on the device locale. A
    // null or unlisted category gets the half-circles background.
    val backgroundRes = when (categoryName?.lowercase(Locale.ROOT)) {
        "drinks" -> R.drawable.img_swirl_background
        "treats" -> R.drawable.img_swirl_background
        "food" -> R.drawable.img_fries_background
        "cakes" -> R.drawable.img_squiggly_background
        else -> {
            R.drawable.img_half_circles
        }
    }
    val imageUrl = product.imagePath
    val title = product.name
    val subtitle = product.description
    val readMore = stringResource(R.string.pdp_read_more).uppercase(Locale.ROOT)
    val readLess = stringResource(R.string.pdp_read_less).uppercase(Locale.ROOT)
    // Remembered so these lambdas keep the same identity across recompositions and do not cause
    // needless recomposition of the heading.
    val onClickReadMore = remember { { textIsCollapsed.value = false } }
    val onClickReadLess = remember { { textIsCollapsed.value = true } }
    val headingState = ProductDetailHeadingState(
        imageUrl = imageUrl,
        backgroundRes = backgroundRes,
        color = backgroundColor,
        contentDescription = title,
        title = title,
        subtitle = subtitle,
        readMore = readMore,
        readLess = readLess,
        onClickReadMore = onClickReadMore,
        onClickReadLess = onClickReadLess,
        textIsCollapsed = textIsCollapsed.value,
    )

    val sizeOptions = sizeGroup?.options
    // No size picker is shown when the product has no size group or the group has no options list.
    val sizePickerState = if (sizeGroup == null || sizeOptions == null) {
        null
    } else {
        val selectedSize = sizeGroup.selectedOption()
        val onSizeSelected = actions.onSizeSelected
        val sizes = sizeOptions.map { option ->
            val isSelected = option == selectedSize
            val label = option.name ?: ""
            val textStyle = if (isSelected) {
                LocalAppTypography.current.labelBold
            } else {
                LocalAppTypography.current.label
            }
            SizeState(
                label = label,
                option = option,
                isSelected = isSelected,
                textStyle = textStyle,
            )
        }
        PDPSizePickerState(
            sizes = sizes,
            onSizeSelected = onSizeSelected,
        )
    }

    val onClickCombo = actions.onClickCombo
    val productTitle = product.name
    val metadata = product.metadata
    // The combo card is offered only for items with a combo link that are neither combos nor add-ons themselves
    val comboCardState = if (!product.isCombo) {
        // The combo-link key is matched exactly, while the add-on key and its value are matched
        // case-insensitively. A blank link counts as no link.
        val comboLink = metadata?.firstOrNull { it.key == "combo-link" }?.value
        val hasComboLink = comboLink != null && !comboLink.isBlank()
        // Spaces are removed before the second check, so "Burger W/ Drink" becomes "burgerw/drink"
        // and is treated as already a combo.
        val isComboByName = productTitle.lowercase(Locale.ROOT).contains("combo") ||
            productTitle.lowercase(Locale.ROOT).replace(" ", "").contains("w/drink")
        val isAddOn = metadata
            ?.firstOrNull { it.key.lowercase(Locale.ROOT) == "isaddon" }
            ?.value
            ?.lowercase(Locale.ROOT) == "true"
        if (hasComboLink && !isComboByName && !isAddOn) {
            val comboTitle = product.comboTitle ?: stringResource(R.string.pdp_make_it_a_combo)
            val comboSubtitle = product.comboSubtitle ?: stringResource(R.string.pdp_add_a_beverage_a_side)
            ProductCardState(
                title = comboTitle,
                subtitle = comboSubtitle,
                onClick = onClickCombo,
                backgroundColor = LocalAppColors.current.secondary,
                contentColor = LocalAppColors.current.onSecondary,
                borderColor = null,
            )
        } else {
            null
        }
    } else {
        null
    }

    val customizeCardState: CustomizeCardState? = if (customizeGroup == null) {
        null
    } else {
        val onClickCustomize = actions.onClickCustomize
        val selectedOption = customizeGroup.selectedOption()
        // Counts as customized only when the selected option has at least one modified modifier.
        // "== true" turns a null selection or null modifiers into false.
        val hasCustomizations = selectedOption?.modifiers?.any { it.isModified() } == true
        if (hasCustomizations) {
            // The summary text is built from the selected option's modifiers. An empty or missing
            // list yields an empty summary.
            val modifiers = selectedOption?.modifiers ?: emptyList()
            val lines = customizationLines(modifiers)
            // Lines are joined with ". ", e.g. "No Onion. Extra Cheese".
            val summary = lines.joinToString(
                ". ",
                transform = remember { { option: ProductOption -> option.name.orEmpty() } },
            )
            val summaryTitle = stringResource(R.string.pdp_your_customizations)
            val actionLabel = stringResource(R.string.pdp_edit_customizations)
            // Keyed on both the action and the group so a new customize group produces a callback
            // that passes the new group.
            val onClick = remember(onClickCustomize, customizeGroup) { { onClickCustomize(customizeGroup) } }
            CustomizeCardState.Customized(
                CustomizationsSummaryState(
                    title = summaryTitle,
                    summary = summary,
                    actionLabel = actionLabel,
                    onClick = onClick,
                    backgroundColor = LocalAppColors.current.primary,
                    contentColor = LocalAppColors.current.content,
                )
            )
        } else {
            val cardTitle = stringResource(R.string.pdp_customize)
            val cardSubtitle = stringResource(R.string.pdp_add_or_remove_ingredients)
            val onClick = remember(onClickCustomize, customizeGroup) { { onClickCustomize(customizeGroup) } }
            val cardBackground = LocalAppColors.current.primary
            val cardContent = LocalAppColors.current.content
            val cardBorder = LocalAppColors.current.content
            CustomizeCardState.Default(
                ProductCardState(
                    title = cardTitle,
                    subtitle = cardSubtitle,
                    onClick = onClick,
                    backgroundColor = cardBackground,
                    contentColor = cardContent,
                    borderColor = cardBorder,
                )
            )
        }
    }

    // Hidden groups are dropped from the required list only. Optional groups are shown regardless
    // of isHidden.
    val requiredGroups = choiceGroups.filter { it.isRequired() && !it.isHidden }
    val requiredChoiceStates: List<ChoiceState> = requiredGroups.filter { it.isRequired() }.map { group ->
        val isMultiSelect = group.isMultiSelect
        // Options with a null or empty name are left out of the preview names, so this list can be
        // shorter than group.options.
        val optionNames = group.options
            ?.filter { !it.name.isNullOrEmpty() }
            ?.map { it.name ?: "" }
            ?: emptyList()
        val selectedOptions = group.selectedOptions()
        if (!selectedOptions.isNullOrEmpty()) {
            val groupTitle = group.name
            // Multi-select groups list every selected option separated by ", ". Single-select
            // groups show only the first selection, or "" if its name is null.
            val selection = if (isMultiSelect) {
                group.allSelectedOptions().joinToString(
                    transform = remember { { option: ProductOption -> option.name.orEmpty() } },
                )
            } else {
                group.selectedOptions()?.firstOrNull()?.name ?: ""
            }
            val onClick = remember(onClickCard, group) { { onClickCard(group) } }
            ChosenState(
                title = groupTitle,
                selection = selection,
                options = optionNames,
                onClick = onClick,
            )
        } else {
            val groupTitle = group.name
            // A missing minSelects counts as 1. "Choose N" appears only for multi-select groups
            // needing more than one, e.g. minSelects 3 gives "choose 3". Every other case reads
            // "choose only 1".
            val count = group.minSelects ?: 1
            val groupSubtitle = if (isMultiSelect && count > 1) {
                stringResource(R.string.pdp_choose_d, count)
            } else {
                stringResource(R.string.pdp_choose_only_1)
            }
            val requiredLabel = stringResource(R.string.pdp_required)
            // The required label turns to the error color only after at least one invalid submit.
            // Before that, unmet groups use the secondary text color.
            val labelColor = if (group.isRequired() && showRequiredErrors) {
                LocalAppColors.current.error
            } else {
                LocalAppColors.current.textSecondary
            }
            val onClick = remember(onClickCard, group) { { onClickCard(group) } }
            SelectRequiredState(
                title = groupTitle,
                subtitle = groupSubtitle,
                options = optionNames,
                requiredLabel = requiredLabel,
                labelColor = labelColor,
                onClick = onClick,
            )
        }
    }
    val requiredChoices = if (requiredChoiceStates.isNotEmpty()) {
        ProductDetailRequiredChoicesState(
            title = stringResource(R.string.pdp_required_choices),
            choices = requiredChoiceStates,
        )
    } else {
        null
    }

    val optionalGroups = choiceGroups.filter { !it.isRequired() }
    val optionalChoiceStates: List<ChoiceState> = optionalGroups.filter { !it.isRequired() }.map { group ->
        val optionNames = group.options
            ?.filter { !it.name.isNullOrEmpty() }
            ?.map { it.name ?: "" }
            ?: emptyList()
        val selectedOptions = group.selectedOptions()
        if (!selectedOptions.isNullOrEmpty()) {
            val groupTitle = group.name
            val selection = group.allSelectedOptions().joinToString(
                transform = remember { { option: ProductOption -> option.name.orEmpty() } },
            )
            val onClick = remember(onClickCard, group) { { onClickCard(group) } }
            ChosenState(
                title = groupTitle,
                selection = selection,
                options = optionNames,
                onClick = onClick,
            )
        } else {
            val groupTitle = group.name
            // A missing maxSelects counts as 1. Multi-select groups always show "choose up to N".
            // Single-select groups say "up to 1" only when choiceQuantity is exactly 1, otherwise
            // "choose multiple".
            val maxCount = group.maxSelects ?: 1
            val groupSubtitle = if (group.isMultiSelect) {
                stringResource(R.string.pdp_choose_up_to_d, maxCount)
            } else if (group.choiceQuantity == 1) {
                stringResource(R.string.pdp_choose_up_to_1)
            } else {
                stringResource(R.string.pdp_choose_multiple)
            }
            val optionalLabel = stringResource(R.string.pdp_optional)
            val onClick = remember(onClickCard, group) { { onClickCard(group) } }
            SelectOptionalState(
                title = groupTitle,
                subtitle = groupSubtitle,
                optionalLabel = optionalLabel,
                options = optionNames,
                onClick = onClick,
            )
        }
    }
    val optionalChoices = if (optionalChoiceStates.isNotEmpty()) {
        ProductDetailOptionalChoicesState(
            title = stringResource(R.string.pdp_optional_choices),
            choices = optionalChoiceStates,
        )
    } else {
        null
    }

    val onClickPlus = actions.onClickPlus
    val onClickMinus = actions.onClickMinus
    val quantity = product.quantity
    val maxQuantity = product.maxQuantity
    val minQuantity = product.minQuantity
    // The plus button is disabled at maxQuantity and the minus button at minQuantity. Quantity
    // itself is not clamped here, so a value outside the range disables the matching button.
    val canIncrease = quantity < maxQuantity
    val increaseColor = if (quantity < maxQuantity) {
        LocalAppColors.current.content
    } else {
        LocalAppColors.current.disabled
    }
    val increaseButton = PDPQuantityButtonState(
        icon = R.drawable.ic_add,
        onClick = onClickPlus,
        enabled = canIncrease,
        color = increaseColor,
        contentDescription = stringResource(R.string.content_description_increase_quantity),
    )
    val canDecrease = quantity > minQuantity
    val decreaseColor = if (quantity > minQuantity) {
        LocalAppColors.current.content
    } else {
        LocalAppColors.current.disabled
    }
    val decreaseButton = PDPQuantityButtonState(
        icon = R.drawable.ic_minus,
        onClick = onClickMinus,
        enabled = canDecrease,
        color = decreaseColor,
        contentDescription = stringResource(R.string.content_description_decrease_quantity),
    )
    val quantityPickerState = PDPQuantityPickerState(
        quantity = quantity,
        increaseButton = increaseButton,
        decreaseButton = decreaseButton,
        contentDescription = stringResource(R.string.content_description_quantity_s, quantity.toString()),
    )
    val infoState = rememberInfoState(actions.onClickInfo)

    // A null price is shown as "$0.00" so the bottom bar always has a price label.
    val priceText = price ?: "$0.00"
    val onClickAddToOrder = actions.onClickAddToOrder
    val caloriesText = if (calories == null) {
        null
    } else {
        // A value that converts to 0 hides the calories text entirely instead of showing a zero
        // count.
        val caloriesValue = calories.toInt()
        if (caloriesValue == 0) {
            null
        } else {
            stringResource(R.string.pdp_dash_d_cal, caloriesValue)
        }
    }
    val addToOrderText = if (isEditing) {
        stringResource(R.string.cart_update_item)
    } else {
        stringResource(R.string.pdp_add_to_order)
    }
    val bottomBarState = PDPBottomBarState(
        price = priceText,
        calories = caloriesText,
        addToOrder = addToOrderText,
        onClickAddToOrder = onClickAddToOrder,
    )
    val screenSnackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()

    val onDismissModal = actions.onDismissModal
    val onConfirmSizeChange = actions.onConfirmSizeChange
    val onDismissUpsell = actions.onDismissUpsell
    val onAddUpsellToOrder = actions.onAddUpsellToOrder
    val onCustomizeUpsell = actions.onCustomizeUpsell
    val onUpsellSizeSelected = actions.onUpsellSizeSelected
    // ChangeSize takes priority. If a size-change confirmation and a visible upsell are both
    // pending, only the ChangeSize dialog is built and the upsell waits until it closes.
    val modal: ProductDetailModalState = if (customizationModalState is ProductCustomizationModalState.ChangeSize) {
        val modalTitle = stringResource(R.string.pdp_change_your_size_modal)
        val modalSubtitle = stringResource(R.string.pdp_change_your_size_subtitle)
        val confirmLabel = stringResource(R.string.widget_continue)
        val onConfirm = remember(onConfirmSizeChange, customizationModalState) {
            { onConfirmSizeChange(customizationModalState) }
        }
        val cancelLabel = stringResource(R.string.widget_cancel)
        ProductDetailModalState.ChangeSize(
            ChangeSizeDialogState(
                title = modalTitle,
                subtitle = modalSubtitle,
                confirmLabel = confirmLabel,
                cancelLabel = cancelLabel,
                onConfirm = onConfirm,
                onDismiss = onDismissModal,
            )
        )
    } else if (upsellSheetState is UpsellSheetState.Visible) {
        val upsellGroups = upsellSheetState.optionGroups
        val upsellProduct = upsellSheetState.product
        val basePrice = upsellProduct.basePrice.formatted()
        // The upsell size chips highlight the selected size, otherwise the option marked isDefault,
        // and fall back to "0" when none is marked. The price and calories below follow selectedOption().
        val defaultSizeId = findSizeGroup(upsellGroups)
            ?.options
            ?.firstOrNull { it.isDefault }
            ?.id
            ?: "0"
        val onProductSizeSelected = remember(onUpsellSizeSelected) {
            { option: ProductOption -> onUpsellSizeSelected(option) }
        }
        // Keyed on the whole upsell state so the callback passes the product, option groups and
        // quantity current at click time. Without the key, a stale first snapshot would be sent.
        val onAddToOrder = remember(onAddUpsellToOrder, upsellSheetState) {
            {
                onAddUpsellToOrder(
                    upsellSheetState.product,
                    upsellSheetState.optionGroups,
                    upsellSheetState.quantity,
                )
            }
        }
        val onCustomize = remember(onCustomizeUpsell, upsellSheetState) {
            {
                onCustomizeUpsell(
                    upsellSheetState.product,
                    upsellSheetState.optionGroups,
                    upsellSheetState.quantity,
                )
            }
        }
        val selectedSize = findSizeGroup(upsellGroups)?.selectedOption()
        val hasRequiredChoices = countRequiredChoices(choiceGroupsOf(upsellGroups)) > 0
        // The upsell sheet opens straight to full height and never rests half-expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val heading = stringResource(R.string.upsell_sheet_heading)
        val subheading = stringResource(R.string.upsell_sheet_subheading)
        val upsellName = upsellProduct.name
        // Calories are left out when the upsell item still needs required choices
        val upsellCaloriesText = if (!hasRequiredChoices) {
            // Product calories of zero or below fall back to the selected size's calories, then to
            // 0. For example, product 0 with selected size 350 gives 350.
            var upsellCalories = upsellProduct.calories
            if (upsellCalories <= 0) {
                upsellCalories = selectedSize?.calories ?: 0
            }
            stringResource(R.string.upsell_sheet_calories, upsellCalories)
        } else {
            ""
        }
        val upsellImageUrl = upsellProduct.imagePath ?: ""
        val upsellContentDescription = upsellProduct.name
        val upsellSizeOptions = findSizeGroup(upsellGroups)?.options
        val upsellSizes = upsellSizeOptions?.map { option ->
            val label = option.name ?: ""
            val isSelected = option.id == (selectedSize?.id ?: defaultSizeId)
            val textStyle = LocalAppTypography.current.label
            SizeState(
                label = label,
                option = option,
                isSelected = isSelected,
                textStyle = textStyle,
            )
        }
        val addLabel = stringResource(R.string.upsell_sheet_add_btn)
        // A selected size's price replaces the product's base price. The base price is used only
        // when the upsell has no size group or nothing is selected.
        val priceLabel = if (selectedSize != null) selectedSize.price.formatted() else basePrice
        val customizeLabel = stringResource(R.string.upsell_sheet_customize_btn)
        val dismissLabel = stringResource(R.string.upsell_sheet_dismiss_btn)
        ProductDetailModalState.Upsell(
            UpsellBottomSheetState(
                sheetState = sheetState,
                heading = heading,
                subheading = subheading,
                title = upsellName,
                calories = upsellCaloriesText,
                imageUrl = upsellImageUrl,
                contentDescription = upsellContentDescription,
                sizes = upsellSizes,
                onSizeSelected = onProductSizeSelected,
                addLabel = addLabel,
                price = priceLabel,
                onAddToOrder = onAddToOrder,
                customizeLabel = customizeLabel,
                onCustomize = onCustomize,
                dismissLabel = dismissLabel,
                onDismiss = onDismissUpsell,
            )
        )
    } else {
        ProductDetailModalState.None
    }

    val isChangeSizeModal = customizationModalState is ProductCustomizationModalState.ChangeSize
    // The sheet state is told whether the ChangeSize dialog is active, along with the dismiss
    // action to run when the sheet closes.
    val bottomSheetState = rememberProductSheetState(actions.onDismissModal, isChangeSizeModal)
    val screenState = ProductDetailScreenState(
        topBar = topBarState,
        backgroundColor = backgroundColor,
        accentColor = accentColor,
        isLoading = showLoading,
        heading = headingState,
        sizePicker = sizePickerState,
        comboCard = comboCardState,
        customizeCard = customizeCardState,
        requiredChoices = requiredChoices,
        optionalChoices = optionalChoices,
        quantityPicker = quantityPickerState,
        infoState = infoState,
        bottomBar = bottomBarState,
        snackbarHostState = screenSnackbarHostState,
        listState = listState,
        modal = modal,
        bottomSheetState = bottomSheetState,
    )
    val errorMessage = stringResource(R.string.widget_something_went_wrong)
    val selectionsRequiredMessage = stringResource(R.string.pdp_selections_required)
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // Keyed on the error list, so the effect restarts whenever the list changes. showSnackbar
    // suspends until the snackbar is dismissed or times out. clearErrors therefore runs only after
    // the message has been shown, and a change in errors during that wait cancels this run and
    // starts a new one.
    LaunchedEffect(errors.value) {
        if (errors.value.isNotEmpty()) {
            // The message depends on whether a required-choices section exists, not on the error's
            // content. Any error on a product with required groups is reported as missing
            // selections.
            val message = if (screenState.requiredChoices != null) selectionsRequiredMessage else errorMessage
            snackbarHostState.showSnackbar(message = message, actionLabel = dismissLabel)
            viewModel.clearErrors()
        }
    }
    // Only the first SnackbarHostState reaches the scaffold, and the error effect above shows its
    // messages through that host.
    ProductDetailScaffold(screenState, snackbarHostState)
}

@Composable
fun ProductDetailScaffold(
    state: ProductDetailScreenState,
    snackbarHostState: SnackbarHostState,
) {
    ProductSheetScaffold(
        topBar = { ProductDetailTopBar(state) },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        modifier = Modifier.fillMaxSize(),
        sheetState = state.bottomSheetState,
        sheetContent = { ProductDetailModalContent(state) },
        content = { renderContent(state, Modifier.fillMaxSize()) },
    )
}

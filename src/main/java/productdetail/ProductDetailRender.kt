/*
 * Draws the product detail screen from ProductDetailViewModel's flows. renderProductDetail is the
 * entry point for callers holding a raw composer, and it runs productDetailScreen. That function
 * collects the view model's state and folds it into one ProductDetailState: heading, sizes, combo
 * and customize cards, required and optional choices, quantity, price, calories, bottom bar and
 * clear-customizations sheet. It hands that state to a bottom sheet scaffold. Queued events go to
 * the screen's actions and are consumed in order, while errors show a snackbar and are then
 * cleared. The upsell sheet is drawn over the scaffold whenever the upsell flow holds a Visible
 * value.
 */
package productdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.choice.ChosenState
import app.choice.SelectOptionalState
import app.choice.SelectRequiredState
import app.compose3.AppBarAction
import app.compose3.BottomSheet
import app.productdetail.ClearCustomizations
import app.productdetail.ClearCustomizationsSheetState
import app.productdetail.Customize
import app.productdetail.EditCustomization
import app.productdetail.InvalidSelection
import app.productdetail.PDPTwoLineButtonState
import app.productdetail.ProductDetailActions
import app.productdetail.ProductDetailContent
import app.productdetail.ProductDetailSheet
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.state.PDPSizePickerState
import app.productdetail.state.PlusMinusButtonState
import app.productdetail.state.ProductDetailHeadingState
import app.productdetail.state.ProductDetailOptionalChoicesState
import app.productdetail.state.ProductDetailRequiredChoicesState
import app.productdetail.state.SizeState
import app.ui.deals.ActionButton
import app.ui.deals.ProductDetailTopBar
import app.ui.deals.buildNutritionFooter
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import com.selnonex.dairyqueen.production.R
import d5.u0_2
import h3.ComposeBridge
import java.util.Locale
import kotlinx.coroutines.launch
import theme.ColorsLocal
import theme.TypographyLocal
import app.productdetail.ProductDetailState as ScreenState

/**
 * The product detail screen as the compiled callers call it (the fragment's content,
 * ProductDetailContent2, and the restart scope of DashboardContentLambda2): the view model, the
 * screen's actions, the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun renderProductDetail(viewModel: ProductDetailViewModel, actions: ProductDetailActions, composer: Any?, changed: Int) {
    // Wrapped as a composable lambda so it can be invoked with the real Composer and a changed
    // mask of 0, which tells the runtime nothing about which arguments changed; the incoming
    // changed value is not passed on.
    val body: @Composable () -> Unit = { productDetailScreen(viewModel, actions) }
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

/**
 * Builds the screen's state from the view model (product, option groups, loading, errors and
 * events) and draws it: the top bar, the list (heading, sizes, combo and customize cards, choices,
 * quantity, nutrition) under the bottom bar, and the snackbar. Every queued event is handed to
 * [ProductDetailActions.handleEvents] and then consumed; an invalid selection also shows "selections
 * required", and an error "something went wrong" once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun productDetailScreen(viewModel: ProductDetailViewModel, actions: ProductDetailActions) {
    // Each flow is collected as state, so any emission recomposes this function and every derived
    // value below is rebuilt from the latest snapshot.
    val detail by viewModel.productDetailState.collectAsState()
    val optionGroups by viewModel.optionGroups.collectAsState()
    val isLoading by viewModel.loadingState.collectAsState()
    val errors by viewModel.errors.collectAsState()
    // The queue of one-off events comes from upsellItemsState; the LaunchedEffect further down is
    // keyed on this list.
    val events by viewModel.upsellItemsState.collectAsState()
    val quantity by viewModel.productQuantity.collectAsState()
    // A Visible value here draws the upsell sheet after the scaffold.
    val upsell by viewModel.upsellModalFlow.collectAsState()
    val product = detail.product
    // Theme colours and typography come from composition locals and are read once here for all the
    // states built below.
    val colors = ColorsLocal.current
    val typography = TypographyLocal.current

    // Product colours arrive as hex strings; a missing or unparsable one falls back to a theme
    // colour instead of throwing.
    val backgroundColor = parseColor(product.pdpBackgroundColor) ?: colors.backNeutralPrimaryBase
    val stripeColor = parseColor(product.shadowColor) ?: colors.containNeutralSecondaryBase
    // The close icon in the top bar calls onClickClose.
    val appBarAction = AppBarAction(
        painterResource(R.drawable.ic_close),
        stringResource(R.string.toolbar_close),
        { actions.onClickClose() },
        true,
    )

    // Remembered across recompositions so the description keeps its expanded or collapsed state
    // while other state changes; reading value below subscribes this scope to that flag.
    val textIsCollapsed = remember { mutableStateOf(true) }
    val title = product.name
    // Read more and read less are upper-cased with Locale.ROOT, so the result does not follow the
    // device language's casing rules.
    val headingState = ProductDetailHeadingState(
        imageUrl = product.mobileAppImage,
        // The class's default is a resource id of another build: the app's product placeholder.
        backupImg = R.drawable.ic_menu_default,
        rebrandBackgroundImage = backgroundImage(detail.categoryName),
        backgroundColor = backgroundColor,
        contentDescription = title,
        title = title,
        subtitle = product.description,
        readMore = stringResource(R.string.pdp_read_more).uppercase(Locale.ROOT),
        readLess = stringResource(R.string.pdp_read_less).uppercase(Locale.ROOT),
        onClickReadMore = { textIsCollapsed.value = false },
        onClickReadLess = { textIsCollapsed.value = true },
        textIsCollapsed = textIsCollapsed.value,
    )

    // The size group's options are the chips; the selected size's own groups (and every other
    // top-level group) are the product's choices.
    val sizeGroup = optionGroups.firstOrNull { it.isSizeLayout }
    // The chips mark the size group's first selected option. With no size group there is no picker
    // at all; with no selection no chip with a non-null id is marked.
    val selectedSize = sizeGroup?.getFirstSelectedOption()
    // Each option becomes a chip: a null name shows as an empty string, and the selected chip uses
    // the bold body style. The picker's callback casts its argument back to ProductOption before
    // passing it on.
    val sizePickerState = sizeGroup?.options?.let { options ->
        PDPSizePickerState(
            sizes = options.map { option ->
                SizeState(
                    size = option.name ?: "",
                    sizeOption = option,
                    isSelected = option.id == selectedSize?.id,
                    textStyle = u0_2(if (option.id == selectedSize?.id) typography.body1Bold else typography.body1),
                )
            },
            onSizeSelected = { option -> actions.onSizeSelected(option as ProductOption) },
        )
    }
    // Pairs each group with its parent option. Top-level groups other than the size group get
    // null, and the selected size's modifier groups get that size. For example, groups [Size,
    // Toppings] with Large selected and Large carrying [Sauce] give [(Toppings, null), (Sauce,
    // Large)].
    val choiceGroups: List<Pair<ProductOptionGroup, ProductOption?>> =
        optionGroups.filter { it !== sizeGroup }.map { it to null } +
            selectedSize?.modifiers.orEmpty().map { it to selectedSize }

    // The combo card is offered for a product with a combo link.
    val makeComboButtonState = if (!product.comboLink.isNullOrBlank()) {
        // The card's title and subtitle come from the product when set, otherwise from string
        // resources.
        PDPTwoLineButtonState(
            title = product.comboLinkButtonText ?: stringResource(R.string.pdp_make_it_a_combo),
            subtitle = product.comboLinkButtonDescription ?: stringResource(R.string.pdp_add_a_beverage_a_side),
            onClick = actions.onClickMakeItACombo,
            backgroundColor = colors.containNeutralPrimaryBase,
            textColor = colors.textIconNeutralPrimary,
            borderColor = null,
        )
    } else {
        null
    }
    // Only the first group laid out as a customize card is used, and the loop below skips every
    // such group.
    val customizeGroup = choiceGroups.firstOrNull { it.first.isCustomizeLayout }
    // The option passed on by the customize click is the group's first option. When the group has
    // no options it is the size that owns the group, and for a top-level group with neither there
    // is no customize card.
    val customizeOption = customizeGroup?.let { (group, parent) -> group.options?.firstOrNull() ?: parent }
    // Wrapped in Customize so the state can hold it as a ProductDetailSheet.
    val customizeButtonState: ProductDetailSheet? = customizeOption?.let { option ->
        Customize(
            PDPTwoLineButtonState(
                title = stringResource(R.string.pdp_customize),
                subtitle = stringResource(R.string.pdp_add_or_remove_ingredients),
                onClick = { actions.onClickCustomize(option) },
                backgroundColor = colors.containNeutralPrimaryBase,
                textColor = colors.textIconNeutralPrimary,
                borderColor = colors.textIconNeutralPrimary,
            )
        )
    }

    // Required choices turn the error colour once an add to order was refused (InvalidSelection).
    val invalidSubmits = remember { mutableStateOf(0) }
    // The count is only ever incremented, by the event effect below, so once an add was refused
    // the required labels stay red for the life of this composition.
    val showRequiredErrors = invalidSubmits.value > 0
    // Typed as Any? because each list mixes ChosenState, SelectRequiredState and
    // SelectOptionalState entries.
    val required = ArrayList<Any?>()
    val optional = ArrayList<Any?>()
    // The parent option in each pair is ignored here; only the group decides the list and the card
    // state.
    for ((group, _) in choiceGroups) {
        if (group.isCustomizeLayout) continue
        val onClick = { actions.onClickChoiceOption(group) }
        // Option names shown on the card, leaving out options whose name is null or empty.
        val names = group.options.orEmpty().mapNotNull { it.name?.takeIf(String::isNotEmpty) }
        val selected = group.getSelectedOptions().orEmpty()
        // The list is chosen by isRequired alone, whatever the group's selection.
        val target = if (group.isRequired) required else optional
        // A selection wins over the other cases, so a required group that has one shows as
        // ChosenState without the required label. An optional group with no maxSelects reads as
        // choose up to 1.
        target += when {
            // Selected names are joined with the default ", " separator, a null name counting as
            // empty; for example, Sprinkles and Fudge give "Sprinkles, Fudge".
            selected.isNotEmpty() -> ChosenState(
                title = group.description,
                selection = selected.joinToString { it.name.orEmpty() },
                options = names,
                onClick = onClick,
            )
            group.isRequired -> SelectRequiredState(
                title = group.description,
                subtitle = if (group.minSelects > 1) {
                    // With minSelects 3 this gives the choose-d text filled with 3; a minimum of 1
                    // or less uses the choose-only-one text.
                    stringResource(R.string.pdp_choose_d, group.minSelects)
                } else {
                    stringResource(R.string.pdp_choose_only_1)
                },
                options = names,
                requiredLabel = stringResource(R.string.pdp_required),
                labelColor = if (showRequiredErrors) Color.Red else colors.textIconNeutralSecondaryBase,
                onClick = onClick,
            )
            else -> SelectOptionalState(
                title = group.description,
                subtitle = stringResource(R.string.pdp_choose_up_to_d, group.maxSelects ?: 1),
                options = names,
                optionalLabel = stringResource(R.string.pdp_optional),
                onClick = onClick,
            )
        }
    }
    // A section is built only when it has at least one card, so a product with no required groups
    // shows no required heading.
    val requiredChoicesState = if (required.isNotEmpty()) {
        ProductDetailRequiredChoicesState(stringResource(R.string.pdp_required_choices), required)
    } else {
        null
    }
    val optionalChoicesState = if (optional.isNotEmpty()) {
        ProductDetailOptionalChoicesState(stringResource(R.string.pdp_optional_choices), optional)
    } else {
        null
    }

    // Plus is enabled only while quantity is below the product's maximum, and minus only while it
    // is above the minimum; a disabled button is drawn light grey. For example, with min 1, max 10
    // and quantity 1, minus is off and plus is on.
    val quantityPickerState = PDPQuantityPickerState(
        quantity = quantity,
        plusState = PlusMinusButtonState(
            icon = R.drawable.ic_add,
            onClick = actions.onClickPlus,
            isEnabled = quantity < product.maximumQuantity,
            color = if (quantity < product.maximumQuantity) colors.textIconNeutralPrimary else Color.LightGray,
            contentDesc = stringResource(R.string.content_description_increase_quantity),
        ),
        minusState = PlusMinusButtonState(
            icon = R.drawable.ic_minus,
            onClick = actions.onClickMinus,
            isEnabled = quantity > product.minimumQuantity,
            color = if (quantity > product.minimumQuantity) colors.textIconNeutralPrimary else Color.LightGray,
            contentDesc = stringResource(R.string.content_description_decrease_quantity),
        ),
        quantityContentDesc = stringResource(R.string.content_description_quantity_s, quantity.toString()),
    )

    // The price counts the product and its selected options, times the quantity; so do the calories
    // (ProductDetailStateLambda's rule: an upsell whose first single-choice group has options counts
    // only its options; e.g. base 300, options 50x2, quantity 2 gives (300 + 100) * 2 = 800).
    val unitPrice = product.cost.amount + optionGroups.sumOf { it.getPriceSum().toDouble() }.toFloat()
    // The unit price is the base cost plus each group's price sum, added as Double and narrowed
    // back to Float. It is then multiplied by quantity and formatted in the product's country; for
    // example, 4.99 plus 0.50 of options at quantity 2 gives 10.98.
    val price = CurrencyAmount(unitPrice * quantity, product.cost.country).formatAsCurrency()
    // True when the first group that yields a single-choice group has at least one option in it.
    val hasNestedOptions = optionGroups.firstNotNullOfOrNull { it.findSingleChoiceGroup() }?.options?.isNotEmpty() == true
    val baseCalories = if (product.isUpsellProduct && hasNestedOptions) 0 else product.calories
    val optionCalories = optionGroups.flatMap { it.getSelectedOptionsWithChildren() }.sumOf { it.calories * it.quantity }
    val calories = (baseCalories + optionCalories) * quantity
    // Calories appear only when the total is above zero. The button reads update item when the
    // screen edits an existing cart item (cartItemId set), and add to order otherwise.
    val bottomBarState = PDPBottomBarState(
        price = price,
        calories = if (calories > 0) stringResource(R.string.pdp_dash_d_cal, calories) else null,
        addToOrder = if (detail.cartItemId != null) {
            stringResource(R.string.cart_update_item)
        } else {
            stringResource(R.string.pdp_add_to_order)
        },
        onClickAddToOrder = actions.onClickAddToOrder,
    )

    // Remembered so the same host keeps its snackbar queue across recompositions; it is stored in
    // the state and also used by the effects below.
    val snackbarState = remember { SnackbarHostState() }
    // Continue clears customizations for the selected size and does nothing when no size is
    // selected; cancel hides the modal.
    val sheet = ClearCustomizations(
        ClearCustomizationsSheetState(
            title = stringResource(R.string.pdp_are_you_sure),
            message = stringResource(R.string.pdp_if_you_clear_your_choices_now),
            continueButtonText = stringResource(R.string.widget_continue),
            onContinueButtonClick = { selectedSize?.let(actions.continueClearCustomizations) },
            cancelButtonText = stringResource(R.string.pdp_no_keep_customizing),
            onCancelButtonClick = actions.hideModal,
        )
    )
    // One state object for the whole screen. isEdit and existingCartItemId both follow cartItemId,
    // and invalidSelections carries the same refusal count that colours the required labels.
    val state = ScreenState(
        appBarAction = appBarAction,
        backgroundColor = backgroundColor,
        stripeColor = stripeColor,
        isLoading = isLoading,
        headingState = headingState,
        sizePickerState = sizePickerState,
        makeComboButtonState = makeComboButtonState,
        customizeButtonState = customizeButtonState,
        requiredChoicesState = requiredChoicesState,
        optionalChoicesState = optionalChoicesState,
        quantityPickerState = quantityPickerState,
        nutritionInfoState = buildNutritionFooter(actions.onClickNutritionalInfo),
        bottomBarState = bottomBarState,
        snackbarState = snackbarState,
        lazyListState = rememberLazyListState(),
        bottomSheetContentState = sheet,
        scaffoldState = rememberBottomSheetScaffoldState(),
        product = product,
        optionGroups = optionGroups,
        isEdit = detail.cartItemId != null,
        existingCartItemId = detail.cartItemId,
        invalidSelections = invalidSubmits.value,
        cost = price,
        calories = calories,
        topLevelCategoryName = detail.categoryName,
    )

    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the coroutine effects below.
    val selectionsRequired = stringResource(R.string.pdp_selections_required)
    val somethingWentWrong = stringResource(R.string.widget_something_went_wrong)
    val dismiss = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // Consuming an event changes the queue and restarts this effect, so the snackbar runs in the
    // screen's own scope and is not cancelled with it.
    val scope = rememberCoroutineScope()
    // Keyed on the event list, so whenever the queue changes the running effect is cancelled and a
    // new one walks the list from its start.
    LaunchedEffect(events) {
        for (event in events) {
            // Handling runs before consuming, so an event leaves the queue only after its action
            // has run.
            actions.handleEvents(event)
            viewModel.onEventConsumed(event)
            // An invalid selection raises the refusal count, which recolours the required labels
            // on the next recomposition, and queues the selections-required snackbar.
            if (event is InvalidSelection) {
                invalidSubmits.value += 1
                scope.launch { snackbarState.showSnackbar(selectionsRequired, dismiss) }
            }
        }
    }
    // Keyed on the error list. showSnackbar suspends until the snackbar is dismissed or times out,
    // so clearErrors runs only after that; the emptied list restarts the effect, which then does
    // nothing, so the message shows once per batch of errors.
    LaunchedEffect(errors) {
        if (errors.isNotEmpty()) {
            snackbarState.showSnackbar(somethingWentWrong, dismiss)
            viewModel.clearErrors()
        }
    }

    // Back as the fragment's source hands it to the screen (ProductDetailScreen(viewModel::onBackPressed)):
    // an open level of groups closes first, otherwise the screen is left (PopBack(false) -> handleEvents).
    BackHandler { viewModel.onBackPressed() }

    // ProductDetailContent turns the state into the composables the scaffold takes for its
    // snackbar host and its body.
    val content = ProductDetailContent(state)
    // A peek height of 0 dp keeps the clear-customizations sheet fully hidden until the scaffold
    // state expands it.
    BottomSheetScaffold(
        sheetContent = { sheetContent(state.bottomSheetContentState) },
        scaffoldState = state.scaffoldState,
        sheetPeekHeight = 0.dp,
        topBar = { ProductDetailTopBar(state.appBarAction) },
        snackbarHost = content.snackbarState,
        content = content.lazyListState,
    )
    (upsell as? UpsellModalState.Visible)?.let { upsellSheet(it, actions) }
}

/**
 * The upsell sheet while the view model shows a recommendation (the first commit's
 * ProductDetailScreenKt.kt:573-660 builds it): the product with its calories and price, Add
 * (AddCartItems, then the screen is left) and Dismiss (the screen is left).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun upsellSheet(upsell: UpsellModalState.Visible, actions: ProductDetailActions) {
    // The sheet takes its product and groups from the Visible value, not from the screen's own
    // product.
    val product = upsell.product
    val groups = upsell.optionGroups
    // The product's own calories are used when positive; otherwise the selected options and their
    // children are summed, here without each option's quantity. For example, a product of 0 with
    // options of 120 and 80 gives 200.
    val calories = product.calories.takeIf { it > 0 } ?: groups.flatMap { it.getSelectedOptionsWithChildren() }.sumOf { it.calories }
    // One unit's price, the base cost plus each group's price sum, with no quantity factor.
    val price = CurrencyAmount(product.cost.amount + groups.sumOf { it.getPriceSum().toDouble() }.toFloat(), product.cost.country)
    // The sheet gets hideUpsellBottomSheet, the same action the Dismiss button calls, and
    // skipPartiallyExpanded = true, so the modal state has no half-open stop.
    BottomSheet(actions.hideUpsellBottomSheet, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.upsell_sheet_heading), color = ColorsLocal.current.textIconNeutralPrimary, style = TypographyLocal.current.h6Bold)
            Text(text = stringResource(R.string.upsell_sheet_subheading), color = ColorsLocal.current.textIconNeutralSecondaryBase, style = TypographyLocal.current.body2)
            Spacer(Modifier.height(16.dp))
            Text(text = product.name, color = ColorsLocal.current.textIconNeutralPrimary, style = TypographyLocal.current.body1Bold)
            // Calories and the formatted price share one line, joined by a space.
            Text(text = stringResource(R.string.upsell_sheet_calories, calories) + " " + price.formatAsCurrency(), color = ColorsLocal.current.textIconNeutralSecondaryBase, style = TypographyLocal.current.body2)
            Spacer(Modifier.height(16.dp))
            // Add passes the product, its groups and the request hash from the Visible value to
            // onClickAddUpsellToOrder.
            ActionButton(text = stringResource(R.string.upsell_sheet_add_btn), onClick = { actions.onClickAddUpsellToOrder(product, groups, upsell.requestHash) }, modifier = Modifier.fillMaxWidth())
            ActionButton(text = stringResource(R.string.upsell_sheet_dismiss_btn), onClick = actions.hideUpsellBottomSheet, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** The sheet of the scaffold: the clear-customizations prompt (title, message, continue, cancel). */
@Composable
private fun sheetContent(sheet: ProductDetailSheet) {
    // Any sheet other than ClearCustomizations draws nothing.
    if (sheet !is ClearCustomizations) return
    val prompt = sheet.state
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = prompt.title, color = ColorsLocal.current.textIconNeutralPrimary, style = TypographyLocal.current.h6Bold)
        Text(text = prompt.message, color = ColorsLocal.current.textIconNeutralSecondaryBase, style = TypographyLocal.current.body2)
        Spacer(Modifier.height(16.dp))
        // Both buttons call the callbacks captured when the screen state was built, so continue
        // acts on the size selected at that composition.
        ActionButton(text = prompt.continueButtonText, onClick = prompt.onContinueButtonClick, modifier = Modifier.fillMaxWidth())
        ActionButton(text = prompt.cancelButtonText, onClick = prompt.onCancelButtonClick, modifier = Modifier.fillMaxWidth())
    }
}

/** A colour written as hex ("#RRGGBB"), or null when absent or not a colour. */
private fun parseColor(hex: String?): Color? =
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }

/** The heading's background by the product's top-level category. */
private fun backgroundImage(categoryName: String?): Int = when (categoryName?.lowercase(Locale.ROOT)) {
    "drinks", "treats" -> R.drawable.img_swirl_background
    else -> R.drawable.img_half_circles
}

/**
 * The screen's list (the sheet scaffold's content): heading, size picker, combo and customize
 * cards, choices, quantity and nutrition, with room at the end for the bottom bar over it.
 */
@Composable
fun bottomSheetContent(state: ScreenState, modifier: Modifier) {
    val content = ProductDetailContent(state)
    // The state's remembered list state keeps the scroll position across recompositions.
    LazyColumn(modifier, state = state.lazyListState) {
        item(content = content.headingState)
        item(content = content.sizePickerState)
        item(content = content.makeComboButtonState)
        item(content = content.requiredChoicesState)
        item(content = content.quantityPickerState)
        item(content = content.nutritionInfoState)
        // 96 dp is the space left after the last item so it can scroll clear of the bar drawn over
        // the list.
        item { Spacer(Modifier.height(96.dp)) }
    }
}

/** The screen's snackbar (the host's default look). */
val productDetailSnackbar: @Composable (SnackbarData) -> Unit = { data -> Snackbar(data) }

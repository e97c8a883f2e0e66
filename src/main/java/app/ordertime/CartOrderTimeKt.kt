/*
 * Builds the cart's order-time picker sheet in Compose. CartTimeSelector turns an OrderTimeConfig
 * into a CartOrderTimeScreenState of strings, selection flags and callbacks, then hands it to
 * OrderTimeSheet, which draws the content with a snackbar host on top. The later option takes one
 * of three shapes (LaterToday, Scheduled or Unavailable), chosen by config subtype and drawn by
 * its own composable on top of OptionRow and, where selectable, OrderTimeDropdown. Which dropdown
 * is open and whether ASAP or later is chosen live as remembered local state, while the selected
 * day and time are read back from config after actions are called.
 */
package app.ordertime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.AppTextField
import app.ui.components.Gap
import app.ui.components.PrimaryButton
import app.ui.components.SelectionIndicator
import app.ui.components.TextFieldSpec
import app.ui.modifier.spacingPadding
import app.ui.theme.BottomSheetShape
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.Spacing
import com.selnonex.dairyqueen.production.R
import java.util.Locale

/**
 * Lays out the sheet body from top to bottom: pull tab, title, options label, the ASAP row,
 * whichever later shape laterState holds, and the save button. It holds no state of its own; every
 * selection is read from state and every click is forwarded to it.
 */
@Composable
fun CartTimeContent(
    state: CartOrderTimeScreenState
) {
    // Padding is applied only at the top and start; rows and the button add their own horizontal
    // padding.
    Column(
        modifier = Modifier
            .spacingPadding(top = Spacing.Medium)
            .spacingPadding(start = Spacing.Large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_pull_tab),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
        )

        Gap(
            height = Spacing.Small,
        )

        Text(
            text = state.title,
            style = LocalAppTypography.current.title,
        )

        Gap(
            height = Spacing.Small,
        )

        // Aligned to the start even though the column centres its children, so the label sits over
        // the rows rather than in the middle.
        Text(
            text = state.optionsLabel,
            modifier = Modifier
                .align(Alignment.Start)
                .spacingPadding(horizontal = Spacing.Medium),
            style = LocalAppTypography.current.body,
        )

        // The ASAP row is checked exactly when the tracked mode is Asap; a click goes through
        // selectAsap, which updates that mode and then calls the action.
        OptionRow(
            title = state.asapTitle,
            subtitle = state.asapSubtitle,
            selected = state.selected == OrderTimeMode.Asap,
            onClick = state.selectAsap,
        )

        // Scheduled and LaterToday share selectLater as their click handler, while Unavailable
        // gets no click handler at all.
        when (val later = state.laterState) {
            is LaterToday -> {
                LaterTodayOptionContent(
                    option = later,
                    selectedMode = state.selected,
                    onClick = state.selectLater,
                )
            }

            is Scheduled -> {
                ScheduledOptionContent(
                    option = later,
                    selectedMode = state.selected,
                    onClick = state.selectLater,
                )
            }

            is Unavailable -> {
                TextOnlyOptionContent(
                    option = later,
                )
            }
        }

        Gap(
            height = Spacing.Small,
        )

        PrimaryButton(
            text = state.saveLabel,
            onClick = state.saveChanges,
            modifier = Modifier
                .spacingPadding(horizontal = Spacing.Medium),
        )
    }
}

/**
 * Wraps the body in a box painted with the bottom-sheet shape, so the snackbar host, aligned to
 * the bottom centre, draws over the content instead of pushing it down.
 */
@Composable
fun OrderTimeSheet(
    state: CartOrderTimeScreenState
) {
    Box(
        modifier = Modifier
            .background(
                color = LocalAppColors.current.background,
                shape = BottomSheetShape,
            )
    ) {
        CartTimeContent(
            state = state,
        )

        SnackbarHost(
            hostState = state.snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter),
            snackbar = { data ->
                Snackbar(snackbarData = data)
            },
        )
    }
}

/**
 * Builds the screen state from config, keeps the view-only state, and reports every choice to
 * actions. Selected day and time are not stored here, so a choice shows in the fields only once
 * config carries it.
 */
@Composable
fun CartTimeSelector(
    config: OrderTimeConfig,
    actions: OrderTimeActions,
    events: List<OrderTimeEvent>,
) {
    var timeExpanded by remember { mutableStateOf(false) }
    var dayExpanded by remember { mutableStateOf(false) }

    // Remembered with actions as the key so the lambda keeps its identity across recompositions;
    // picking a time also closes the time menu, so callers need not dismiss it.
    val onTimeSelected: (ValueLabel) -> Unit = remember(actions) {
        { time ->
            actions.selectTime(time)
            timeExpanded = false
        }
    }
    val onDaySelected: (ValueLabel) -> Unit = remember(actions) {
        { day ->
            actions.selectDay(day)
            dayExpanded = false
        }
    }

    // The starting mode comes from the time type ordinal and the config subtype, and it is
    // computed only on first composition; after that only selectAsap and selectLater change it.
    // For example, ordinal 1 with AsapAndLaterTodayAvailable starts on Later, ordinal 1 with
    // AsapAvailable starts on Asap, and ordinals 0 and 2 start on Asap.
    var selectedMode by remember {
        mutableStateOf(
            when (config.timeType.ordinal) {
                0 -> OrderTimeMode.Asap
                1 -> when (config) {
                    is AsapAndLaterTodayAndScheduledAvailable, is AsapAndLaterTodayAvailable -> OrderTimeMode.Later
                    is AsapAvailable -> OrderTimeMode.Asap
                    else -> OrderTimeMode.Asap
                }
                2 -> OrderTimeMode.Asap
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    // The local mode is set before the action is called, so the later dropdowns show or hide on
    // the next frame from local state alone.
    val selectAsap: () -> Unit = remember(actions) {
        {
            selectedMode = OrderTimeMode.Asap
            actions.selectAsap()
        }
    }
    val selectLater: () -> Unit = remember(actions) {
        {
            selectedMode = OrderTimeMode.Later
            actions.selectLater()
        }
    }

    // Label of the handoff method shown inside the title
    val handoffLabel = when (config.handoffMode.ordinal) {
        // Each handoffMode ordinal picks one string resource; any ordinal beyond the five handled
        // throws.
        0 -> stringResource(R.string.cart_pickup)
        1 -> stringResource(R.string.cart_elvetro_pickup)
        2 -> stringResource(R.string.cart_drive_thru_pickup)
        3 -> stringResource(R.string.cart_dine_in)
        4 -> stringResource(R.string.cart_dispatch)
        else -> throw NoWhenBranchMatchedException()
    }
    // The handoff label is formatted into the title resource's placeholder.
    val title = stringResource(R.string.cart_choose_a_s_pickup_time, handoffLabel)

    // Each config subtype yields its later shape; the expand and dismiss lambdas built here flip
    // the local expanded flags directly.
    val laterState: CartOrderTimeLaterState = when (config) {
        is AsapAndLaterTodayAndScheduledAvailable -> {
            // Read once into a local, so a single null check drives both the time field's disabled
            // flag and the day label.
            val selectedDay = config.selectedDay
            // The time field stays disabled until a day is chosen. Both fields ignore typing
            // because onValueChange is empty; they show only labels taken from config, or an empty
            // string when nothing is selected.
            Scheduled(
                title = stringResource(R.string.cart_later),
                subtitle = stringResource(R.string.cart_schedule_your_order_in_advance),
                times = config.times,
                timeExpanded = timeExpanded,
                onTimeExpand = { timeExpanded = true },
                onTimeDismiss = { timeExpanded = false },
                timeField = TextFieldSpec(
                    value = TextFieldValue(config.selectedTime?.label ?: ""),
                    onValueChange = {},
                    disabled = selectedDay == null,
                    placeholder = stringResource(R.string.cart_select_a_time),
                ),
                days = config.days,
                dayExpanded = dayExpanded,
                onDayExpand = { dayExpanded = true },
                onDayDismiss = { dayExpanded = false },
                dayField = TextFieldSpec(
                    value = TextFieldValue(selectedDay?.label ?: ""),
                    onValueChange = {},
                    placeholder = stringResource(R.string.cart_select_a_day),
                ),
                selectedTime = config.selectedTime,
                onTimeSelected = onTimeSelected,
                selectedDay = config.selectedDay,
                onDaySelected = onDaySelected,
            )
        }

        is AsapAndLaterTodayAvailable -> {
            // Same as the scheduled shape but without a day picker, and the time field is never
            // disabled.
            LaterToday(
                title = stringResource(R.string.cart_later),
                subtitle = stringResource(R.string.cart_schedule_your_order_in_advance),
                times = config.times,
                timeExpanded = timeExpanded,
                onTimeExpand = { timeExpanded = true },
                onTimeDismiss = { timeExpanded = false },
                timeField = TextFieldSpec(
                    value = TextFieldValue(config.selectedTime?.label ?: ""),
                    onValueChange = {},
                    placeholder = stringResource(R.string.cart_select_a_time),
                ),
                onTimeSelected = onTimeSelected,
                selectedTime = config.selectedTime,
            )
        }

        is AsapAvailable -> {
            // With only ASAP available, the later row is shown as text with no dropdowns.
            Unavailable(
                title = stringResource(R.string.cart_later),
                subtitle = stringResource(R.string.cart_schedule_your_order_in_advance),
            )
        }

        // The three configs above are all the view model publishes.
        else -> Unavailable(
            title = stringResource(R.string.cart_later),
            subtitle = stringResource(R.string.cart_schedule_your_order_in_advance),
        )
    }

    // The snackbar host state is remembered, so queued snackbars survive this state object being
    // rebuilt on every recomposition.
    val state = CartOrderTimeScreenState(
        title = title,
        optionsLabel = stringResource(R.string.cart_select_an_order_time),
        asapTitle = stringResource(R.string.cart_asap),
        asapSubtitle = stringResource(R.string.cart_available_asap),
        laterState = laterState,
        selected = selectedMode,
        selectAsap = selectAsap,
        selectLater = selectLater,
        saveLabel = stringResource(R.string.cart_save),
        saveChanges = actions.saveChanges,
        snackbarHostState = remember { SnackbarHostState() },
    )

    val invalidTimeMessage = stringResource(R.string.cart_select_a_valid_time)
    // Upper-cased with Locale.ROOT so the result does not depend on the device's language rules.
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)

    // Keyed on the list, so a new list cancels the running loop and starts again from its first
    // event. Because showSnackbar suspends until the snackbar goes away, events show one at a time
    // and each is consumed only afterwards. If the effect is cancelled mid-show, that event is not
    // consumed. Every event shows the same message whatever it holds.
    LaunchedEffect(events) {
        events.forEach { event ->
            state.snackbarHostState.showSnackbar(
                message = invalidTimeMessage,
                actionLabel = dismissLabel,
            )
            actions.consumeEvent(event)
        }
    }

    OrderTimeSheet(
        state = state,
    )
}

/**
 * Pairs a read-only text field with a menu anchored to it. The caller fully controls expansion:
 * onExpandedChange maps a true request to onExpand and a false one to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderTimeDropdown(
    expanded: Boolean,
    onExpand: () -> Unit,
    onDismiss: () -> Unit,
    field: TextFieldSpec,
    menuItems: @Composable ColumnScope.() -> Unit,
) {
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (it) onExpand() else onDismiss() },
        modifier = Modifier
            .spacingPadding(horizontal = Spacing.ExtraLarge),
    ) {
        // menuAnchor ties the menu's position and the tap-to-expand behaviour to this field.
        AppTextField(
            spec = field,
            modifier = Modifier
                .menuAnchor(),
        )

        // Tapping outside calls onDismiss; picking an item closes the menu only if that item's
        // handler does so.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            content = menuItems,
        )
    }
}

/**
 * Draws the later row and, while Later is selected, a day dropdown above a time dropdown; each
 * item passes its ValueLabel back through the option's callbacks.
 */
@Composable
fun ScheduledOptionContent(
    option: Scheduled,
    selectedMode: OrderTimeMode,
    onClick: () -> Unit,
) {
    OptionRow(
        title = option.title,
        subtitle = option.subtitle,
        selected = selectedMode == OrderTimeMode.Later,
        onClick = onClick,
        modifier = Modifier
            .testTag("cart_order_time_later_option"),
    )

    AnimatedVisibility(
        visible = selectedMode == OrderTimeMode.Later,
    ) {
        Column {
            OrderTimeDropdown(
                expanded = option.dayExpanded,
                onExpand = option.onDayExpand,
                onDismiss = option.onDayDismiss,
                field = option.dayField,
            ) {
                // Items follow the order of option.days; an empty list gives an empty menu.
                option.days.forEach { day ->
                    DropdownMenuItem(
                        text = { Text(text = day.label) },
                        onClick = { option.onDaySelected(day) },
                    )
                }
            }

            OrderTimeDropdown(
                expanded = option.timeExpanded,
                onExpand = option.onTimeExpand,
                onDismiss = option.onTimeDismiss,
                field = option.timeField,
            ) {
                option.times.forEach { time ->
                    DropdownMenuItem(
                        text = { Text(text = time.label) },
                        onClick = { option.onTimeSelected(time) },
                    )
                }
            }
        }
    }
}

/**
 * Like the scheduled shape but with only a time dropdown, which expands and shrinks vertically as
 * Later is chosen or left.
 */
@Composable
fun LaterTodayOptionContent(
    option: LaterToday,
    selectedMode: OrderTimeMode,
    onClick: () -> Unit,
) {
    OptionRow(
        title = option.title,
        subtitle = option.subtitle,
        selected = selectedMode == OrderTimeMode.Later,
        onClick = onClick,
        modifier = Modifier
            .testTag("cart_order_time_later_option"),
    )

    AnimatedVisibility(
        visible = selectedMode == OrderTimeMode.Later,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        OrderTimeDropdown(
            expanded = option.timeExpanded,
            onExpand = option.onTimeExpand,
            onDismiss = option.onTimeDismiss,
            field = option.timeField,
        ) {
            option.times.forEach { time ->
                DropdownMenuItem(
                    text = { Text(text = time.label) },
                    onClick = { option.onTimeSelected(time) },
                )
            }
        }
    }
}

/**
 * Shows the later row as a disabled entry that is never selected. It shares its test tag with the
 * other shapes, so tests can find the later row whichever shape is active.
 */
@Composable
fun TextOnlyOptionContent(
    option: Unavailable,
) {
    OptionRow(
        title = option.title,
        subtitle = option.subtitle,
        selected = false,
        onClick = {},
        modifier = Modifier
            .testTag("cart_order_time_later_option"),
        enabled = false,
    )
}

/**
 * Draws one radio-style row: a selection indicator, then the title over the subtitle, filling the
 * remaining width.
 */
@Composable
fun OptionRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Disabled rows dim the title to the secondary colour; the subtitle uses that colour in both
    // cases.
    val titleColor = if (enabled) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.textSecondary
    }
    val subtitleColor = LocalAppColors.current.textSecondary

    // Enabled rows get a bounded ripple and the click handler. Disabled rows get no click handling
    // and are only marked disabled for accessibility services.
    val clickModifier = if (enabled) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = true,
                color = LocalAppColors.current.textSecondary,
            ),
            enabled = true,
            onClick = onClick,
        )
    } else {
        Modifier.semantics(mergeDescendants = false) { disabled() }
    }

    // The click modifier comes before the padding, so the padded area is part of the touch target
    // and the ripple.
    Row(
        modifier = modifier
            .then(clickModifier)
            .spacingPadding(
                horizontal = Spacing.Medium,
                vertical = Spacing.Small,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectionIndicator(
            selected = selected,
        )

        Gap(
            size = Spacing.ExtraSmall,
        )

        // The weight makes the text column take all the width left after the indicator and gap.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            Text(
                text = title,
                color = titleColor,
                style = LocalAppTypography.current.optionTitle,
            )

            Gap(
                size = Spacing.Tiny,
            )

            Text(
                text = subtitle,
                color = subtitleColor,
                style = LocalAppTypography.current.optionSubtitle,
            )
        }
    }
}

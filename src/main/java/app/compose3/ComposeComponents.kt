/*
 * Shared Compose building blocks for the app's screens: text fields, checkboxes, dialogs, bottom
 * sheets, a carousel with a scroll indicator, page dots, snackbars, dividers and spacers. Colors
 * and type come from LocalAppColors, LocalAppTypography and AppMaterialTheme, so these pieces
 * follow whatever theme values are provided above them. Text input passes down a chain:
 * TextFieldFromState unpacks a BasicTextFieldState into BasicTextFieldWithError, which picks the
 * shape and single-line mode and hands everything to ValidatedTextField, which builds the
 * OutlinedTextField. CarouselRow shares one LazyListState between its LazyRow and
 * SegmentedProgressBar, and SheetVisibilityHost wraps BottomSheet around SheetContent.
 * ConfirmDialog and SheetVisibilityHost read external boolean holders and emit nothing while those
 * are off.
 */
package app.compose3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Snackbar as MaterialSnackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.compose.sheet.SheetContent
import app.compose.theme.AppMaterialTheme
import app.compose.theme.padding
import app.compose.ui.AppShapes
import theme.DimensionValue
import app.compose.ui.LocalAppColors
import app.compose.ui.LocalAppTypography
import app.compose.ui.SpacingLarge
import app.compose.ui.SpacingMedium
import app.compose.ui.SpacingNone
import app.compose.ui.SpacingSmall
import app.state.BooleanState
import app.ui.compose2.BooleanStateHolder
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/** Outlined text field with defaults; a single line gets a pill shape, more lines a rounded one. */
@Composable
fun BasicTextFieldWithError(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    isError: Boolean = false,
    errorText: String = "",
    isDisabled: Boolean = false,
    readOnly: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String? = null,
    contentType: ContentType? = null,
) {
    // minLines alone decides both single-line mode and shape. For example, minLines 1 gives a
    // single line with RoundedCornerShape(50), where the Int is a percent, so the ends are fully
    // rounded. minLines 3 gives a multi-line field with 24dp corners. Any value other than 1,
    // including 0, takes the multi-line branch.
    ValidatedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = isError,
        errorText = errorText,
        isDisabled = isDisabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        supportingText = supportingText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        singleLine = minLines == 1,
        minLines = minLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = if (minLines == 1) RoundedCornerShape(50) else RoundedCornerShape(24.dp),
        onTrailingIconClick = onTrailingIconClick,
        maxLength = maxLength,
        showCounter = showCounter,
        visualTransformation = visualTransformation,
        testTag = testTag,
        contentType = contentType,
    )
}

/** Field state holder form; delegates to [BasicTextFieldWithError]. */
@Composable
fun TextFieldFromState(
    state: BasicTextFieldState,
    modifier: Modifier = Modifier,
) {
    // This form always passes no leading icon and always hides the counter, so a
    // BasicTextFieldState cannot turn either on. Its maxLength is still enforced downstream, only
    // without a visible count.
    BasicTextFieldWithError(
        value = state.value,
        onValueChange = state.onValueChange,
        modifier = modifier,
        minLines = state.minLines,
        isError = state.isError,
        errorText = state.errorText,
        isDisabled = state.isDisabled,
        readOnly = state.readOnly,
        label = state.label,
        placeholder = state.placeholder,
        supportingText = state.supportingText,
        leadingIcon = null,
        trailingIcon = state.trailingIcon,
        onTrailingIconClick = state.onTrailingIconClick,
        maxLength = state.maxLength,
        showCounter = false,
        keyboardOptions = state.keyboardOptions,
        keyboardActions = state.keyboardActions,
        visualTransformation = state.visualTransformation,
        testTag = state.testTag,
        contentType = state.contentType,
    )
}

/** Drawable checkbox in an icon button with an optional label. */
@Composable
fun AccessibleCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    text: String?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    style: TextStyle = LocalAppTypography.current.bodyMedium,
) {
    // Shift left when a label follows.
    val rowModifier = if (text != null) modifier.offset(x = (-8).dp) else modifier

    // mergeDescendants makes accessibility services treat the icon's description and the label as
    // one node. The offset only moves where the row is drawn, not the space it takes in the
    // parent's layout.
    Row(
        modifier = rowModifier.semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The error drawable takes precedence over the checked one. With isError true, the
        // unchecked error image shows even when checked is true.
        val iconRes = if (isError) R.drawable.ic_checkbox_unchecked_error_rebrand else if (checked) R.drawable.ic_checkbox_checked_rebrand else R.drawable.ic_checkbox_unchecked_rebrand
        // The callback takes no argument, so the caller must flip its own checked value. This
        // composable keeps no state of its own.
        IconButton(
            onClick = onCheckedChange,
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
            )
        }
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.semantics {},
                style = style,
            )
        }
    }
}

/** Bordered row with an error icon and helper text. */
@Composable
fun Disclaimer(disclaimerText: String, modifier: Modifier) {
    // Colors are read from LocalAppColors for each part, so the disclaimer follows the provided
    // palette.
    Row(
        modifier = modifier
            .background(LocalAppColors.current.containNeutralSecondaryBase)
            .border(1.dp, LocalAppColors.current.strokeNeutralPrimaryBase, AppShapes.rounded),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // PaddedSpacer with only gap set is a horizontal gap of zero height. The row's height
        // therefore comes from the icon and the padded text.
        PaddedSpacer(gap = SpacingLarge)
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            tint = LocalAppColors.current.textIconNeutralSecondaryBase,
        )
        PaddedSpacer(gap = SpacingMedium)
        // Text longer than three lines is cut at the third line. The vertical padding here sets
        // the space above and below inside the bordered row.
        Text(
            text = disclaimerText,
            modifier = Modifier
                .padding(vertical = SpacingMedium)
                .padding(end = SpacingLarge),
            color = LocalAppColors.current.textIconNeutralSecondaryBase,
            maxLines = 3,
            style = LocalAppTypography.current.bodySmall,
        )
    }
}

/** Modal bottom sheet container with a pull tab; caller supplies sheet body. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    content: @Composable () -> Unit,
) {
    val containerColor = LocalAppColors.current.containNeutralPrimaryBase
    // The default drag handle is replaced by PullTab. The caller's content becomes the whole body
    // of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = AppShapes.sheet,
        containerColor = containerColor,
        dragHandle = { PullTab() },
    ) {
        content()
    }
}

/** Small drag affordance at sheet top. */
@Composable
fun PullTab() {
    // fillMaxWidth widens the Image bounds to the sheet width, and the drawable is placed at the
    // Image's default centered alignment. The tab is therefore centered horizontally.
    Image(
        painter = painterResource(R.drawable.ic_pull_tab),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = SpacingSmall)
            .semantics {},
    )
}

/**
 * Draws only the round checkbox drawable, with no click handling and a null content description.
 * Any interaction or accessible text must come from the parent.
 */
@Composable
fun RoundCheckbox(checked: Boolean) {
    val iconRes = if (checked) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
    )
}

/** Round checkbox drawable in an icon button. */
@Composable
fun RoundCheckboxWithLabel(checked: Boolean, onCheckedChange: () -> Unit, contentDescription: String) {
    // Uses the same two drawables as RoundCheckbox. contentDescription is the only accessible
    // text, since no visible text is drawn.
    val iconRes = if (checked) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand
    IconButton(
        onClick = onCheckedChange,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
        )
    }
}

/** Horizontally scrolling row of items with a scroll indicator below it. */
@Composable
fun <T> CarouselRow(
    modifier: Modifier = Modifier,
    items: ImmutableList<T>,
    itemWidth: Dp,
    itemSpacing: Dp,
    indicatorHeight: Dp = 4.dp,
    indicatorPadding: Dp = SpacingLarge.value,
    itemContent: @Composable (T) -> Unit,
) {
    // The caller's modifier is applied to the LazyRow only. The Column and the indicator below it
    // are not affected by it.
    Column {
        // The same state drives the row and the indicator. Reading its layoutInfo and first
        // visible item inside BoxWithConstraints makes the indicator recompose as the row scrolls.
        val listState = rememberLazyListState()
        LazyRow(
            modifier = modifier,
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No key is given, so items are identified by their position in the list.
            items(items) { item -> itemContent(item) }
        }
        PaddedSpacer(verticalInset = SpacingLarge)
        // constraints.maxWidth is the indicator track width in pixels. It feeds both the scroll
        // range and the thumb size.
        BoxWithConstraints {
            val trackWidth = constraints.maxWidth.toFloat()
            // Each item is counted as its width plus one spacing. For example, 100dp + 8dp at
            // density 2.5 gives 270px per item, so 10 items make contentWidth 2700px. With a
            // 1080px track, maxScroll is 1620px.
            val itemExtent = with(LocalDensity.current) { (itemWidth + itemSpacing).toPx() }
            val contentWidth = itemExtent * listState.layoutInfo.totalItemsCount
            val maxScroll = contentWidth - trackWidth
            // The indicator appears only when the content is wider than the track. With no items
            // (totalItemsCount 0) or too few to overflow, maxScroll is zero or less and the bar is
            // skipped. The spacer above it still takes its height.
            if (maxScroll > 0f) {
                // Scroll position is estimated from whole items plus the pixel offset into the
                // first one. For example, index 3 with offset 50px gives 3 × 270 + 50 = 860px, so
                // progress is 860 / 1620 ≈ 0.53. coerceIn keeps the estimate within 0 to 1.
                val scrolled = listState.firstVisibleItemIndex * itemExtent + listState.firstVisibleItemScrollOffset
                // visibleWidth equals trackWidth here, so the thumb's share of the track is the
                // track width divided by contentWidth.
                SegmentedProgressBar(
                    progress = (scrolled / maxScroll).coerceIn(0f, 1f),
                    visibleWidth = trackWidth,
                    contentWidth = contentWidth,
                    trackWidth = trackWidth,
                    height = indicatorHeight,
                    horizontalPadding = indicatorPadding,
                )
            }
        }
    }
}

/** Snackbar colored by the type of its visuals. */
@Composable
fun Snackbar(snackbarData: SnackbarData) {
    // Only ErrorSnackbarVisuals gets the error container. MessageSnackbarVisuals and every other
    // visuals type get the same inverse neutral colors. The content and action colors are
    // identical in all three branches.
    when (snackbarData.visuals) {
        is ErrorSnackbarVisuals -> {
            MaterialSnackbar(
                snackbarData = snackbarData,
                containerColor = LocalAppColors.current.containErrorBase,
                contentColor = LocalAppColors.current.textIconNeutralInverseBase,
                actionColor = LocalAppColors.current.textIconNeutralInverseBase,
            )
        }
        is MessageSnackbarVisuals -> {
            MaterialSnackbar(
                snackbarData = snackbarData,
                containerColor = LocalAppColors.current.containNeutralInverseBase,
                contentColor = LocalAppColors.current.textIconNeutralInverseBase,
                actionColor = LocalAppColors.current.textIconNeutralInverseBase,
            )
        }
        else -> {
            MaterialSnackbar(
                snackbarData = snackbarData,
                containerColor = LocalAppColors.current.containNeutralInverseBase,
                contentColor = LocalAppColors.current.textIconNeutralInverseBase,
                actionColor = LocalAppColors.current.textIconNeutralInverseBase,
            )
        }
    }
}

/** Remote image; [errorContent] is shown when loading fails. */
@Composable
fun ContentBlock(imageUrl: String?, contentDescription: String?, modifier: Modifier, errorContent: @Composable () -> Unit) {
    // crossfade fades the loaded image in. Only the error slot is customised, so Coil's defaults
    // handle the loading state.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(true)
        .build()

    // errorContent is composed through the error slot of the subcompose image when the request
    // fails.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        error = { errorContent() },
    )
}

/** Outlined text field with optional length limit, counter and themed colors. */
@Composable
fun ValidatedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    isError: Boolean,
    errorText: String,
    isDisabled: Boolean,
    readOnly: Boolean,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    minLines: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    shape: Shape,
    onTrailingIconClick: (() -> Unit)?,
    maxLength: Int?,
    showCounter: Boolean,
    visualTransformation: VisualTransformation,
    testTag: String?,
    contentType: ContentType?,
) {
    // Input beyond maxLength is dropped.
    val limitedOnValueChange: (TextFieldValue) -> Unit = remember(onValueChange, maxLength) {
        // The limit applies to the whole edit, not by truncation. For example, with maxLength 5
        // and text "hello", typing "!" yields six characters, so onValueChange is never called and
        // the field keeps "hello". A paste that would overflow is dropped entirely. The lambda is
        // rebuilt only when onValueChange or maxLength changes.
        if (maxLength != null) {
            { newValue: TextFieldValue ->
                if (newValue.text.length <= maxLength) onValueChange(newValue)
            }
        } else {
            // Without a limit, the caller's callback is passed through unchanged.
            onValueChange
        }
    }
    // fillMaxWidth is appended after the caller's modifier. The test tag and autofill content type
    // are set only when they are non-null.
    val fieldModifier = modifier
        .fillMaxWidth()
        .semantics {
            if (testTag != null) this.testTag = testTag
            if (contentType != null) this.contentType = contentType
        }
    // A null label leaves the label slot empty. Color.Unspecified lets the text field's own label
    // colors apply when there is no error.
    val labelContent: (@Composable () -> Unit)? = if (label == null) {
        null
    } else {
        { Text(text = label, color = if (isError) AppMaterialTheme.colors.error else Color.Unspecified) }
    }
    val placeholderContent: (@Composable () -> Unit)? = if (placeholder == null) {
        null
    } else {
        {
            // Single-line fields ellipsize the placeholder after one line. Multi-line fields let
            // it wrap without limit.
            Text(
                text = placeholder,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    val textStyle = AppMaterialTheme.typography.bodyLarge
    // A caller-supplied trailingIcon replaces the default entirely. The default shows the error
    // icon button only when the field is in error, is enabled and has a click handler; otherwise
    // the slot renders nothing.
    val trailingContent: @Composable () -> Unit = trailingIcon ?: {
        if (isError && !isDisabled && onTrailingIconClick != null) {
            IconButton(onClick = onTrailingIconClick) {
                Icon(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = null,
                )
            }
        }
    }
    // The container is the surface color in every state, so focus, disable and error differ only
    // in border and text colors. An error keeps the primary text color and changes only the
    // border.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = AppMaterialTheme.colors.borderFocused,
        focusedTextColor = AppMaterialTheme.colors.textPrimary,
        focusedContainerColor = AppMaterialTheme.colors.surface,
        unfocusedBorderColor = AppMaterialTheme.colors.border,
        unfocusedTextColor = AppMaterialTheme.colors.textPrimary,
        unfocusedContainerColor = AppMaterialTheme.colors.surface,
        disabledBorderColor = AppMaterialTheme.colors.border,
        disabledTextColor = AppMaterialTheme.colors.textDisabled,
        disabledContainerColor = AppMaterialTheme.colors.surface,
        errorBorderColor = AppMaterialTheme.colors.error,
        errorTextColor = AppMaterialTheme.colors.textPrimary,
        errorContainerColor = AppMaterialTheme.colors.surface,
        cursorColor = AppMaterialTheme.colors.textPrimary,
    )

    // isDisabled maps to enabled = false, which blocks both focus and editing. readOnly keeps the
    // field focusable but stops edits.
    OutlinedTextField(
        value = value,
        onValueChange = limitedOnValueChange,
        modifier = fieldModifier,
        enabled = !isDisabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = labelContent,
        placeholder = placeholderContent,
        leadingIcon = leadingIcon,
        trailingIcon = trailingContent,
        supportingText = {
            Row(modifier = Modifier.fillMaxWidth()) {
                // In error, errorText replaces supportingText. Because errorText defaults to an
                // empty string, an error with no text still emits an empty Text. Outside an error,
                // a null supportingText shows no message.
                val message = if (isError) errorText else supportingText
                if (message != null) {
                    Text(text = message, modifier = Modifier.weight(1f))
                }
                // The counter needs both showCounter and maxLength. It counts value.text, the raw
                // text before visualTransformation. When a message is present, its weight pushes
                // the counter to the end; without one, the counter sits at the start.
                if (showCounter && maxLength != null) {
                    Text(text = "${value.text.length}/$maxLength")
                }
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        minLines = minLines,
        shape = shape,
        colors = colors,
    )
}

/** Row of animated dots; the current page's dot is wider and fully opaque. */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
    ) {
        // Each index gets its own animation state, matched by call order. The selected dot is 16dp
        // wide at full alpha, others are 4dp at alpha 0.5. A currentPage outside 0 until pageCount
        // leaves every dot unselected.
        for (index in 0 until pageCount) {
            val selected = currentPage == index
            val color = if (selected) {
                LocalAppColors.current.decoBrandPrimaryBase
            } else {
                LocalAppColors.current.decoBrandPrimaryBase.copy(alpha = 0.5f)
            }
            val width = if (selected) 16 else 4
            // Color uses the default animation spec, while width uses a linear tween. A page
            // change therefore grows and shrinks the dots at a constant rate while their colors
            // fade.
            val animatedColor by animateColorAsState(targetValue = color, label = "animatedColor")
            val animatedWidth by animateIntAsState(
                targetValue = width,
                animationSpec = tween(easing = LinearEasing),
                label = "animatedWidth",
            )
            // Padding comes before clip, so the SpacingSmall margin on every side stays outside
            // the rounded dot. The circle clip on a 4dp-high box rounds the ends into a pill when
            // the dot is wider.
            Box(
                modifier = Modifier
                    .padding(SpacingSmall)
                    .clip(CircleShape)
                    .background(animatedColor)
                    .width(animatedWidth.dp)
                    .height(4.dp),
            )
        }
    }
}

/** Convenience wrapper using [PagerState] count + page. */
@Composable
fun PageIndicatorFor(pagerState: PagerState, modifier: Modifier) {
    // Reading pageCount and currentPage during composition makes the indicator recompose whenever
    // the pager reports a new current page.
    PageIndicator(
        pageCount = pagerState.pageCount,
        currentPage = pagerState.currentPage,
        modifier = modifier,
    )
}

/** Dialog with a progress indicator, shown while [visible]. */
@Composable
fun DialogVisibility(visible: Boolean) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog up. Only
    // passing visible = false removes it.
    if (visible) {
        Dialog(
            onDismissRequest = {},
        ) {
            TintedIcon()
        }
    }
}

/** Circular progress indicator in the theme color. */
@Composable
fun TintedIcon(modifier: Modifier = Modifier) {
    // No progress value is given, so the indicator uses the indeterminate form and spins
    // continuously.
    CircularProgressIndicator(
        modifier = modifier,
        color = LocalAppColors.current.decoIndicatorBase,
    )
}

/**
 * Shows an AlertDialog only while dialogState.state.value is exactly true. Confirm hides the
 * dialog and then calls onConfirm. The dismiss button, back press and outside tap only hide it.
 * The default strings are resolved from string resources during composition, so each call site may
 * override any of them.
 */
@Composable
fun ConfirmDialog(
    dialogState: BooleanState,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String = stringResource(R.string.location_permission_explanation),
    confirmText: String = stringResource(R.string.deals_location_yes),
    dismissText: String = stringResource(R.string.deals_location_no),
    onConfirm: () -> Unit,
) {
    if (dialogState.state.value == true) {
        AlertDialog(
            onDismissRequest = dialogState::hide,
            confirmButton = {
                TextActionButton(label = confirmText, onClick = {
                    dialogState.hide()
                    onConfirm()
                })
            },
            modifier = modifier,
            dismissButton = { TextActionButton(label = dismissText, onClick = dialogState::hide) },
            title = if (title == null) null else {
                { Text(text = title) }
            },
            text = { Text(text = text) },
            containerColor = LocalAppColors.current.containNeutralPrimaryBase,
        )
    }
}

/** Text button with a label. */
@Composable
fun TextActionButton(label: String, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
    ) {
        Text(text = label)
    }
}

/** Horizontal divider in the stroke color. */
@Composable
fun LinearProgress(modifier: Modifier = Modifier, thickness: Dp = 1.dp) {
    // Thickness defaults to 1dp. The color is read from the current palette on each composition.
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = LocalAppColors.current.strokeNeutralPrimaryBase,
    )
}

/** Vertical divider in the stroke color. */
@Composable
fun IndeterminateProgress(modifier: Modifier) {
    // No default modifier is given, so every caller must pass one.
    VerticalDivider(
        modifier = modifier,
        color = LocalAppColors.current.strokeNeutralPrimaryBase,
    )
}

/** Scroll indicator track with a thumb; widths are in pixels. */
@Composable
fun SegmentedProgressBar(progress: Float, visibleWidth: Float, contentWidth: Float, trackWidth: Float, height: Dp, horizontalPadding: Dp) {
    // Padding is applied before fillMaxWidth and background, so the visible track is narrower than
    // the box by the padding on both sides. Its height comes from the height parameter.
    Box(
        modifier = Modifier
            .height(height)
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .background(LocalAppColors.current.strokeNeutralPrimaryBase, AppShapes.rounded),
    ) {
        // The thumb never gets narrower than 15px.
        val innerTrackWidth = trackWidth - 2 * with(LocalDensity.current) { horizontalPadding.toPx() }
        // For example, visibleWidth 1080px, contentWidth 2700px and 40px padding each side give
        // innerTrackWidth 1000px, so the thumb is 1080 / 2700 × 1000 = 400px.
        var thumbWidth = visibleWidth / contentWidth * innerTrackWidth
        // With the numbers above and no padding, the thumb is 1080 / 2160 * 1080 = 540px wide. Very long lists
        // would shrink it toward nothing, so it is held at 15px at least.
        if (thumbWidth < 15f) {
            thumbWidth = 15f
        }
        // The thumb moves across whatever track length remains after its own width. With the 400px
        // thumb and progress 0.53, the offset is (1000 − 400) × 0.53 = 318px from the start of the
        // inner track.
        val thumbOffset = (innerTrackWidth - thumbWidth) * progress
        // Pixel values are rounded to whole pixels before converting to Dp, so the thumb's width
        // and offset land on whole pixels. It uses the same height as the track.
        Box(
            modifier = Modifier
                .width(with(LocalDensity.current) { thumbWidth.roundToInt().toDp() })
                .height(height)
                .offset(x = with(LocalDensity.current) { thumbOffset.roundToInt().toDp() })
                .background(LocalAppColors.current.decoIndicatorBase, AppShapes.rounded),
        )
    }
}

/** Spacer sized by spacing tokens. */
@Composable
fun PaddedSpacer(verticalInset: DimensionValue = SpacingNone, gap: DimensionValue = SpacingNone, modifier: Modifier = Modifier) {
    // gap sets the width and verticalInset sets the height, both defaulting to SpacingNone.
    // Setting one gives a gap along a single axis, which Disclaimer and CarouselRow rely on.
    Spacer(
        modifier = modifier.size(width = gap.value, height = verticalInset.value),
    )
}

/** Shows a bottom sheet with the given content while the sheet state is visible. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetVisibilityHost(
    sheetVisibilityState: BooleanStateHolder,
    contentType: SheetContentType?,
    title: String?,
    subtitle: String?,
    body: String?,
    footer: String?,
) {
    // The sheet state is remembered only while the holder is enabled, so each showing starts from
    // a fresh state. skipPartiallyExpanded makes it open fully expanded. Once the holder turns
    // off, the whole sheet leaves composition.
    if (sheetVisibilityState.isEnabled()) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        BottomSheet(
            onDismissRequest = sheetVisibilityState::dismiss,
            sheetState = sheetState,
        ) {
            // The content type and the four nullable texts are passed through unchanged to
            // SheetContent, which decides how to render them.
            SheetContent(contentType, title, subtitle, body, footer)
        }
    }
}

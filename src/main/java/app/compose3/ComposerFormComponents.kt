package app.compose3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import theme.LocalAppTypography
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import h3.ComposeBridge
import theme.DimensionValue
import theme.LocalAppColors
import w3.q_2

/** A spacing token as a Dp. */
val DimensionValue.value: Dp
    get() = dp.dp

/**
 * The components of this package in the form decompiled callers call them: the arguments, then the composer, the
 * changed flags and (where the callee has defaults) the default mask, whose bit i marks argument i as absent.
 */
object ComposeComponents {
    /**
     * A remote image from Coil's [image] request, scaled by [contentScale]; [loading] shows until it has loaded
     * (source-level callers: the onboarding welcome screens).
     */
    @Composable
    fun ShowImage(
        image: coil3.request.ImageRequest,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit,
        loading: @Composable () -> Unit = {},
    ) {
        coil3.compose.SubcomposeAsyncImage(
            model = image,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { loading() },
            contentScale = contentScale,
        )
    }

    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    private fun modifier(value: Any?, absent: Boolean): Modifier = if (absent) Modifier else q_2.real(value)

    /** Horizontal divider in the stroke colour (thickness in dp, 1 when absent). */
    @JvmStatic
    fun LinearProgress(modifier: Any?, thickness: Float, composer: Any, changed: Int, defaults: Int) {
        val m = modifier(modifier, defaults and 1 != 0)
        val t = if (defaults and 2 != 0 || thickness <= 0f) 1.dp else thickness.dp
        run(composer) { HorizontalDivider(m, t, LocalAppColors.current.strokeNeutralPrimaryBase) }
    }

    @JvmStatic
    fun Divider(modifier: Any?, thickness: Float, composer: Any, changed: Int, defaults: Int) =
        LinearProgress(modifier, thickness, composer, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    private fun action(value: Any?): () -> Unit = value as () -> Unit

    /** Row of page dots, as a source-level caller calls it. */
    @Composable
    fun PageIndicator(pageCount: Int, currentPage: Int, modifier: Modifier) = app.compose3.PageIndicator(pageCount, currentPage, modifier)

    /** Checkbox with an optional label (the modifier, error flag and style may be absent). */
    @JvmStatic
    fun AccessibleCheckbox(
        checked: Boolean, onCheckedChange: Any?, text: Any?, contentDescription: Any?, modifier: Any?,
        isError: Boolean, style: Any?, composer: Any, changed: Int, defaults: Int,
    ) = run(composer) {
        app.compose3.AccessibleCheckbox(
            checked = checked,
            onCheckedChange = action(onCheckedChange),
            text = text as String?,
            contentDescription = contentDescription as String,
            modifier = modifier(modifier, defaults and 16 != 0),
            isError = defaults and 32 == 0 && isError,
            style = if (defaults and 64 != 0) LocalAppTypography.current.bodyMedium else ComposeBridge.unwrap(style) as TextStyle,
        )
    }

    /** Round checkbox (flags and composer first, as the shrinker ordered them). */
    @JvmStatic
    fun RoundCheckbox(changed: Int, composer: Any, checked: Boolean) =
        run(composer) { app.compose3.RoundCheckbox(checked) }

    /** The divider (see [LinearProgress] above) as a source-level caller calls it: [weight] dp thick. */
    @Composable
    fun LinearProgress(weight: Int = 1) =
        HorizontalDivider(Modifier, weight.dp, LocalAppColors.current.strokeNeutralPrimaryBase)

    /** The field of a possibly absent state holder, as a source-level caller calls it: nothing without one. */
    @Composable
    fun TextFieldFromState(state: BasicTextFieldState?) {
        if (state != null) app.compose3.TextFieldFromState(state)
    }

    /** A vertical gap of the [verticalPadding] token, as a source-level caller calls the spacer. */
    @Composable
    fun PaddedSpacer(verticalPadding: DimensionValue) = Spacer(Modifier.height(verticalPadding.dp.dp))

    /** A horizontal gap of the [width] token (with a vertical one of [height], if given), as a source-level caller calls the spacer. */
    @Composable
    fun PaddedSpacer(height: DimensionValue? = null, width: DimensionValue) =
        Spacer(Modifier.height((height?.dp ?: 0f).dp).width(width.dp.dp))

    /**
     * The validated text field (app.compose3.ValidatedTextField) as a source-level caller calls it: the value and
     * its change, the label, the error and its text, the length limit, one line or not and the keyboard; the rest
     * is the field's plain form (enabled, editable, no icons, placeholder, counter or transformation).
     */
    @Composable
    fun ValidatedTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        label: String?,
        isError: Boolean,
        errorText: String,
        maxLength: Int?,
        singleLine: Boolean,
        keyboardOptions: KeyboardOptions,
    ) = app.compose3.ValidatedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier,
        isError = isError,
        errorText = errorText,
        isDisabled = false,
        readOnly = false,
        label = label,
        placeholder = null,
        supportingText = null,
        leadingIcon = null,
        trailingIcon = null,
        singleLine = singleLine,
        minLines = 1,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions.Default,
        shape = androidx.compose.material3.OutlinedTextFieldDefaults.shape,
        onTrailingIconClick = null,
        maxLength = maxLength,
        showCounter = false,
        visualTransformation = VisualTransformation.None,
        testTag = null,
        contentType = null,
    )

    /** The full-screen loading overlay (app.ui.components.LoadingOverlay) while [visible]. */
    @JvmStatic
    fun LoadingOverlay(changed: Int, composer: Any, visible: Boolean) {
        run(composer) { app.ui.components.LoadingOverlay(visible) }
    }

    /** A progress dialog shown while [visible]; it cannot be dismissed by the user. */
    @JvmStatic
    fun DialogVisibility(changed: Int, composer: Any, visible: Boolean) {
        run(composer) {
            if (visible) {
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator(color = LocalAppColors.current.primary)
                }
            }
        }
    }
}

/** Vertical spacer: the height first. */
@Composable
fun VerticalSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier) =
    components.SizedSpacer(height, width, modifier)

/** The same spacer under its other name. */
@Composable
fun Gap(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier) =
    components.SizedSpacer(height, width, modifier)

/** A spacer [verticalInset] high, of a Dp of the spacing scale (PaddedSpacer takes its tokens). */
@Composable
fun PaddedSpacer(verticalInset: Dp) = Spacer(Modifier.height(verticalInset))

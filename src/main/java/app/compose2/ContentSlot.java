/*
 * Decoration slot for a text field. Given the inner text field composable, it calls
 * TextFieldLayout.decorationBox with the captured text, flags, icons, colors and shape. The change
 * bits for the inner field are worked out on entry and shifted into the callee's parameter
 * position. The body is skipped when nothing changed.
 */
package app.compose2;

import androidx.compose.ui.graphics.Shape;
import app.network.StateUtils;
import interaction.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import runtime.Composer;
import textinput.TextFieldValue;
import textinput.TextFormatter;

public final class ContentSlot implements Function3 {
    public final TextFieldValue state;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextFormatter textStyle;
    public final ScrollState interactionSource;
    public final boolean singleLine;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function2 prefix;
    public final TextFieldColors colors;
    public final Shape shape;

    public ContentSlot(TextFieldValue state, boolean enabled, boolean readOnly, TextFormatter textStyle, ScrollState interactionSource, boolean singleLine, Function2 leadingIcon, Function2 trailingIcon, Function2 placeholder, Function2 label, Function2 prefix, TextFieldColors colors, Shape shape) {
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.label = label;
        this.prefix = prefix;
        this.colors = colors;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object innerTextFieldObject, Object composerObject, Object changedObject) {
        Function2 innerTextField = (Function2) innerTextFieldObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Zero in bits 1-2 means the caller did not say whether innerTextField changed, so it is
        // compared by instance: 4 is set for a new instance, 2 for the same one.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // Skips only when bit 0 is clear and bits 1 and 4 are set. For example, a caller value of
        // 16 with the same inner field becomes 18, and 18 & 19 is 18, so the body is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            TextFieldLayout textFieldLayout = TextFieldLayout.INSTANCE;
            // Only the plain text of the annotated string reaches the decoration.
            String text = this.state.annotatedString.text;
            Shape shape = this.shape;
            boolean enabled = this.enabled;
            boolean singleLine = this.singleLine;
            ScrollState scrollState = this.interactionSource;
            TextFieldColors textFieldColors = this.colors;
            // Shifting left by 3 moves the inner field's slot from bits 1-3 to bits 4-6, the
            // position of decorationBox's second argument, so a new instance (4) becomes 32. The
            // ToggleContent block is passed through StateUtils.remember under a fixed key.
            textFieldLayout.decorationBox(text, innerTextField, enabled, this.readOnly, this.textStyle, scrollState, singleLine, this.leadingIcon, this.trailingIcon, this.placeholder, this.label, this.prefix, textFieldColors, null, StateUtils.remember(1409265477, new ToggleContent(enabled, singleLine, scrollState, textFieldColors, shape), composer), composer, (changed << 3) & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composes a text field whose semantics, decoration and cursor color depend on captured flags, and
 * runs its body only when the composer reports a change. It builds a modifier chain from three
 * parts: the given modifier, a semantics-and-padding element when a content slot is present, and a
 * semantics action with the default error message when enabled is true. Everything then goes to
 * TextInputField.basicTextField, with a ContentSlot as the decoration. The SemanticsConfigLambda
 * is remembered, so the SemanticsElement sees the same function instance on every recomposition.
 */
package app.compose2;

import androidx.compose.ui.graphics.Shape;
import app.compose.bridge.SemanticsElement;
import app.compose.bridge.SemanticsModifiers;
import app.links.InputActions;
import app.links.InputOptions;
import app.links.TextInputField;
import app.network.StateUtils;
import app.support.StringArgAction;
import com.selnonex.dairyqueen.production.R;
import interaction.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.MaterialUtils;
import material.TextFieldPadding;
import runtime.Composer;
import runtime.ComposerCompanion;
import style.TextStyle2;
import textinput.TextFieldValue;
import textinput.TextFormatter;
import ui.Modifier2;
import ui.ModifierCompanion;

public final class ErrorStateContent implements Function2 {
    public final Modifier2 modifier;
    public final Function2 content;
    public final boolean enabled;
    public final TextFieldColors colors;
    public final TextFieldValue state;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle2 textStyle;
    public final InputOptions keyboardOptions;
    public final InputActions keyboardActions;
    public final boolean hasError;
    public final int minLines;
    public final int maxLines;
    public final TextFormatter contentPadding;
    public final ScrollState interaction;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Shape containerShape;

    public ErrorStateContent(Modifier2 modifier, Function2 content, boolean enabled, TextFieldColors colors,
            TextFieldValue state, Function1 onValueChange, boolean readOnly, boolean singleLine,
            TextStyle2 textStyle, InputOptions keyboardOptions, InputActions keyboardActions, boolean hasError, int minLines, int maxLines,
            TextFormatter contentPadding, ScrollState interaction, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Shape containerShape) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.colors = colors;
        this.state = state;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.hasError = hasError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.interaction = interaction;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.containerShape = containerShape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier2 contentModifier;
            if (this.content != null) {
                // The two branches open replace groups under different keys. Switching between
                // having content and lacking it therefore replaces the group instead of reusing
                // its slots.
                composer.startReplaceGroup(-1901539802);
                Object remembered = composer.rememberedValue();
                // EMPTY comes back on the first composition of this group; the lambda is created
                // then and reused afterwards.
                if (remembered == ComposerCompanion.EMPTY) {
                    remembered = new SemanticsConfigLambda(11);
                    composer.updateRememberedValue(remembered);
                }
                Function1 semanticsConfig = (Function1) remembered;
                // The floats are 0, the top padding, 0 and 0. Mask 13 sets bits 0, 2 and 3, so
                // only the second float, the top padding, counts as supplied.
                contentModifier = androidx.compose.foundation.layout.c_2.y(new SemanticsElement(semanticsConfig, true), 0.0f, TextFieldPadding.topPadding(composer), 0.0f, 0.0f, 13);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1901156115);
                composer.end(false);
                // With no content, the empty companion modifier stands in, so then() adds nothing
                // to the caller's modifier.
                contentModifier = ModifierCompanion.INSTANCE;
            }
            Modifier2 combinedModifier = this.modifier.then(contentModifier);
            String errorMessage = MaterialUtils.stringResource(R.string.default_error_message, composer);
            float basePadding = TextFieldPadding.base;
            // When enabled is true, the chain also gets a semantics action carrying the error
            // message string. The same flag later picks errorCursorColor over cursorColor.
            Modifier2 sizedModifier = androidx.compose.foundation.layout.h2_2.a(this.enabled ? SemanticsModifiers.semantics(combinedModifier, false, new StringArgAction(errorMessage, 11)) : combinedModifier, TextFieldLayout.minWidth, TextFieldLayout.minHeight);
            TextFieldColors textFieldColors = this.colors;
            boolean enabled = this.enabled;
            // The chosen cursor color is wrapped before it is passed. The decoration is a
            // ContentSlot capturing the state, icons, colors and container shape, passed through
            // StateUtils.remember under a fixed key.
            TextInputField.basicTextField(this.state, this.onValueChange, sizedModifier, this.readOnly, this.singleLine, this.textStyle, this.keyboardOptions, this.keyboardActions, this.hasError, this.minLines, this.maxLines, this.contentPadding, null, this.interaction, new androidx.compose.ui.graphics.y0_2(enabled ? textFieldColors.errorCursorColor : textFieldColors.cursorColor), StateUtils.remember(674541106, new ContentSlot(this.state, this.readOnly, this.hasError, this.contentPadding, this.interaction, enabled, this.content, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.colors, this.containerShape), composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

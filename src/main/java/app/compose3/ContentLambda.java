/*
 * Holds every argument of one ComposeComponents.ValidatedTextField call so the call can be made
 * again later with the same values. The constructor copies its 26 parameters into final fields.
 * invoke takes a composer as its first argument and only unboxes the Integer second argument. It
 * then replays the stored values with that composer, followed by three flag words derived from the
 * stored changed words.
 */
package app.compose3;

import h3.s_2;
import j5.h0_2;
import j5.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q2.f_2;
import app.links.l0_2;
import app.links.m0_2;
import w3.q_2;
import x3.p_2;

public final class ContentLambda implements Function2 {
    public final z_2 value;
    public final Function1 onValueChange;
    public final q_2 modifier;
    public final boolean enabled;
    public final String label;
    public final boolean readOnly;
    public final boolean singleLine;
    public final String placeholder;
    public final String supportingText;
    public final String errorText;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final int maxLines;
    public final m0_2 keyboardOptions;
    public final l0_2 keyboardActions;
    public final f_2 shape;
    public final Function0 onClick;
    public final Integer maxLength;
    public final boolean showCounter;
    public final h0_2 visualTransformation;
    public final String testTag;
    public final p_2 interactionSource;
    /**
     * Three int flag words captured with the other arguments; all three go through h3.j_2.o before
     * being passed back, but only the first gets bit 0 forced on beforehand.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ContentLambda(
            z_2 value, Function1 onValueChange, q_2 modifier,
            boolean enabled, String label, boolean readOnly, boolean singleLine,
            String placeholder, String supportingText, String errorText,
            Function2 leadingIcon, Function2 trailingIcon, boolean isError, int maxLines,
            m0_2 keyboardOptions, l0_2 keyboardActions, f_2 shape, Function0 onClick,
            Integer maxLength, boolean showCounter, h0_2 visualTransformation, String testTag, p_2 interactionSource,
            int changed, int changed1, int changed2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.errorText = errorText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.shape = shape;
        this.onClick = onClick;
        this.maxLength = maxLength;
        this.showCounter = showCounter;
        this.visualTransformation = visualTransformation;
        this.testTag = testTag;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an s_2 and the second an Integer: other types throw
        // ClassCastException, and a null second argument throws NullPointerException when unboxed.
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets bit 0 whatever the stored value is, so a stored 6 becomes 7 and a
        // stored 7 stays 7, before the result goes through h3.j_2.o.
        int changedFlags = h3.j_2.o(this.changed | 1);
        // changed1 and changed2 skip the bit-0 step and go through h3.j_2.o as stored.
        int changedFlags1 = h3.j_2.o(this.changed1);
        int changedFlags2 = h3.j_2.o(this.changed2);
        // Argument order must match ValidatedTextField's parameter list exactly, with the composer
        // and then the three computed flag words last.
        ComposeComponents.ValidatedTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.label, this.readOnly, this.singleLine, this.placeholder, this.supportingText, this.errorText, this.leadingIcon, this.trailingIcon, this.isError, this.maxLines, this.keyboardOptions, this.keyboardActions, this.shape, this.onClick, this.maxLength, this.showCounter, this.visualTransformation, this.testTag, this.interactionSource, composer, changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of one TextKt.Text call so that invoking it with a composer repeats that
 * call, passing the stored values in the same positional order.
 */
package app.compose2;

import app.decoration.ShadowStyle;
import app.font.FontFamily;
import app.font.FontFamily2;
import app.font.TextStyle2;
import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.text.TextAppearance;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    public final String title;
    public final Modifier2 modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final TextStyle2 titleStyle;
    public final FontFamily2 shape;
    public final FontFamily border;
    public final long elevation;
    public final ShadowStyle shadow;
    public final long animationTime;
    public final int flags;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final TextAppearance contentPadding;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Each parameter is forwarded to Text by position, so reordering fields or constructor
     * arguments changes which Text parameter receives which value.
     */
    public ContentLambda5(String title, Modifier2 modifier, long backgroundColor, long contentColor, TextStyle2 titleStyle, FontFamily2 shape, FontFamily border, long elevation, ShadowStyle shadow, long animationTime, int flags, boolean enabled, int maxLines, int minLines, TextAppearance contentPadding, int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.titleStyle = titleStyle;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.shadow = shadow;
        this.animationTime = animationTime;
        this.flags = flags;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument that follows is never used for its value; calling getClass on it
        // only makes a null argument fail with a NullPointerException before Text runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on in the first changed mask, e.g. 6 becomes 7, before both
        // masks go through updateChangedFlags; the second mask is not modified, and defaultFlags
        // is passed as is.
        int changed = this.changedFlags | 1;
        TextKt.Text(this.title, this.modifier, this.backgroundColor, this.contentColor, this.titleStyle, this.shape, this.border, this.elevation, this.shadow, this.animationTime, this.flags, this.enabled, this.maxLines, this.minLines, this.contentPadding, composer, ComposeUtils.updateChangedFlags(changed), ComposeUtils.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        // Whatever Text produces is discarded, and the lambda always returns Unit.
        return Unit.INSTANCE;
    }
}

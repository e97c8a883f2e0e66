/*
 * Defers a ToggleIndicator.Content call built from captured checked, enabled, interaction-source,
 * colour and brush values, and lets the composer skip the call when its changed bits allow.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final input.ScrollState scrollState;
    public final ExtraColors colors;
    public final androidx.compose.ui.graphics.w0_2 customColorsBrush;

    public ToggleContent(boolean checked, boolean enabled, input.ScrollState scrollState, ExtraColors colors, androidx.compose.ui.graphics.w0_2 customColorsBrush) {
        this.checked = checked;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.colors = colors;
        this.customColorsBrush = customColorsBrush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer2 = (runtime.Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Passes bit 0 and whether the low two bits differ from 2; when they are exactly 2, the
        // composer may take the skipToGroupEnd branch.
        if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            ToggleIndicator.INSTANCE.Content(this.checked, this.enabled, this.scrollState, null, this.colors, this.customColorsBrush, 0.0f, 0.0f, composer2, 100663296, 200);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

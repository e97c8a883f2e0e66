/*
 * Compose callback that captures a DeliveryDayState, an item list, a save-button flag and six
 * handlers. On invoke it passes all of them unchanged to CodeCardContent.deliveryDayContent,
 * together with the Composer. It never reads its second argument and always sends fresh flags from
 * updateChangedFlags(1), so the content is never skipped at this level.
 */
package app.schedule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUtils;

public final class ContentLambda implements Function2 {
    public final DeliveryDayState state;
    public final List items;
    public final boolean showSaveButton;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onClear;
    public final Function1 onSave;
    public final Function1 onSubmit;
    public final Function0 onClose;

    /**
     * The trailing int is never read. Fields are stored as given, with no null checks, and
     * deliveryDayContent receives them in this same order.
     */
    public ContentLambda(DeliveryDayState state, List items, boolean showSaveButton, Function1 onSelect, Function1 onChange, Function0 onClear, Function1 onSave, Function1 onSubmit, Function0 onClose, int ignored) {
        this.state = state;
        this.items = items;
        this.showSaveButton = showSaveButton;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClear = onClear;
        this.onSave = onSave;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Composer composer = (Composer) p;
        // p2 is ignored, so the caller's change flags have no effect on this call.
        int flags = ComposeUtils.updateChangedFlags(1);
        CodeCardContent.deliveryDayContent(this.state, this.items, this.showSaveButton, this.onSelect, this.onChange, this.onClear, this.onSave, this.onSubmit, this.onClose, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Compose callback for delivery time UI, driven by one DeliveryTimeState. Kind 0 draws
 * deliveryTimeContent with fresh flags. Any other kind shows a DeliveryTimeSheets sheet from the
 * owner's selectedTimeOpen, and that branch may skip.
 */
package app.schedule;

import app.compose2.DeliveryTimeSheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUtils;

public final class SheetLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final DeliveryTimeState owner;

    /**
     * Unlike the other callbacks, the one-argument constructor here yields kind 1, the sheet body.
     */
    public SheetLambda(DeliveryTimeState owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p;
        // p2 is cast before the switch, so even kind 0 throws if p2 is not an Integer.
        Integer changedFlags = (Integer) p2;
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(1);
                CodeCardContent.deliveryTimeContent(this.owner, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Auto-unboxing here throws if p2 was null.
                int changed = changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DeliveryTimeSheets.INSTANCE.show(this.owner.selectedTimeOpen, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int is never read. This constructor always selects kind 0.
     */
    public SheetLambda(DeliveryTimeState owner, int ignored) {
        this.kind = 0;
        this.owner = owner;
    }
}

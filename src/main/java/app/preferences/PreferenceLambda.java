/*
 * Compose callback for a preference screen driven by one PreferenceCenterState. kind selects the
 * body. Kind 0 draws a title bar from the owner's title and navBarAction, and it skips when
 * shouldExecute returns false. Any other kind draws preferenceCenter from DealsBadgeList with
 * fresh flags.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.deals.DealsBadgeList;

import app.compose3.AppBarComponents;

import painter.PainterResource;

import runtime.Composer;
import runtime.ComposeUtils;

public final class PreferenceLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final PreferenceCenterState owner;

    /**
     * The one-argument constructor always yields kind 0, the title bar body.
     */
    public PreferenceLambda(PreferenceCenterState owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // The test uses the low bits of changed: changed=2 passes (0, false), which allows
                // the skip branch below.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PreferenceCenterState state = this.owner;
                    AppBarComponents.titleBar(state.title, null, state.navBarAction, 0L, 0.0F, null, null, composer, PainterResource.$stable << 6, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The second int argument is never read here. The flags come from
            // updateChangedFlags(1).
            default: {
                Composer composer = (Composer) p;
                int flags = ComposeUtils.updateChangedFlags(1);
                DealsBadgeList.preferenceCenter(this.owner, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is never read. It only selects this constructor, which always sets kind 1.
     */
    public PreferenceLambda(PreferenceCenterState owner, int ignored) {
        this.kind = 1;
        this.owner = owner;
    }
}

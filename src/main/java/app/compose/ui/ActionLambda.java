/*
 * Bridges a Compose callback to one of three RestaurantCardViewsKt composables: the stored kind
 * picks the composable, and each one gets the same owner state plus changed flags rebuilt from the
 * stored argument.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ActionLambda implements Function2 {

    /**
     * State object handed unchanged to whichever composable the kind selects.
     */
    public final RestaurantSearchResultsContentState owner;
    public final int argument;
    public final int kind;

    public ActionLambda(RestaurantSearchResultsContentState owner, int argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Kind 0 renders the map content and kind 1 the screen container; any other value,
        // including negatives, falls through to the content panel.
        switch (kind) {
            case 0:
                // OR-ing 1 forces the lowest bit on before updateChangedFlags, e.g. a stored
                // argument of 4 becomes 5, while 1 stays 1.
                int flags = ComposeUtils.updateChangedFlags(this.argument | 1);
                RestaurantCardViewsKt.MapContent(this.owner, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = ComposeUtils.updateChangedFlags(this.argument | 1);
                RestaurantCardViewsKt.ScreenContainer(this.owner, composer, flags2);
                return Unit.INSTANCE;
            default:
                int flags3 = ComposeUtils.updateChangedFlags(this.argument | 1);
                RestaurantCardViewsKt.ContentPanel(this.owner, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}

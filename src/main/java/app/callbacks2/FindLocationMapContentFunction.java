/*
 * Function2 that captures every argument of FindLocationMapContent and replays that call when
 * given a composer, returning Unit. It holds no mutable state, so each invoke makes the same call
 * with the same view model, enabled flag and eight callbacks. The second argument of invoke is not
 * read.
 */
package app.callbacks2;

import app.runtime.ComposeUtils;
import app.runtime.ComposerHandle;

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapComposables;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-invokes the map content composable with the captured arguments. */
public final class FindLocationMapContentFunction implements Function2 {
    public final FindLocationMapViewModel state;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onSearch;
    public final Function0 onSelect;
    public final Function1 onLocation;
    public final Function1 onItemClick;
    public final Function1 onRestaurantClick;
    public final Function1 onMapMove;
    /**
     * Change bits from the original call; invoke sets bit 0 before passing them through
     * updateFlags.
     */
    public final int changed;

    public FindLocationMapContentFunction(FindLocationMapViewModel state, boolean enabled, Function0 onBack, Function0 onRetry,
            Function0 onSearch, Function0 onSelect, Function1 onLocation, Function1 onItemClick, Function1 onRestaurantClick,
            Function1 onMapMove, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onLocation = onLocation;
        this.onItemClick = onItemClick;
        this.onRestaurantClick = onRestaurantClick;
        this.onMapMove = onMapMove;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        // For changed = 4 the value given to updateFlags is 4 | 1 = 5.
        int apply = ComposeUtils.updateFlags(this.changed | 1);
        // Arguments go in constructor order; a composer that is not a ComposerHandle throws
        // ClassCastException.
        FindLocationMapComposables.FindLocationMapContent(this.state, this.enabled, this.onBack, this.onRetry, this.onSearch, this.onSelect, this.onLocation, this.onItemClick, this.onRestaurantClick, this.onMapMove, (ComposerHandle) composer, apply);
        return Unit.INSTANCE;
    }
}

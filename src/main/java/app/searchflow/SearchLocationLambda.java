/*
 * Compose content lambda over one LocationSearchScreenViewState, called with a Composer and a
 * boxed Integer of changed flags. Kind 0 renders SearchLocationContent and kind 1 renders
 * LocationSearchScreen. Any other kind renders an icon button whose click is state.onBackClick and
 * whose content is AddressResultsState.sampleEmptyState. The one-argument constructor fixes kind
 * at 2, which selects that default branch.
 */
package app.searchflow;

import app.compose2.ComposeContentKt;

import app.location.search.AddressResultsState;
import app.location.search.LocationSearchScreenViewState;

import app.ui2.SearchLocationKt;

import composition.ComposeUtils;
import composition.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchLocationLambda implements Function2 {
    public final int kind;
    public final LocationSearchScreenViewState state;

    public SearchLocationLambda(LocationSearchScreenViewState state) {
        this.kind = 2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer localComposer = (Composer) p0;
                ((Integer) p1).intValue();
                // The flags in p1 are unboxed but not forwarded; the child gets
                // updateChangedFlags(1) instead.
                SearchLocationKt.SearchLocationContent(this.state, localComposer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                LocationSearchScreenViewState viewState = this.state;
                AddressResultsState.LocationSearchScreen(viewState, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                // When the low two bits of changed equal 2, the second argument is false and the
                // composer may skip the group. For example, changed = 6 gives 6 & 3 = 2.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeContentKt.iconButton(state.onBackClick, null, false, null, null, AddressResultsState.sampleEmptyState, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The middle int is ignored; only kind and state are stored.
     */
    public SearchLocationLambda(LocationSearchScreenViewState state, int unused, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }
}

/*
 * Bundles three behaviors behind one Function2, with the constructor used fixing kind. Kind 0 is a
 * scaffold measure policy that lays out top bar, snackbar, floating button, bottom bar and main
 * content. Kind 1 shows a confirm dialog, and any other kind shows the payments management screen.
 * The generic fields get per-kind meanings, and invoke casts them back from the same slots the
 * constructor filled. In kind 0 the computed content padding is written into a shared state holder
 * before the main content is subcomposed, so that content sees the space taken by the bars.
 */
package app.compose2;

import androidx.compose.foundation.layout.b1_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.v1_2;
import app.collections.Alignment;
import app.collections.ListUtils;
import app.compose3.ComposeComponents;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.Placeable;
import app.modifier.Modifier2;
import app.placement.IntPair;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.MutableStateImpl;
import app.state.BooleanState;
import app.unit.Constraints;
import app.unit.ConstraintsFactory;
import app.unit.LayoutDirection;
import app.wallet.ManagePaymentsKt;
import app.wallet.PaymentsEvent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int intArg;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * The changed argument is not stored; intArg holds the defaults mask, which invoke passes
     * through unchanged.
     */
    public ComposeLambda(BooleanState booleanState, Modifier2 modifier, String title, String message, String confirmLabel, String dismissLabel, Function0 onConfirm, int changed, int defaults) {
        this.kind = 1;
        this.first = booleanState;
        this.second = modifier;
        this.third = title;
        this.fourth = message;
        this.fifth = confirmLabel;
        this.seventh = dismissLabel;
        this.sixth = onConfirm;
        this.intArg = defaults;
    }

    /**
     * Note the slot order: onItemUpdate goes into seventh and onAddClick into sixth, and invoke
     * reads them back the same way.
     */
    public ComposeLambda(List items, PaymentsEvent event, Function0 onClose, Function1 onItemClick, Function1 onItemRemove, Function1 onItemUpdate, Function0 onAddClick, int changed) {
        this.kind = 2;
        this.first = items;
        this.second = event;
        this.third = onClose;
        this.fourth = onItemClick;
        this.fifth = onItemRemove;
        this.seventh = onItemUpdate;
        this.sixth = onAddClick;
        this.intArg = changed;
    }

    /**
     * fabPosition is kept in intArg and selects the floating button's horizontal placement in
     * invoke.
     */
    public ComposeLambda(t2_2 insets, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, LayoutStateHolder stateHolder, Function2 content) {
        this.kind = 0;
        this.first = insets;
        this.second = topBar;
        this.third = snackbar;
        this.fourth = fab;
        this.intArg = fabPosition;
        this.fifth = bottomBar;
        this.sixth = stateHolder;
        this.seventh = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                t2_2 insets = (t2_2) this.first;
                Function2 topBar = (Function2) this.second;
                Function2 snackbar = (Function2) this.third;
                Function2 fab = (Function2) this.fourth;
                Function2 bottomBar = (Function2) this.fifth;
                LayoutStateHolder stateHolder = (LayoutStateHolder) this.sixth;
                Function2 content = (Function2) this.seventh;
                MeasureScope measureScope = (MeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                float fabSpacing = WednesdaySpecial.fabSpacing;
                // The layout always fills the maximum width and height of the incoming
                // constraints.
                int width = Constraints.maxWidth(constraints.value);
                int height = Constraints.maxHeight(constraints.value);
                long looseConstraints = Constraints.copyDefault(constraints.value, 0, 0, 0, 0, 10);
                int leftInset = insets.c(measureScope, measureScope.getLayoutDirection());
                int rightInset = insets.a(measureScope, measureScope.getLayoutDirection());
                int bottomInset = insets.d(measureScope);
                // Each slot is subcomposed under its own RestaurantData key before it is measured.
                Placeable topBarPlaceable = ((Measurable) ListUtils.single(measureScope.subcompose(RestaurantData.TopBar, topBar))).measure(looseConstraints);
                Measurable snackbarMeasurable = (Measurable) ListUtils.single(measureScope.subcompose(RestaurantData.Snackbar, snackbar));
                // Snackbar and floating button are measured with constraints offset by the negated
                // side and bottom insets; e.g. insets of 10 left, 20 right and 30 bottom give
                // offset(-30, -30).
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                Placeable snackbarPlaceable = snackbarMeasurable.measure(ConstraintsFactory.offset(horizontalOffset, verticalOffset, looseConstraints));
                Placeable fabPlaceable = ((Measurable) ListUtils.single(measureScope.subcompose(RestaurantData.Fab, fab))).measure(ConstraintsFactory.offset(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.width;
                int position = this.intArg;
                IntPair fabPlacement;
                // A zero-by-zero floating button counts as absent, which leaves fabPlacement and
                // later fabOffset null.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    int fabX;
                    // Horizontal position of the floating button depends on the position code and the layout direction.
                    if (position == 0) {
                        // Code 0 puts the button at the start side: spacing plus left inset from
                        // the left edge in left-to-right, or against the right edge, less spacing
                        // and right inset, otherwise.
                        if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            fabX = measureScope.roundToPx(fabSpacing) + leftInset;
                        } else {
                            fabX = width - measureScope.roundToPx(fabSpacing) - fabWidth - rightInset;
                        }
                    } else if (position != 2 && position != 3) {
                        fabX = (width - fabWidth + leftInset - rightInset) / 2;
                    } else if (measureScope.getLayoutDirection() != LayoutDirection.Ltr) {
                        fabX = measureScope.roundToPx(fabSpacing) + leftInset;
                    } else {
                        fabX = width - measureScope.roundToPx(fabSpacing) - fabWidth - rightInset;
                    }
                    // The button height is stored as the pair's second value and read back below.
                    fabPlacement = new IntPair(fabX, fabHeight, 2);
                }
                Placeable bottomBarPlaceable = ((Measurable) ListUtils.single(measureScope.subcompose(RestaurantData.BottomBar, bottomBar))).measure(looseConstraints);
                boolean bottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
                Integer fabOffset;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.second;
                    int offset;
                    int spacing;
                    // Above a visible bottom bar, unless the code is 3, the offset is bar height
                    // plus button height plus rounded spacing, e.g. 80 + 56 + 16 = 152. Otherwise
                    // spacing, button height and the bottom inset are added.
                    if (!bottomBarEmpty && position != 3) {
                        offset = bottomBarPlaceable.height + fabHeight;
                        spacing = measureScope.roundToPx(fabSpacing);
                    } else {
                        offset = measureScope.roundToPx(fabSpacing) + fabHeight;
                        spacing = insets.d(measureScope);
                    }
                    fabOffset = spacing + offset;
                } else {
                    fabOffset = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                int snackbarOffset = 0;
                // A snackbar with no height gets offset 0; otherwise it is stacked above the
                // floating button offset, else above a visible bottom bar, else above the bottom
                // inset, in that order of preference.
                if (snackbarHeight != 0) {
                    int intValue;
                    if (fabOffset != null) {
                        intValue = fabOffset;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.height;
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        intValue = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.d(measureScope);
                    }
                    snackbarOffset = intValue + snackbarHeight;
                }
                b1_2 paddingValues = new b1_2(insets, measureScope);
                // Top and bottom padding use the bar's height in dp when the bar is non-empty, and
                // fall back to the inset-based padding values when it is zero by zero.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? paddingValues.b() : measureScope.toDp(topBarPlaceable.height);
                float bottomPadding = bottomBarEmpty ? paddingValues.a() : measureScope.toDp(bottomBarPlaceable.height);
                float startPadding = c_2.i(paddingValues, measureScope.getLayoutDirection());
                float endPadding = c_2.h(paddingValues, measureScope.getLayoutDirection());
                // The padding is stored in the holder's state before the content is subcomposed,
                // so the content reads the padding of this same pass.
                v1_2 contentPadding = new v1_2(startPadding, topPadding, endPadding, bottomPadding);
                ((MutableStateImpl) stateHolder.paddingState).setValue(contentPadding);
                Placeable contentPlaceable = ((Measurable) ListUtils.single(measureScope.subcompose(RestaurantData.MainContent, content))).measure(looseConstraints);
                // Placement of all slots is deferred to ScaffoldPlaceAction, which receives every
                // measured placeable and offset computed above.
                ScaffoldPlaceAction placeAction = new ScaffoldPlaceAction(contentPlaceable, topBarPlaceable, snackbarPlaceable, width, insets, measureScope, height, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffset);
                return measureScope.layout(width, height, Alignment.INSTANCE, placeAction);
            }
            case 1: {
                BooleanState booleanState = (BooleanState) this.first;
                Modifier2 modifier = (Modifier2) this.second;
                String title = (String) this.third;
                String message = (String) this.fourth;
                String confirmLabel = (String) this.fifth;
                String dismissLabel = (String) this.seventh;
                Function0 onConfirm = (Function0) this.sixth;
                // The changed flags are always rebuilt from 1, and intArg is passed as the
                // defaults mask.
                ComposeComponents.ConfirmDialog(booleanState, modifier, title, message, confirmLabel, dismissLabel, onConfirm, (Composer) obj, ComposeUtils.updateChangedFlags(1), this.intArg);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here; intArg holds the caller's changed flags
            // and gets its lowest bit set before updating.
            default:
                ManagePaymentsKt.ManagePaymentsScreen((List) this.first, (PaymentsEvent) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.seventh, (Function0) this.sixth, (Composer) obj, ComposeUtils.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
        }
    }
}

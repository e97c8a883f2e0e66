/*
 * Builds the accessibility actions for a bottom sheet inside a semantics block. Nothing is added
 * unless expanded is true. In that case a dismiss action running onDismiss is always set under
 * expandLabel. At most one more action is added: Expand when the sheet's current value is
 * PartiallyExpanded, otherwise Collapse when the anchors contain PartiallyExpanded. The expand and
 * collapse callbacks capture sheetState and scope.
 */
package app.compose2;

import androidx.compose.material3.SheetState;
import app.compose.bridge.SemanticsAction;
import app.compose.bridge.SemanticsActions;
import app.compose.bridge.SemanticsModifiers;
import app.compose.bridge.SemanticsScope;
import app.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Semantics block for a bottom sheet: when enabled it adds a dismiss action, plus an
// expand action while the sheet is partially expanded, or a collapse action when a
// partially expanded anchor exists.
public final class SheetVisibilityCallback implements Function1 {

    public final boolean expanded;
    public final SheetState sheetState;
    /**
     * Used as the label of the dismiss custom action, not of the expand action.
     */
    public final String expandLabel;
    /**
     * Label of the Expand action.
     */
    public final String partialLabel;
    public final String fullLabel;        // label of the collapse action
    public final Function0 onDismiss;     // invoked by the dismiss action
    public final CoroutineScope scope;

    public SheetVisibilityCallback(boolean expanded, SheetState sheetState, String expandLabel, String partialLabel, String fullLabel, Function0 onDismiss, CoroutineScope scope) {
        this.expanded = expanded;
        this.sheetState = sheetState;
        this.expandLabel = expandLabel;
        this.partialLabel = partialLabel;
        this.fullLabel = fullLabel;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object semantics) {
        SemanticsScope sem = (SemanticsScope) semantics;
        // When expanded is false the block returns without adding any action.
        if (expanded) {
            DismissAction dismiss = new DismissAction(1, onDismiss);
            SemanticsModifiers.setCustomAction(sem, expandLabel, dismiss);
            SheetValue current = sheetState.getCurrentValue();
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            // The check reads the current value at the time the semantics block runs, so it only
            // reflects the state as of that run.
            if (current == partiallyExpanded) {
                androidx.credentials.playservices.controllers.miretra.createpublickeycredential.a_2 expandCallback =
                        new androidx.credentials.playservices.controllers.miretra.createpublickeycredential.a_2(sheetState, scope, sheetState, 3);
                sem.addAction(SemanticsActions.Expand,
                        new SemanticsAction(partialLabel, expandCallback));
            } else if (sheetState.anchors.getAnchors().map
                    .containsKey(partiallyExpanded)) {
                // Reached only when the sheet is not partially expanded but a PartiallyExpanded
                // anchor exists. A sheet without that anchor gets no collapse action.
                CollapseAction collapseCallback = new CollapseAction(sheetState, scope, 4);
                sem.addAction(SemanticsActions.Collapse,
                        new SemanticsAction(fullLabel, collapseCallback));
            }
        }
        return Unit.INSTANCE;
    }
}

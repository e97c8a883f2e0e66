/*
 * Zero-argument callback whose behavior depends on kind: kind 0 returns the owner's computed rect,
 * and any other kind looks up a focus rect for the owner's focus target. In the second case
 * nothing is found unless the target node's u0().z0() call returns true. After that, a focused
 * target gives its own rect, and an unfocused target in states 0 to 2 gives the active target's
 * rect relative to this target's coordinates. State 3 leaves the result null.
 */
package app.motion;

import androidx.compose.ui.Modifier$Node;

import app.focus.FocusOwnerImpl;
import app.focus.FocusState;
import app.focus.FocusTarget;
import app.focus.FocusTargetNode;
import app.node.NodeLookup;
import app.offset.CachedValue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class FocusTargetLambda implements Function0 {
    public final int kind;
    public final FocusRectNode owner;

    public FocusTargetLambda(FocusRectNode focusRectNode, int i) {
        this.kind = i;
        this.owner = focusRectNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.computeRect();
            default:
                FocusTarget focusTarget = this.owner.focusTarget;
                // When this check is false, the method returns null.
                boolean z = ((Modifier$Node) focusTarget).u0().z0();
                CachedValue cachedValue = null;
                if (z) {
                    FocusState focusState = ((FocusTargetNode) focusTarget).getFocusState();
                    int ordinal = focusState.ordinal();
                    // Ordinals 0 to 2 look for a rect, ordinal 3 leaves the result null, and any
                    // other ordinal throws, as an exhaustive when does.
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        // A focused target reports its own rect, with null passed as the
                        // coordinates argument.
                        if (focusState.isFocused()) {
                            cachedValue = ((FocusTargetNode) focusTarget).focusRect(null);
                        } else {
                            // The owner's FocusOwnerImpl supplies the active target, whose rect is
                            // measured against this target's coordinates; when there is no active
                            // target, the result stays null.
                            FocusOwnerImpl focusOwnerImpl = (FocusOwnerImpl) NodeLookup.requireOwner(focusTarget).getFocusOwner();
                            FocusTargetNode activeTarget = focusOwnerImpl.activeFocusTarget();
                            if (activeTarget != null) {
                                return activeTarget.focusRect(NodeLookup.coordinatesOf(focusTarget));
                            }
                        }
                    } else if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return cachedValue;
        }
    }
}

/*
 * Keeps a RippleNode's ripple delegate in step with the RippleConfiguration local read from the
 * node. Kind 0 removes the delegate when the local is null, and creates one when the local is
 * present and no delegate exists. Any other kind is handed to that new RippleElement and returns
 * ButtonComponents.fallbackValue.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifierNodeLambda implements Function0 {
    public final int kind;
    public final RippleNode node;

    public ModifierNodeLambda(RippleNode rippleNode, int i) {
        this.kind = i;
        this.node = rippleNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        RippleNode rippleNode = this.node;
        switch (i) {
            case 0:
                if ((RippleConfiguration) nodes.NodeLocals.read(rippleNode, StrokeDefaults.defaultModifier) == null) {
                    Modifier.Node delegateNode = rippleNode.delegateNode;
                    if (delegateNode != null) {
                        rippleNode.undelegate(delegateNode);
                    }
                    // Clearing the field after undelegate lets a later non-null configuration
                    // build a fresh delegate.
                    rippleNode.delegateNode = null;
                } else if (rippleNode.delegateNode == null) {
                    ColorProvider colorProvider = new ColorProvider(rippleNode, 0);
                    ModifierNodeLambda lambda = new ModifierNodeLambda(rippleNode, 1);
                    input.ScrollState interactionSource = rippleNode.interactionSource;
                    boolean enabled = rippleNode.enabled;
                    float radius = rippleNode.radius;
                    animation.IndicationFactory defaults = ripple.RippleFactories.DEFAULT;
                    rippleNode.delegateNode = rippleNode.delegate(new ripple.RippleElement(interactionSource, enabled, radius, colorProvider, lambda));
                }
                return Unit.INSTANCE;
            default:
                RippleConfiguration configuration = (RippleConfiguration) nodes.NodeLocals.read(rippleNode, StrokeDefaults.defaultModifier);
                return ButtonComponents.fallbackValue;
        }
    }
}

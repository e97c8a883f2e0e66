/*
 * Static holders for ComposeUiNode.Companion's node constructor and setters, read once when the
 * class loads. The setters go through f_2, so each value is unwrapped from ComposeBridge before
 * the library sees it, while h passes nodes through unchanged.
 */
package t4;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/**
 * ComposeUiNode.Companion: b Constructor, d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy,
 * g SetCompositeKeyHash, h ApplyOnDeactivatedNodeAssertion.
 */
public final class h_2 {
    /**
     * Kept unwrapped; i_2.R0 is this same instance.
     */
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final f_2 d = new f_2(ComposeUiNode.Companion.getSetModifier());
    public static final f_2 e = new f_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final f_2 f = new f_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final f_2 g = new f_2(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final e_2 h = new e_2(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    private h_2() {
    }
}

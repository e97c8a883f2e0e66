package t4;

import kotlin.jvm.functions.Function0;

/** LayoutNode: R0 is its constructor, as ComposeUiNode.Constructor hands it on. */
public final class i_2 {
    public static final Function0 R0 = h_2.b;

    private i_2() {
    }
}

package app.node;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class NodeUpdaters {
    public static final kotlin.jvm.functions.Function0 Constructor = t4.h_2.b;
    public static final t4.f_2 SetCompositeKeyHash = t4.h_2.g;
    public static final t4.f_2 SetCompositionLocalMap = t4.h_2.e;
    public static final t4.f_2 SetMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 SetModifier = t4.h_2.d;

    private NodeUpdaters() {
    }
}

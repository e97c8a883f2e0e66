package app.node;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class NodeSetters {
    public static final kotlin.jvm.functions.Function0 create = t4.h_2.b;
    public static final t4.e_2 onKeyHash = t4.h_2.h;
    public static final t4.f_2 setKeyHash = t4.h_2.g;
    public static final t4.f_2 setLocalMap = t4.h_2.e;
    public static final t4.f_2 setMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 setModifier = t4.h_2.d;

    private NodeSetters() {
    }
}

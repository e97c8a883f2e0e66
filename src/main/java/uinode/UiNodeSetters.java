package uinode;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class UiNodeSetters {
    public static final kotlin.jvm.functions.Function0 nodeFactory = t4.h_2.b;
    public static final t4.e_2 onAttach = t4.h_2.h;
    public static final t4.f_2 setKeyHash = t4.h_2.g;
    public static final t4.f_2 setLocals = t4.h_2.e;
    public static final t4.f_2 setMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 setModifier = t4.h_2.d;

    private UiNodeSetters() {
    }
}

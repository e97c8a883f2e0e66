package node;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class UiNodeSetters {
    public static final kotlin.jvm.functions.Function0 Constructor = t4.h_2.b;
    public static final t4.e_2 Reconcile = t4.h_2.h;
    public static final t4.f_2 SetCompositeKeyHash = t4.h_2.g;
    public static final t4.f_2 SetMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 SetModifier = t4.h_2.d;
    public static final t4.f_2 SetResolvedCompositionLocals = t4.h_2.e;

    private UiNodeSetters() {
    }
}

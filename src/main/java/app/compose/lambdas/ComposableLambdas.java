package app.compose.lambdas;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class ComposableLambdas {
    public static final kotlin.jvm.functions.Function0 ConstructLambda = t4.h_2.b;
    public static final t4.f_2 SetCompositeKeyHash = t4.h_2.g;
    public static final t4.f_2 SetDensity = t4.h_2.e;
    public static final t4.e_2 SetLayoutDirection = t4.h_2.h;
    public static final t4.f_2 SetMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 SetModifier = t4.h_2.d;

    private ComposableLambdas() {
    }
}

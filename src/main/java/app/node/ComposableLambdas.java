package app.node;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class ComposableLambdas {
    public static final kotlin.jvm.functions.Function0 constructorLambda = t4.h_2.b;
    public static final t4.e_2 initLambda = t4.h_2.h;
    public static final t4.f_2 setCompositeKeyHashLambda = t4.h_2.g;
    public static final t4.f_2 setCompositionContextLambda = t4.h_2.e;
    public static final t4.f_2 setMeasurePolicyLambda = t4.h_2.f;
    public static final t4.f_2 setModifierLambda = t4.h_2.d;

    private ComposableLambdas() {
    }
}

/*
 * Twelve static fields expose the six values of t4.h_2, each under both an upper-case and a
 * camel-case name.
 */
package node;

/** ComposeUiNode.Companion's node constructor and setters under the names this code uses (see t4.h_2). */
public final class ComposableLambdas {
    public static final kotlin.jvm.functions.Function0 CONSTRUCTOR = t4.h_2.b;
    public static final t4.f_2 UPDATE_ONE = t4.h_2.f;
    public static final t4.f_2 UPDATE_TWO = t4.h_2.e;
    public static final t4.f_2 UPDATE_THREE = t4.h_2.g;
    public static final t4.e_2 UPDATE_FOUR = t4.h_2.h;
    public static final t4.f_2 UPDATE_FIVE = t4.h_2.d;
    /**
     * Each camel-case field repeats an upper-case one above: constructor is CONSTRUCTOR,
     * applyUpdates is UPDATE_FOUR, setModifier is UPDATE_FIVE.
     */
    public static final kotlin.jvm.functions.Function0 constructor = t4.h_2.b;
    public static final t4.e_2 applyUpdates = t4.h_2.h;
    public static final t4.f_2 setCompositeKeyHash = t4.h_2.g;
    public static final t4.f_2 setCompositionLocalMap = t4.h_2.e;
    public static final t4.f_2 setMeasurePolicy = t4.h_2.f;
    public static final t4.f_2 setModifier = t4.h_2.d;

    /**
     * Private, so this constants holder is never instantiated.
     */
    private ComposableLambdas() {
    }
}

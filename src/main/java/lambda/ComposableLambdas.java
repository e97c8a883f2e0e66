package lambda;

/** ComposableLambdaKt under the names this code uses (see p3.k_2). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static p3.f_2 rememberLambda(int key, Object block, Object composer) {
        return p3.k_2.c(key, block, composer);
    }
}

package lambdas;

/** ComposableLambdaImpl(key, tracked, block) under the names this code uses: block first (see p3.f_2). */
public class ComposableLambdaHolder extends p3.f_2 {
    public ComposableLambdaHolder(Object block, int key, boolean tracked) {
        super(block, key, tracked);
    }
}

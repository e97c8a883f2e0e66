package app.network;

import lambdas.ComposableLambdas;

/** rememberComposableLambda under the name the compose shell's screen host calls it by. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {}

    public static p3.f_2 rememberLambda(int key, Object block, Object composer) {
        return ComposableLambdas.rememberLambda(key, block, composer);
    }
}

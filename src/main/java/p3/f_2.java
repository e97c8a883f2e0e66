package p3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import h3.ComposeBridge;
import h3.s_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * A composable lambda (block, key, tracked): the runtime's ComposableLambda around the app's block, which receives
 * the composer as an s_2.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class f_2 implements Function2, Function3, Function4, Function5, ComposeBridge.Wrapper {
    private final ComposableLambdaImpl lambda;
    private Object block;

    public f_2(Object block, int key, boolean tracked) {
        this.block = block;
        this.lambda = new ComposableLambdaImpl(key, tracked, new Body(block));
    }

    /** A new block for the same lambda; the runtime recomposes the places that called the old one. */
    public final void update(Object block) {
        if (this.block != block) {
            this.block = block;
            lambda.update(new Body(block));
        }
    }

    @Override
    public Object real() {
        return lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return lambda.invoke(p1, p2, p3, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    /** The block as the runtime calls it. */
    private static final class Body implements Function2, Function3, Function4, Function5 {
        private final Object block;

        Body(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(s_2.of(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, s_2.of(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, s_2.of(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, s_2.of(composer), changed);
        }
    }
}

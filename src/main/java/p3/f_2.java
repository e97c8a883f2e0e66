package p3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import h3.ComposeBridge;
import h3.s_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/**
 * A composable lambda (block, key, tracked): the runtime's ComposableLambda around the app's block, which receives
 * the composer as an s_2.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class f_2 implements FunctionBase, Function2, Function3, Function4, Function5, ComposeBridge.Wrapper {
    /**
     * The runtime lambda for each number of arguments (2 to 5, the composer and changed flags included). The runtime
     * casts its block to the function type of the call, and Kotlin checks that cast by the block's arity, so each
     * arity has its own runtime lambda around a block of that arity; one key, so all stand for the same group.
     */
    private final ComposableLambdaImpl[] lambdas = new ComposableLambdaImpl[6];
    private final int key;
    private final boolean tracked;
    private Object block;

    public f_2(Object block, int key, boolean tracked) {
        this.block = block;
        this.key = key;
        this.tracked = tracked;
    }

    /** The runtime lambda for calls with [arity] arguments. */
    private ComposableLambdaImpl lambda(int arity) {
        ComposableLambdaImpl lambda = lambdas[arity];
        if (lambda == null) {
            lambda = new ComposableLambdaImpl(key, tracked, new Body(block, arity));
            lambdas[arity] = lambda;
        }
        return lambda;
    }

    /** A new block for the same lambda; the runtime recomposes the places that called the old one. */
    public final void update(Object block) {
        if (this.block != block) {
            this.block = block;
            for (int arity = 2; arity < lambdas.length; arity++) {
                if (lambdas[arity] != null) {
                    lambdas[arity].update(new Body(block, arity));
                }
            }
        }
    }

    /** The runtime lambda that a library composable calls, for the arity of the app's block. */
    @Override
    public Object real() {
        return lambda(arityOf(block));
    }

    /** The arity of the app's block, which Kotlin checks when code casts this lambda to a function type. */
    @Override
    public int getArity() {
        return arityOf(block);
    }

    /** A Kotlin lambda knows its arity; a class implementing one FunctionN has that one; otherwise two (no receiver). */
    private static int arityOf(Object block) {
        if (block instanceof FunctionBase) {
            int arity = ((FunctionBase) block).getArity();
            return arity >= 2 && arity <= 5 ? arity : 2;
        }
        int found = 0;
        int arity = 2;
        if (block instanceof Function2) { found++; arity = 2; }
        if (block instanceof Function3) { found++; arity = 3; }
        if (block instanceof Function4) { found++; arity = 4; }
        if (block instanceof Function5) { found++; arity = 5; }
        return found == 1 ? arity : 2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda(2).invoke(ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda(3).invoke(p1, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda(4).invoke(p1, p2, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return lambda(5).invoke(p1, p2, p3, ComposeBridge.real(composer), ((Number) changed).intValue());
    }

    /** The block as the runtime calls it, with the arity of the calls it serves. */
    private static final class Body implements FunctionBase, Function2, Function3, Function4, Function5 {
        private final Object block;
        private final int arity;

        Body(Object block, int arity) {
            this.block = block;
            this.arity = arity;
        }

        @Override
        public int getArity() {
            return arity;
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

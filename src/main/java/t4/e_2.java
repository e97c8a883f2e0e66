/*
 * Wraps a one-argument function: invoke passes the node straight to it, and real() returns the
 * wrapped function itself.
 */
package t4;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function1;

/** A node action (node). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 implements Function1, ComposeBridge.Wrapper {
    private final Function1 action;

    public e_2(Function1 action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object node) {
        // Unlike f_2, nothing is unwrapped.
        return action.invoke(node);
    }

    @Override
    public Object real() {
        return action;
    }
}

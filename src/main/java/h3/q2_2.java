/*
 * Exposes a runtime MutableState through the app's state interfaces. Each read, write and
 * destructuring call goes straight to the wrapped state, and real() hands back that runtime
 * object.
 */
package h3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** A snapshot mutable state, handing on to the runtime's state object. */
public final class q2_2 implements c1_2, runtime.SnapshotMutableState, app.runtime.MutableStateImpl, ComposeBridge.Wrapper {
    public final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public q2_2(MutableState<?> state) {
        // The state is stored as MutableState<Object> so setValue accepts any value.
        this.state = (MutableState<Object>) state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        // Returns the runtime's own setter function, so calling it writes the wrapped state.
        return state.component2();
    }

    @Override
    public Object real() {
        return state;
    }
}

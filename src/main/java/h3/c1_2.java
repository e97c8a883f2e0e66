package h3;

/** MutableState. */
public interface c1_2 extends y2_2, runtime.MutableState, app.runtime.MutableState<Object> {
}

package app.runtime;

/** MutableState under this package's name (h3.c1_2 states, the ones androidx.compose.runtime.d_2 makes, are ones). */
public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}

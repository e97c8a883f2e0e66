package runtime;

/** MutableState (the app's name; h3.c1_2 states are ones). */
public interface MutableState extends androidx.compose.runtime.MutableState<Object> {
}

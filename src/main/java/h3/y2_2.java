package h3;

import androidx.compose.runtime.State;

/** State. */
public interface y2_2 extends State<Object> {
}

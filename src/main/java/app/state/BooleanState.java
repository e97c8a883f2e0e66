package app.state;

import androidx.compose.runtime.d_2;

import runtime.MutableState;
import runtime.SnapshotMutableState;

public final class BooleanState {
    public final MutableState state;

    public BooleanState(boolean initial) {
        state = d_2.j(initial);
    }

    /**
     * Throws ClassCastException if state is not a SnapshotMutableState.
     */
    public void setState(boolean newValue) {
        ((SnapshotMutableState) state).setValue(newValue);
    }

    /** Sets the state to false (a dialog shown while it holds true goes away). */
    public void hide() {
        setState(false);
    }
}

package app.ui.compose2;

import app.deal.sheet.OptionComposeFunction;
import app.state.SavableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import h3.c1_2;
import h3.q2_2;

/**
 * Wraps one Boolean state. state must be a q2_2 holding a Boolean, or the getter and setter throw
 * ClassCastException.
 */
public final class BooleanStateHolder implements SavableState {
    public static final Saver STATE_SAVER;
    public final c1_2 state;

    static {
        OptionComposeFunction optionComposeFunction = new OptionComposeFunction(15);
        StateSaverLambda stateSaverLambda = new StateSaverLambda(0);
        // STATE_SAVER is built once when the class loads and is shared by every holder.
        STATE_SAVER = SaverKt.Saver(optionComposeFunction, stateSaverLambda);
    }

    public BooleanStateHolder(boolean z) {
        this.state = androidx.compose.runtime.d_2.j(z);
    }

    public final boolean isEnabled() {
        return ((Boolean) ((q2_2) this.state).getValue()).booleanValue();
    }

    public final void setEnabled(boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        q2_2 booleanState = (q2_2) this.state;
        booleanState.setValue(valueOf);
    }

    /** The saved form: the Boolean itself (the saver's save half, OptionComposeFunction id 15, asks for it). */
    @Override
    public final Object toSaveable() {
        return isEnabled();
    }

    /** Clears the state (a sheet shown while it holds true goes away). */
    public final void dismiss() {
        setEnabled(false);
    }
}

/*
 * A ScrollState whose maxValue is worked out on every read by invoking a Function0 held in a state
 * object. Because rememberScrollState writes the newest function into that state on each call,
 * later reads use the current function. SAVER is what rememberSaveable uses to save and restore
 * this state.
 */
package app.scroll;

import app.deal.sheet.OptionComposeFunction;

import app.builder.ActionLambdas;

import app.imageloader.TaskDispatcher;

import app.savedstate.Saveables;

import app.runtime.BooleanState;
import app.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ObservableScrollState extends ScrollState
{
    public static final TaskDispatcher SAVER;
    public final MutableState maxState;
    
    static {
        SAVER = Saveables.saver(new OptionComposeFunction(25), new ActionLambdas(8));
    }
    
    public ObservableScrollState(final int index, final float fraction, final Function0 function0) {
        super(index, fraction);
        this.maxState = androidx.compose.runtime.d_2.j(function0);
    }
    
    @Override
    public final int maxValue() {
        // The stored value is read as a Function0, invoked, and its Number result is cut to an
        // int.
        return ((Number)((Function0)((BooleanState)this.maxState).getValue()).invoke()).intValue();
    }
}

/*
 * A zero-argument callback over one captured MutableState, with the behavior chosen by
 * typeOfAction. The Boolean toggle cases (0, 4, 5, 11 and any unlisted number) flip the stored
 * Boolean. Cases 9, 13, 15, 17, 19 and 23 store true. Cases 6, 7, 8, 12, 16, 18, 20, 22, 24, 25
 * and 28 store false. The remaining cases read the value instead of flipping it: they return it,
 * wrap it in a handler, call it, or replace it.
 */
package app.compose2;

import content.ContentResult;
import handlers.ItemHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.ListState;
import paging.PagingHandler;
import runtime.BooleanState;
import runtime.MutableState;

// Function0 lambdas over one captured state, selected by typeOfAction: most toggle
// the Boolean state or set it to true or false; the rest reset it, read it, or wrap
// its value.
public final class StateToggleAction implements Function0 {

    public final int typeOfAction;
    public final MutableState state;

    public StateToggleAction(MutableState state, int typeOfAction) {
        this.typeOfAction = typeOfAction;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Every case that unboxes or casts the value needs the state to hold the expected type. A
        // null in a Boolean case throws a NullPointerException on unboxing.
        switch (typeOfAction) {
            case 0: {
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // The state receives Unit, and that same Unit is returned as the result.
                Unit u = Unit.INSTANCE;
                state.setValue(u);
                return u;
            }
            case 2: {
                FetchAmenitiesContinuation sv = (FetchAmenitiesContinuation) state.getValue();
                sv.getClass();
                float initial = ToggleDefaults.THRESHOLD;
                // The old value is only cast and null-checked. The state always ends up holding a
                // fresh FetchAmenitiesContinuation.
                state.setValue(new FetchAmenitiesContinuation());
                return Unit.INSTANCE;
            }
            case 3: {
                // Returns the stored ListState without changing the state.
                ListState listState = (ListState) state.getValue();
                return listState;
            }
            case 4: {
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 5: {
                // Same toggle as case 0, but requires the state to be a BooleanState.
                BooleanState bs = (BooleanState) state;
                bs.setValue(!(Boolean) bs.getValue());
                return Unit.INSTANCE;
            }
            case 6: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                // The stored Function1 is wrapped in a new ItemHandler on every call. Case 14 does
                // the same with PagingHandler.
                Function1 cb = (Function1) state.getValue();
                return new ItemHandler(cb);
            }
            case 11: {
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 12: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 13: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 14: {
                Function1 cb = (Function1) state.getValue();
                return new PagingHandler(cb);
            }
            case 15: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 20: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                // The stored Function0 is called each time, and its result is cast to
                // ContentResult.
                Function0 producer = (Function0) state.getValue();
                ContentResult result = (ContentResult) producer.invoke();
                return result;
            }
            case 22: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26: {
                // The only case that allows a null state. It returns null instead of throwing.
                Object val = (state != null) ? state.getValue() : null;
                return (List) val;
            }
            case 27: {
                Object obj = state.getValue();
                // Unboxes and reboxes the value, so a null or non-Boolean value fails here rather
                // than being returned.
                boolean b = (Boolean) obj;
                return Boolean.valueOf(b);
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}

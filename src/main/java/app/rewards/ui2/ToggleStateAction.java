/*
 * No-argument action over a single MutableState, with kind deciding what it does. Kinds 0 and 10
 * flip a Boolean state. Kinds 1, 3 and 6 set the state to true, and kinds 2, 4, 5 and 7 set it to
 * false. Kinds 8, 9 and any other value read the state as LayoutCoordinates and return it, failing
 * when it is null. Callers must pair each kind with a state of the matching type, since the casts
 * only fail when invoke runs.
 */
package app.rewards.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.util.checks.Preconditions;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.state;
                // Reads and writes in one step, so true becomes false and false becomes true. A
                // null value would fail when unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8: {
                // Returns the coordinates instead of Unit, so callers of this kind get the value
                // itself.
                LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                if (value != null) {
                    return value;
                }
                // The message goes to Preconditions.checkNotNull. The KotlinNothingValueException
                // after it is reached only if that call returns.
                Preconditions.checkNotNull("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 9: {
                LayoutCoordinates value2 = (LayoutCoordinates) this.state.getValue();
                if (value2 != null) {
                    return value2;
                }
                Preconditions.checkNotNull("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 10: {
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates value3 = (LayoutCoordinates) this.state.getValue();
                if (value3 != null) {
                    return value3;
                }
                Preconditions.checkNotNull("Required value was null.");
                throw new KotlinNothingValueException();
            }
        }
    }
}

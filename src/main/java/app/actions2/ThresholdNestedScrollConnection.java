/*
 * Turns a float read from the packed offset into a Boolean flag held in state. F is the only
 * callback that does any work. b0 always returns 0, and V and p always return an r5.q_2 built from
 * 0, whatever input they get.
 */
package app.actions2;

import kotlin.coroutines.Continuation;

public final class ThresholdNestedScrollConnection implements m4.a_2 {
    public final h3.c1_2 state;

    public ThresholdNestedScrollConnection(h3.c1_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final long b0(int i, long j, long j2) {
        return 0L;
    }

    @Override
    public final long F(int i, long j) {
        // The low 32 bits of the packed offset hold the vertical delta
        if (Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) < -1.0f) {
            // Reached for deltas below -1, such as -3.0. Deltas from -1 to 1 inclusive, such as
            // -0.5, match neither branch and leave state as it was.
            this.state.setValue(Boolean.FALSE);
        } else if (Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) > 1.0f) {
            this.state.setValue(Boolean.TRUE);
        }
        return 0L;
    }

    @Override
    public final Object V(long j, Continuation continuation) {
        return new r5.q_2(0L);
    }

    @Override
    public final Object p(long j, long j2, Continuation continuation) {
        return new r5.q_2(0L);
    }
}

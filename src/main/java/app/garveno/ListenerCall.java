/*
 * Defers one of three static calls on a captured BrazeActivityLifecycleCallbackListener: opcode 0
 * calls a, 1 calls g, and any other value calls h. Each call gets the same listener, and invoke
 * returns its result.
 */
package app.garveno;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class ListenerCall implements Function0 {
    public final int opcode;

    public final BrazeActivityLifecycleCallbackListener listener;

    public ListenerCall(BrazeActivityLifecycleCallbackListener listener, int opcode) {
        this.opcode = opcode;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.a(this.listener);
            case 1:
                return BrazeActivityLifecycleCallbackListener.g(this.listener);
            default:
                return BrazeActivityLifecycleCallbackListener.h(this.listener);
        }
    }
}

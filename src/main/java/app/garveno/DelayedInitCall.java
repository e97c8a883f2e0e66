/*
 * Captures a DelayedInitializationAnalyticsBehavior and defers one call on it: opcode 0 goes to
 * the Braze companion's h, and any other value to t0.a. invoke returns that result unchanged.
 */
package app.garveno;

import com.braze.Braze;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.storage.t0;

import kotlin.jvm.functions.Function0;

public final class DelayedInitCall implements Function0 {
    public final int opcode;

    public final DelayedInitializationAnalyticsBehavior behavior;

    public DelayedInitCall(DelayedInitializationAnalyticsBehavior behavior, int opcode) {
        this.opcode = opcode;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return Braze.Companion.h(this.behavior);
            default:
                return t0.a(this.behavior);
        }
    }
}

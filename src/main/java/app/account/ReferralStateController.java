/*
 * Owns a MutableStateFlow seeded with the dispatcher's nowDateTime value, plus an e1_2 wrapper
 * around that same flow.
 */
package app.account;

import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutines.h0_2;
import app.coroutines.k0_2;
import app.common2.CaseDispatcher;
import app.tasks2.SuspendTaskLambda;
import app.flow.e1_2;
import app.flow.j1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReferralStateController {
    public final MutableStateFlow<Object> state;
    public final e1_2 stateCollector;

    public ReferralStateController(CaseDispatcher appTimeDispatcher, CoroutineDispatcher coroutineDispatcher) {
        MutableStateFlow<Object> stateFlow = j1_2.c(appTimeDispatcher.nowDateTime());
        this.state = stateFlow;
        this.stateCollector = new e1_2(stateFlow);
        // Both fields are assigned before this controller is handed to SuspendTaskLambda and
        // passed to k0_2.s, so the lambda cannot see them unset.
        k0_2.s(h0_2.a(coroutineDispatcher), null, null, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(this, appTimeDispatcher, null, 16), 3);
    }
}

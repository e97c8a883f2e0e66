/*
 * A zero-argument callback that launches a coroutine in the captured CoroutineScope through
 * CoroutineBuildersKt.launch, running a LocaleProvider built around the captured
 * DateRangeRepository. The mode picks the LocaleProvider's kind: mode 0 gives kind 1, and any
 * other mode gives kind 0. invoke returns Unit without waiting for the coroutine.
 */
package app.compose2;

import app.coroutines.CoroutineBuildersKt;
import app.coroutines.CoroutineScope;
import handlers.DateRangeRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches a LocaleProvider coroutine in the captured scope; mode 0 passes kind 1,
// any other mode passes kind 0.
public final class LaunchCoroutineAction implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final DateRangeRepository action;

    public LaunchCoroutineAction(CoroutineScope scope, DateRangeRepository action, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            // Each invoke creates a new LocaleProvider, so every call launches a separate
            // coroutine.
            case 0: {
                CoroutineBuildersKt.launch(scope, null, null,
                        new LocaleProvider(action, null, 1), 3);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineBuildersKt.launch(scope, null, null,
                        new LocaleProvider(action, null, 0), 3);
                return Unit.INSTANCE;
            }
        }
    }
}

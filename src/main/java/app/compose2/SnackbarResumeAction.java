/*
 * Completes the pending continuation held by a TileItem with a CoroutineResult. Mode 1 resumes it
 * with ActionPerformed, and mode 0 or any other mode resumes it with Dismissed. Resuming is
 * attempted only when v() on the continuation returns true, otherwise the call just returns.
 */
package app.compose2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarResumeAction implements Function0 {
    public final int mode;
    public final TileItem holder;

    public SnackbarResumeAction(TileItem holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The continuation is read from the holder at call time, so it is whatever the
                // TileItem holds when the action runs.
                a40.m pending = this.holder.continuation;
                if (pending.v()) {
                    int i = Result.b;
                    pending.resumeWith(CoroutineResult.Dismissed);
                }
                // Mode 0 returns Boolean true rather than Unit.INSTANCE, and does so even when v()
                // was false and nothing was resumed.
                return true;
            case 1:
                a40.m pending2 = this.holder.continuation;
                if (pending2.v()) {
                    int i2 = Result.b;
                    pending2.resumeWith(CoroutineResult.ActionPerformed);
                }
                return Unit.INSTANCE;
            default:
                a40.m pending3 = this.holder.continuation;
                if (pending3.v()) {
                    int i3 = Result.b;
                    pending3.resumeWith(CoroutineResult.Dismissed);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps several no-argument actions in one Function0, with the integer kind choosing at invoke
 * time how target and flag are used. Kinds 0 and 3 and the default branch return Unit, while kinds
 * 1 and 2 return whatever their delegate returns.
 */
package app.compose2;

import app.camera.work.BackgroundTask;
import app.flow.Job;
import app.flow.JobCompletable;
import app.focus.CancellableTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Both constructors store the same three fields and differ only in parameter order.
     */
    public ActionLambda(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CancellableTask task = (CancellableTask) this.target;
                if (this.flag) {
                    CancellableTask.cancel(task);
                }
                return Unit.INSTANCE;
            }
            case 1:
                return com.braze.storage.b_2.b(this.target, this.flag);
            case 2: {
                com.braze.communication.dust.i_2 dust = (com.braze.communication.dust.i_2) this.target;
                return com.braze.communication.dust.i_2.a(this.flag, dust);
            }
            // Passes the negated flag, so a flag of true invokes the callback with false.
            case 3:
                ((Function1) this.target).invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, and the job is completed only when flag is
            // set and the task's job is non-null.
            default: {
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                if (this.flag) {
                    Job job = backgroundTask.job();
                    if (job != null) {
                        Unit unit = Unit.INSTANCE;
                        ((JobCompletable) job).complete(unit);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLambda(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}

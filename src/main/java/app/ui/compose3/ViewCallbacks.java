/*
 * Gives one Function1 four behaviours chosen by kind, each acting on a ComposeHost. Kind 0 runs a
 * task on the thread of the host view's handler, kinds 1 and 2 refresh the host's ActionMode or
 * its content rect, and kind 3, as rememberFloatingHost uses it, calls dispatch on the host's
 * dispatcher.
 */
package app.ui.compose3;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.ui.platform.q0_2;
import androidx.compose.ui.platform.y_2;

import app.composer.EffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewCallbacks implements Function1 {

    public final int kind;
    public final ComposeHost owner;

    public ViewCallbacks(ComposeHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                Function0 task = (Function0) o;
                View view = owner.view;
                Handler handler = view.getHandler();
                Looper looper = handler == null ? null : handler.getLooper();
                Looper mainLooper = Looper.myLooper();
                // If the view has no handler and the current thread has no Looper, both values are
                // null and the task runs inline; with no handler but a Looper on this thread, the
                // task is dropped.
                if (looper == mainLooper) {
                    task.invoke();
                } else {
                    Handler mainHandler = view.getHandler();
                    if (mainHandler != null) {
                        mainHandler.post(new y_2(4, task));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode showingActionMode = owner.actionMode;
                if (showingActionMode != null) {
                    showingActionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode showingActionMode2 = owner.actionMode;
                if (showingActionMode2 != null) {
                    showingActionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            default:
                EffectScope event = (EffectScope) o;
                ComposeHost host = owner;
                host.dispatcher.dispatch();
                // The returned q0_2 is built from the host, and the EffectScope argument is only
                // cast.
                return new q0_2(host, 12);
        }
    }
}

/*
 * Packs the arguments for one of two composable calls so they can be run later as a two-argument
 * function. The constructor used fixes kind, and invoke casts the stored objects back to the types
 * that constructor took. It then renders either an action row or a content dialog, and each call
 * returns Unit.
 */
package app.coupon;

import h3.j_2;
import h3.s_2;

import app.dialog.DialogContent;
import app.network.f_2;
import ui.ActionRows;
import w3.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackWrapper implements Function2 {

    public final String label;

    public final Function0 block;

    public final boolean eventSink;

    public final int navigator;

    public final int sessionTracker;

    // Selects which composable this wrapper invokes.
    public final int kind;

    /**
     * Holds the second String for kind 0 or the q_2 for kind 1, and second holds the third String
     * or the f_2 in the same way; invoke casts them by kind, so this pairing must not change.
     */
    public final Object first;

    public final Object second;

    public InvokeCallbackWrapper(String label, Function0 block, q_2 analyticsLogger,
                                 boolean eventSink, f_2 settingsStore,
                                 int navigator, int sessionTracker) {
        this.kind = 1;
        this.label = label;
        this.block = block;
        this.first = analyticsLogger;
        this.eventSink = eventSink;
        this.second = settingsStore;
        this.navigator = navigator;
        this.sessionTracker = sessionTracker;
    }

    /**
     * Kind 0. The sixth argument is stored in navigator and the seventh in sessionTracker,
     * whatever their parameter names say.
     */
    public InvokeCallbackWrapper(String label, String featureFlags, String sessionTracker,
                                 Function0 analyticsLogger, boolean eventSink, int settingsStore,
                                 int navigator) {
        this.kind = 0;
        this.label = label;
        this.first = featureFlags;
        this.second = sessionTracker;
        this.block = analyticsLogger;
        this.eventSink = eventSink;
        this.navigator = settingsStore;
        this.sessionTracker = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String sessionTracker = (String) first;
                String analyticsLogger = (String) second;
                s_2 featureFlags = (s_2) p1;
                ((Integer) p2).intValue();
                // Sets the low bit of navigator before it is passed to j_2.o: navigator 4 gives 5,
                // while 5 stays 5.
                int o =
                        j_2.o(this.navigator | 1);
                ActionRows.ActionRow(label, sessionTracker, analyticsLogger, block, eventSink,
                        featureFlags, o, this.sessionTracker);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, and here only the first constructor sets another value, kind
            // 1.
            default: {
                q_2 eventSink = (q_2) first;
                f_2 eventSink2 = (f_2) second;
                s_2 featureFlags = (s_2) p1;
                ((Integer) p2).intValue();
                int o =
                        j_2.o(this.navigator | 1);
                DialogContent.ContentDialog(label, block, eventSink, this.eventSink, eventSink2,
                        featureFlags, o, this.sessionTracker);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds two static helpers. One picks a view-model factory during composition, based on the store
 * owner's type. The other lazily creates a single main-looper handler using double-checked
 * locking.
 */
package app.util6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.compose.AndroidCompositionLocals_androidKt;

import h3.s_2;

import l8.g1_2;
import l8.m;

import app.ui2.ParcelWriterKt;

import app.ui.deals.HandlerFactory;

public abstract class MainHandlerHolder {
    /**
     * Volatile, so that the unlocked first check sees a fully published handler or null.
     */
    public static volatile Handler mainHandler;

    public static final q00.f_2 createViewModelFactory(g1_2 storeOwner, s_2 composer) {
        q00.f_2 factory;
        // Owners that are instances of m contribute their default factory, combined with the
        // Context read from the composer; any other owner yields null.
        if (storeOwner instanceof m) {
            composer.X(-1968186822);
            factory = ParcelWriterKt.activityViewModelFactory((Context) composer.j(AndroidCompositionLocals_androidKt.b), ((m) storeOwner).getDefaultViewModelProviderFactory());
        } else {
            composer.X(-1968008324);
            factory = null;
        }
        composer.p(false);
        return factory;
    }

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a handler.
        synchronized (MainHandlerHolder.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.createHandler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}

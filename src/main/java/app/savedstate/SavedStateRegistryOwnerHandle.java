/*
 * Wraps a SavedStateHandleImpl, forwarding the four handle methods to it, and adds a
 * LifecycleRegistry and an r9.e_2 controller, both created lazily. At construction it takes any
 * Bundle saved under "androidx.savedstate.SavedStateRegistry" and builds the controller from it.
 * It then registers a ThunkDispatcher under that same key, so every toMap call invokes it and
 * includes what it returns.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import java.util.Map;

import kotlin.jvm.functions.Function0;


import app.parser.ThunkDispatcher;

public final class SavedStateRegistryOwnerHandle implements SavedStateRegistryHandle, r9.f_2 {

    public r9.e_2 savedStateRegistryController;
    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateHandleImpl handle;


    public SavedStateRegistryOwnerHandle(SavedStateHandleImpl handle) {
        this.handle = handle;

        final Object raw = handle.consumeValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle;

        // A missing value or one that is not a Bundle leaves the controller unset until
        // getSavedStateRegistry creates it.
        if(raw instanceof Bundle) {
            bundle = (Bundle) raw;
        }
        else {
            bundle = null;
        }

        if ((bundle != null) && (savedStateRegistryController == null)) {
            savedStateRegistryController = new r9.e_2( new t9.a_2( this, new ThunkDispatcher(this, 7) ) );
            final r9.e_2 current = this.savedStateRegistryController;
            current.a(bundle);
        }
        handle.registerProvider("androidx.savedstate.SavedStateRegistry", new ThunkDispatcher(this, 18));
    }



    @Override
    public boolean contains(Object value) {
        return handle.contains(value);
    }

    @Override
    public Map toMap() {
        return handle.toMap();
    }

    @Override
    public Object consumeValue(String key) {
        return handle.consumeValue(key);
    }

    @Override
    public DealsAnalyticsService registerProvider(String key, Function0 provider) {
        return handle.registerProvider(key, provider);
    }

    @Override
    public Lifecycle getLifecycle() {
        LifecycleRegistry it = this.lifecycleRegistry;
        if( it != null ) {

            return it;
        }
        // Created on the first call and reused afterwards, so every caller sees the same
        // LifecycleRegistry.
        it = new LifecycleRegistry( this, false );
        this.lifecycleRegistry = it;
        return it;
    }

    @Override
    public r9.d_2 getSavedStateRegistry() {
        r9.e_2 reg = this.savedStateRegistryController;
        if( reg != null ) {

            return reg.b;
        }
        // Built the same way as in the constructor, but with a(null) because no Bundle was
        // restored; later calls return b from this same controller.
        t9.a_2 delegate = new t9.a_2( this,
                new ThunkDispatcher( this, 7 ) );
        reg = new r9.e_2(delegate);
        this.savedStateRegistryController = reg;
        reg.a( null );
        return reg.b;
    }
}

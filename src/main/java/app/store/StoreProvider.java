package app.store;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * The retained component's lifecycle: told when the activity's retained state is cleared.
 */
public final class StoreProvider implements Provider<Object> {
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}

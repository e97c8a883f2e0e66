/*
 * Closeable that is also a lifecycle observer, with close annotated to run on the ON_DESTROY
 * event.
 */
package app.session3;

import com.google.android.gms.common.api.l_2;

import java.io.Closeable;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleObserver;
import lifecycle.OnLifecycleEvent;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, l_2 {
    @Override
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    void close();
}

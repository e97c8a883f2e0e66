/*
 * Base Android service that builds a component manager lazily and, on the first onCreate, fills
 * the fields of the DispatchOrderTrackingService subclass from AppComponent providers before the
 * platform's own onCreate runs. b() and onCreate share componentManager, which is guarded by lock
 * and by the volatile field.
 */
package app.dispatch.notifications;

import kotlinx.coroutines.CoroutineDispatcher;

import app.account.DispatchOrderStatusManager;

import app.di2.AppComponent;
import app.di2.NavigationComponent;

import android.app.NotificationManager;
import android.app.Service;

import com.selnonex.dairyqueen.common.notifications.DispatchOrderTrackingService;

public abstract class DispatchOrderTrackingServiceBase extends Service implements t00.c_2 {
    public volatile r00.j_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The volatile read skips the lock once the field is set, and the second null check inside the
     * lock stops two threads from each building an r00.j_2.
     */
    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new r00.j_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // Inject the service's dependencies only once.
        if (!this.injected) {
            this.injected = true;
            // The result of b() must be both a ServiceComponent and a NavigationComponent, and
            // this object must be a DispatchOrderTrackingService; otherwise these casts throw
            // ClassCastException.
            ServiceComponent serviceComponent = (ServiceComponent) b();
            DispatchOrderTrackingService dispatchOrderTrackingService = (DispatchOrderTrackingService) this;
            AppComponent appComponent = ((NavigationComponent) serviceComponent).component;
            dispatchOrderTrackingService.trackingRepository = (DispatchOrderStatusManager) appComponent.dispatchOrderStatusManagerProvider.get();
            dispatchOrderTrackingService.liveUpdateNotificationManager = (LiveUpdateNotificationManager) appComponent.liveUpdateNotificationManagerProvider.get();
            dispatchOrderTrackingService.dispatcherConfig = (CoroutineDispatcher) appComponent.dispatcherProvider.get();
            dispatchOrderTrackingService.notificationManager = (NotificationManager) appComponent.notificationManagerProvider.get();
        }
        super.onCreate();
    }
}

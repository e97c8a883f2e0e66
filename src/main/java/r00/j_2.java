package r00;

import android.app.Service;

import app.di2.NavigationComponent;
import app.viewmodel.ActivityComponentManager;

/**
 * Shrunk name of the service component manager: b() builds the service component
 * (NavigationComponent) over the application's component, once per manager.
 */
public final class j_2 {
    private final Service service;
    private Object component;

    public j_2(Service service) {
        this.service = service;
    }

    public Object b() {
        if (component == null) {
            component = new NavigationComponent(ActivityComponentManager.appComponent(service.getApplication()));
        }
        return component;
    }
}

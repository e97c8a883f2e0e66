package app.di;

/**
 * The worker factory's handle on the component that builds a worker's bindings (the application
 * component for the splash preload worker).
 */
public final class ServiceFactory {
    public final Object component;

    public ServiceFactory(Object component) {
        this.component = component;
    }
}

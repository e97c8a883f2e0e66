package app.dispatch.notifications;

/**
 * Injector of DispatchOrderTrackingService: the service component (NavigationComponent) implements
 * it.
 */
public interface NotificationComponent extends ServiceComponent {}

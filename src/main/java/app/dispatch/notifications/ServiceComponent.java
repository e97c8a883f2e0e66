package app.dispatch.notifications;

/**
 * The service component: NavigationComponent implements it through NotificationComponent.
 */
public interface ServiceComponent {}

/*
 * Notification component whose only state is the app-wide AppComponent, stored once and never
 * changed.
 */
package app.di2;

import app.dispatch.notifications.NotificationComponent;
import app.util.supplier.InjectorComponent;

public final class NavigationComponent implements
        NotificationComponent,
        InjectorComponent
{
    public final AppComponent component;

    public NavigationComponent(AppComponent component)
    {
        this.component = component;
    }
}

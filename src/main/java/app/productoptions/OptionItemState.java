/*
 * Abstract read-only contract for an option row's texts, badge, click action and customize button
 * state. Renderers such as PreferenceItems read a row through these getters.
 */
package app.productoptions;

import kotlin.jvm.functions.Function0;

import d5.g_2;

public abstract class OptionItemState extends OptionItemProperties {
    public abstract g_2 getBadge();

    public abstract String getDescription();

    public abstract Function0<kotlin.Unit> getOnClick();

    public abstract CustomizeButtonState getState();

    public abstract String getSubtitle();

    public abstract String getTitle();
}

/*
 * Replays an AppBarComponents.titleBar call with the stored title, modifier, AppBarAction,
 * background colour as a long, elevation, and the navigation-icon and actions slots, using the
 * composer passed to invoke.
 */
package app.compose3;

import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w3.q_2;

public final class ProgressLambda implements Function2 {
    public final String title;
    public final q_2 modifier;
    /**
     * Holds the AppBarAction passed as titleBar's third argument.
     */
    public final AppBarAction colors;
    public final long backgroundColor;
    public final float elevation;
    public final Function2 navigationIcon;
    public final Function2 actions;
    public final int changed;
    public final int defaults;

    public ProgressLambda(String title, q_2 modifier, AppBarAction appBarAction, long backgroundColor, float elevation, Function2 navigationIcon, Function2 actions, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.colors = appBarAction;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changed is forced on before h3.j_2.o, while defaults goes through as stored.
        int changedFlags = h3.j_2.o(this.changed | 1);
        AppBarComponents.titleBar(this.title, this.modifier, this.colors, this.backgroundColor, this.elevation, this.navigationIcon, this.actions, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Composable callback that passes its stored checked and enabled flags, together with the composer
 * received as the first argument, to LoginNavigation.render; calling getClass on the second
 * argument makes a null there throw a NullPointerException.
 */
package app.favorite.orders;

import app.navigation.LoginNavigation;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;

    public BooleanToggleContent(int i, boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s_2 composer = (s_2) p1;
        p2.getClass();
        LoginNavigation.render(this.checked, this.enabled, composer, j_2.o(1 | 6));
        return Unit.INSTANCE;
    }
}

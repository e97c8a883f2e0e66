/*
 * Two-argument function that either draws an app bar with an empty title from a
 * CreateAccountScreenState or renders the whole create-account screen for that state. The
 * constructor used picks the branch: the one-argument form sets type 0, and the two-argument form
 * sets type 1 and ignores its int. Both branches cast the first argument to h3.s_2 and return
 * Unit.
 */
package signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

public final class SignUpScreenLambda implements Function2 {
    public final int type;
    public final CreateAccountScreenState config;

    public SignUpScreenLambda(CreateAccountScreenState config) {
        type = 0;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (type) {
            case 0:
                {
                    h3.s_2 composer = (h3.s_2) o;
                    int changed = (Integer) o1;
                    // Draws the app bar unless the composer may skip this group.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        CreateAccountScreenState state = this.config;
                        AppBarAction action = state.appBarAction;
                        float height = state.appBarHeight;
                        AppBarComponents.AppBar("", null, action, state.appBarConfig, height, null, null, composer, f4.a_2.$stable << 6, 98);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h3.s_2 composer = (h3.s_2) o;
                    int flags = h3.j_2.o(1);
                    // The config and the first argument are passed through unchanged, together
                    // with the value from h3.j_2.o(1).
                    CreateAccountScreenKt.CreateAccountScreen(this.config, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public SignUpScreenLambda(CreateAccountScreenState config, int i) {
        type = 1;
        this.config = config;
    }
}

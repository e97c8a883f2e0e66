/*
 * Compose content lambda over an AnimationListener that renders either a filter title bar or that
 * bar's trailing content, depending on kind. Kind 0 reads the title and action from state.content
 * and builds an AppBarAction from the action's icon, contentDescription and onClick. It passes a
 * nested instance of this class with kind 1 as a slot, so one class supplies both the bar and what
 * goes inside it. Any other kind renders state.content.trailing through
 * EditProfileCallbacks.TrailingContent. Both branches let the composer skip the work when the
 * changed flags allow it.
 */
package findlocation;

import app.compose3.AppBarAction;

import app.compose3.AppBarComponents;

import app.network.StateUtils;

import composition.Composer;

import graphics.PainterResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;

import theme.Space0Point5;

public final class FindLocationFilterContentLambda implements Function2 {
    public final int kind;
    public final AnimationListener state;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                int changed;
                Composer composer = (Composer) p0;
                changed = (Integer) p1;

                // If the low two bits of changed equal 2, for example changed = 2, the composer
                // may skip straight to the group end and nothing is emitted.
                if (!composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    EmptyContent content = this.state.content;
                    FindLocationFilterAction shit = content.action;


                    // Theme spacing value that is handed to the modifier call below.
                    float spacing = Space0Point5.instance.value;

                    // The nested kind-1 lambda fills the bar's slot, so the trailing content
                    // renders inside this bar.
                    AppBarComponents.titleBar(
                            content.title,
                            androidx.compose.ui.draw.g_2.j(ModifierCompanion.instance, spacing, null, 0L, 0L, 30),
                            new AppBarAction(
                                    shit.icon,
                                    shit.contentDescription,
                                    shit.onClick,
                                    true),
                            0L,
                            0.0F,
                            StateUtils.composableLambda(
                                    (int)-1630229447,
                                    new FindLocationFilterContentLambda(this.state, 1),
                                    composer),
                            null,
                            composer,
                            PainterResource.$stable << 6 | 0x30000,
                            88);
                }

                return Unit.INSTANCE;
            }
            default: {
                int changed;
                Composer composer = (Composer) p0;
                changed = (Integer) p1;
                if (!composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    EditProfileCallbacks.TrailingContent((this.state).content.trailing, composer, 0);
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 selects the title bar; every other value selects the trailing branch.
     */
    public FindLocationFilterContentLambda(AnimationListener state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}

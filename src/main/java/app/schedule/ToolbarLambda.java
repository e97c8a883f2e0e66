/*
 * Compose callbacks for a schedule-ahead screen that share one ScheduleAheadState. Kind 0
 * delegates to CodeCardContent.toolbar with fresh flags. Kind 1 draws a title bar from
 * topAppBarTitle with a close action that calls onCloseClick. Any other kind hosts snackbars from
 * snackbarHostState using CodeCardContent.snackbarContent. Kinds 1 and up skip their body when
 * shouldExecute returns false.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;

import modifier.ErrorReportConfig;
import modifier.ModifierCompanion;

import app.compose2.ComposeContentKt;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import painter.PainterResource;

import runtime.Composer;
import runtime.ComposeUtils;

public final class ToolbarLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final ScheduleAheadState state;

    /**
     * The int is never read. The two-argument constructor always yields kind 0.
     */
    public ToolbarLambda(ScheduleAheadState state, int ignored) {
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p;
                int flags = ComposeUtils.updateChangedFlags(1);
                CodeCardContent.toolbar(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // With changed=2, shouldExecute receives (0, false), which lets the else branch
                // skip the group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScheduleAheadState screenState = this.state;
                    // A new AppBarAction is built on every run, pairing a close icon and a close
                    // label from resources with the state's onCloseClick, and passing true as its
                    // last argument.
                    AppBarComponents.titleBar(screenState.topAppBarTitle, null,
                            new AppBarAction(IconKt.iconResource(com.selnonex.dairyqueen.production.R.drawable.ic_close, 0, composer),
                                    StringLoader.stringResource(com.selnonex.dairyqueen.production.R.string.toolbar_close, composer),
                                    screenState.onCloseClick, true),
                            0L, 0.0F, null, null, composer, PainterResource.$stable << 6, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The modifier from the layout helper is chained with an ErrorReportConfig
                    // before it reaches SnackbarHost. The two trailing ints are passed through as
                    // given.
                    ComposeContentKt.SnackbarHost(this.state.snackbarHostState,
                            androidx.compose.foundation.layout.c_2.o(ModifierCompanion.INSTANCE).then(new ErrorReportConfig(3.0F)),
                            CodeCardContent.snackbarContent, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte is never read. It only separates this constructor from the one above, and kind is
     * stored as given.
     */
    public ToolbarLambda(ScheduleAheadState state, int kind, byte ignored) {
        this.kind = kind;
        this.state = state;
    }
}

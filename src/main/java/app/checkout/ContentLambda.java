/*
 * Runs one of two composable bodies, chosen by variant, against a shared checkout confirmation
 * screen state. Variant 0 shows the state's content with its content model, and any other variant
 * shows the snackbar host bound to the state's snackbar host state. Each branch casts the first
 * argument to a UiComposer and the second to an Integer flag word. It then asks the composer
 * whether to run, calls skipGroup if not, and returns Unit.
 */
package app.checkout;

import app.compose.UiComposer;
import app.models.ContentModel;
import app.snackbar.SnackbarComposables;
import app.widgets.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int variant;
    public final CheckoutConfirmationScreenState state;

    public ContentLambda(CheckoutConfirmationScreenState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low bit is passed as it is, and the second argument is false only when
                    // the two low bits equal 2. For example, changed 6 (binary 110) gives 0 and
                    // false, while changed 7 gives 1 and true.
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        CheckoutConfirmationScreenState state = this.state;
                        // Only the content, the content model and the composer carry values here,
                        // and the other positions get null or zero.
                        ContentComposables.content(state.content, null, state.contentModel, 0L, 0.0F, null, null, composer, ContentModel.$stable << 6, 122);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        SnackbarComposables.host(this.state.snackbarHostState, null, CheckoutConfirmationSingletons.snackbarLambda, composer, 384, 2);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

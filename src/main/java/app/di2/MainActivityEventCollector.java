/*
 * Compose content lambda for MainActivity that shows one of two event lists from the activity's
 * SplashViewModel: kind 0 the snackbar events, any other kind the modal events. On each pass it
 * collects the list's current value with the lifecycle, gets a callback bound to the view model's
 * markSnackbarEventHandled or markModalEventHandled method, and passes both to the matching show
 * function. Both branches return Unit.INSTANCE.
 */
package app.di2;

import com.selnonex.dairyqueen.MainActivity;

import app.cart4.CallbackReference;

import app.compose.ComposerCompanion;

import app.ui.deals.LifecycleFlowKt;
import app.ui.deals.SuccessEventsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class MainActivityEventCollector implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityEventCollector(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object empty = ComposerCompanion.EMPTY;
        MainActivity activity = this.activity;
        h3.s_2 composer = (h3.s_2) composerArg;
        // Only 0 selects the snackbar branch; 1 and any other value take the modal branch.
        switch (kind) {
            case 0:
                {
                    int changed = (Integer) changedArg;
                    int stability = MainActivity.stability;
                    // The body runs only when composer.O returns true for these two arguments.
                    // Example: changed = 2 gives 0 and false; changed = 3 gives 1 and true. When O
                    // returns false, composer.R is called and nothing is shown.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        List events = (List) LifecycleFlowKt.collectStateFlowWithLifecycle(
                                activity.getViewModel().snackbarEvents, composer).getValue();
                        SplashViewModel viewModel = activity.getViewModel();
                        boolean changedInstance = composer.h(viewModel);
                        Object rememberedValue = composer.L();
                        // A new CallbackReference is made only when composer.h(viewModel) is true
                        // or the value from composer.L is ComposerCompanion.EMPTY. In that case it
                        // is passed to composer.i0 and used; otherwise the value from L is used as
                        // the callback.
                        if (changedInstance || rememberedValue == empty) {
                            // The method name and descriptor strings must match
                            // markSnackbarEventHandled on SplashViewModel. Change them
                            // together if that method or its parameter type changes.
                            CallbackReference reference = new CallbackReference(1, viewModel,
                                    SplashViewModel.class, "markSnackbarEventHandled",
                                    "markSnackbarEventHandled(Lcom/selnonex/dairyqueen/SnackbarEvent;)V", 0, 26);
                            composer.i0(reference);
                            rememberedValue = reference;
                        }
                        // The cast through KFunction to Function1 requires the value from L to be
                        // a CallbackReference like the one built above. Any other object throws
                        // ClassCastException.
                        SignUpSuccessSnackbar.showSignUpSuccessSnackbar(events,
                                (Function1) (KFunction) rememberedValue, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = (Integer) changedArg;
                    int stability = MainActivity.stability;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        List events = (List) LifecycleFlowKt.collectStateFlowWithLifecycle(
                                activity.getViewModel().modalEvents, composer).getValue();
                        SplashViewModel viewModel = activity.getViewModel();
                        boolean changedInstance = composer.h(viewModel);
                        Object rememberedValue = composer.L();
                        // This has the same structure as the snackbar branch, but it reads
                        // modalEvents and binds markModalEventHandled. Its descriptor string must
                        // match that method's signature in the same way.
                        if (changedInstance || rememberedValue == empty) {
                            CallbackReference reference = new CallbackReference(1, viewModel,
                                    SplashViewModel.class, "markModalEventHandled",
                                    "markModalEventHandled(Lcom/selnonex/dairyqueen/SuccessModalEvent;)V", 0, 25);
                            composer.i0(reference);
                            rememberedValue = reference;
                        }
                        SuccessEventsKt.showSuccessEvents(events,
                                (Function1) (KFunction) rememberedValue, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

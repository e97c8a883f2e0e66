/*
 * Composable-body function that takes a Composer and an Integer and renders one of three
 * list-based composables from the stored items and callback, chosen by the variant. Each branch
 * derives its changed flags from the constant 1, passes the Composer on unchanged and returns
 * Unit.
 */
package app.callbacks3;

import runtime.ComposeUtils;
import runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose2.ItemListKt;

import app.di2.SignUpSuccessSnackbar;

import options.OptionListKt;

public final class ListActionRunner implements Function2 {
    // Selects which composable is rendered.
    public final int variant;
    public final List items;
    public final Function1 callback;

    public ListActionRunner(List items, Function1 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (variant) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(1);
                ItemListKt.ItemList(items, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(1);
                OptionListKt.OptionList(items, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1, negative values included, shows the sign-up success
            // snackbar.
            default: {
                int changed = ComposeUtils.updateChangedFlags(1);
                SignUpSuccessSnackbar.showSignUpSuccessSnackbar(items, callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

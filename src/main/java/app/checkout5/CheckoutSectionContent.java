/*
 * Captured call to PasswordFieldUi.renderPasswordField: the constructor stores nine values, and
 * invoke passes them on in the same order together with the composer and flags from j_2.o(1). The
 * changed argument is only cast to Integer, so a null or non-Integer value throws before anything
 * is rendered.
 */
package app.checkout5;

import app.links.ComposeCoroutineAction;

import h3.j_2;
import h3.s_2;

import j5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w3.q_2;

import x3.p_2;

public final class CheckoutSectionContent implements Function2 {
    public final z_2 checkoutState;
    public final Function1 onAction;
    public final q_2 modifier;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final String title;
    public final String subtitle;
    public final ComposeCoroutineAction errorBanner;
    public final p_2 theme;

    public CheckoutSectionContent(z_2 checkoutState, Function1 onAction, q_2 modifier, boolean isEnabled, boolean isLoading, String title, String subtitle, ComposeCoroutineAction errorBanner, p_2 theme, int i) {
        this.checkoutState = checkoutState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.title = title;
        this.subtitle = subtitle;
        this.errorBanner = errorBanner;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags do not depend on the changed value passed to invoke.
        int changedFlags = j_2.o(1);
        // Captured fields are passed on as they are, so any null value reaches the renderer
        // unchanged.
        PasswordFieldUi.renderPasswordField(this.checkoutState, this.onAction, this.modifier, this.isEnabled, this.isLoading, this.title, this.subtitle, this.errorBanner, this.theme, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

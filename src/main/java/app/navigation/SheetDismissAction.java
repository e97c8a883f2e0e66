/*
 * Sheet dismissal handler: every kind first sets the boolean holder to false, then kind 0
 * navigates to the restaurant-selection graph and any other kind goes to login.
 */
package app.navigation;

import app.navigation4.AccountNavigator;
import app.ui.compose2.BooleanStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final int kind;
    public final AccountNavigator navigator;
    public final BooleanStateHolder viewModel;

    public SheetDismissAction(BooleanStateHolder booleanStateHolder, AccountNavigator accountNavigator, int i) {
        this.kind = i;
        this.viewModel = booleanStateHolder;
        this.navigator = accountNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.setEnabled(false);
                // The holder is set false before navigating, so it is already false even if
                // navigate throws.
                AccountNavigator.navigate(this.navigator, null, SelectRestaurantGraphRoute.INSTANCE, true, 1);
                return Unit.INSTANCE;
            default:
                this.viewModel.setEnabled(false);
                LoginNavigation.navigate(this.navigator, null, null, 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback over an account navigator and a shared state holder. Each time it runs,
 * it calls AccountNavigator.navigateDefaults and sets the state to false. Depending on the type,
 * it may also call EyebrowComponents.showMessage with null as the second argument. The three types
 * differ only in whether showMessage runs and in the order of the steps.
 */
package app.deals.detail;

import app.navigation4.AccountNavigator;

import app.menu.categories.EyebrowComponents;

import h3.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsDetailAction implements Function0 {
    public final int $type;
    public final AccountNavigator $t;
    public final c1_2 $state;

    public DealsDetailAction(AccountNavigator accountNavigator, c1_2 mutableState, int i) {
        this.$type = i;
        this.$t = accountNavigator;
        this.$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        switch (this.$type) {
            // Type 0 navigates and then clears the state, without calling showMessage.
            case 0:
                AccountNavigator accountNavigator = this.$t;
                AccountNavigator.navigateDefaults(accountNavigator, null, null, false, 7);
                this.$state.setValue(bool);
                return Unit.INSTANCE;
            // Type 1 calls showMessage before navigating, and clears the state last.
            case 1:
                AccountNavigator accountNavigator1 = this.$t;
                EyebrowComponents.showMessage(accountNavigator1, null);
                AccountNavigator.navigateDefaults(accountNavigator1, null, null, false, 7);
                this.$state.setValue(bool);
                return Unit.INSTANCE;
            // Every type other than 0 and 1 clears the state first, then navigates, and calls
            // showMessage last, the reverse of type 1's order.
            default:
                this.$state.setValue(bool);
                AccountNavigator accountNavigator2 = this.$t;
                AccountNavigator.navigateDefaults(accountNavigator2, null, null, false, 7);
                EyebrowComponents.showMessage(accountNavigator2, null);
                return Unit.INSTANCE;
        }
    }
}

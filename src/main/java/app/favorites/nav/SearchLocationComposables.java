/*
 * Builds the shared f_2 lambda once, at class load, and SearchLocationScreenContent passes it to
 * r_2.t along with the snackbar state.
 */
package app.favorites.nav;

import app.deals.ui.ComposeSlotLambda;

import app.network.f_2;

public abstract class SearchLocationComposables {

    public static final f_2 composableLambda;

    static {
        ComposeSlotLambda slotLambda = new ComposeSlotLambda(21);
        composableLambda = new f_2(slotLambda, 2146114436, false);
    }
}

/*
 * Wraps an EditFavoriteLocationScreenState in a two-argument function whose branch depends only on
 * the constructor used. Branch 0 passes the state's snackbarHostState and
 * EditLocationKt.scaffoldLambda to r_2.t. The other branch calls
 * EditLocationKt.EditLocationScaffold with the whole state.
 */
package app.favoritelocation;

import app.compose2.r_2;
import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditFavoriteLocationLambda implements Function2 {
    public final EditFavoriteLocationScreenState state;
    public final int switchIndex;

    public EditFavoriteLocationLambda(EditFavoriteLocationScreenState editFavoriteLocationScreenState) {
        this.switchIndex = 0;
        this.state = editFavoriteLocationScreenState;
    }

    public EditFavoriteLocationLambda(EditFavoriteLocationScreenState editFavoriteLocationScreenState, int i) {
        this.switchIndex = 1;
        this.state = editFavoriteLocationScreenState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Only branch 0 checks the flags. O gets their low bit and whether their two low
                // bits differ from 2, and when it returns false, R runs instead of r_2.t.
                if (composer.O(iIntValue & 1, (iIntValue & 3) != 2)) {
                    r_2.t(this.state.snackbarHostState, null, EditLocationKt.scaffoldLambda, composer, 384, 2);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                EditLocationKt.EditLocationScaffold(this.state, composer2, j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

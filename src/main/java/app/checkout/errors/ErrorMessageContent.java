/*
 * Composable lambda over one DispatchRestaurantSelectionViewState whose key, fixed at
 * construction, decides what invoke draws. Key 0 renders a title bar from the state, key 1 re-runs
 * the scaffold, and any other value re-runs the restaurant sections. The one-argument constructor
 * always sets key 0, and the three-argument one takes the key from its last argument.
 */
package app.checkout.errors;

import app.compose3.AppBarComponents;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    public final int key;
    public final DispatchRestaurantSelectionViewState errorMessage;

    public ErrorMessageContent(DispatchRestaurantSelectionViewState dispatchRestaurantSelectionViewState) {
        this.key = 0;
        this.errorMessage = dispatchRestaurantSelectionViewState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments arrive as Object; each branch casts the first and treats the second as an
        // Integer, so a null or non-Integer changed value throws.
        switch (this.key) {
            case 0:
                s_2 composer = (s_2) composerArg;
                int intValue = (Integer) changedArg;
                // With a changed value of 2, (2 & 3) == 2 passes false and bit 0 passes 0; when O
                // returns false nothing is drawn and R is called instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    int stableFlags = f4.a_2.$stable;
                    DispatchRestaurantSelectionViewState dispatchRestaurantSelectionViewState = this.errorMessage;
                    AppBarComponents.titleBar(dispatchRestaurantSelectionViewState.topAppBarTitle, null, dispatchRestaurantSelectionViewState.topAppBarNavigationAction, 0L, 0.0f, null, null, composer, stableFlags << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 scaffoldComposer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only type-checked, and the flags come from
                // j_2.o(1).
                int scaffoldFlags = j_2.o(1);
                DispatchRestaurantSelectionScreen.scaffold(this.errorMessage, scaffoldComposer, scaffoldFlags);
                return Unit.INSTANCE;
            default:
                s_2 sectionsComposer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                int sectionsFlags = j_2.o(1);
                DispatchRestaurantSelectionScreen.restaurantSections(this.errorMessage, sectionsComposer, sectionsFlags);
                return Unit.INSTANCE;
        }
    }

    public ErrorMessageContent(DispatchRestaurantSelectionViewState dispatchRestaurantSelectionViewState, int i, int keyIndex) {
        this.key = keyIndex;
        this.errorMessage = dispatchRestaurantSelectionViewState;
    }
}

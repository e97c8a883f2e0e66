/*
 * Reports a size choice: invoke passes sizeState.sizeOption to the onSizeSelected callback of the
 * held PDPSizePickerState. Both switch branches do the same thing, so lambdaId does not change the
 * result.
 */
package app.productdetail.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestaurantCardClickAction implements Function0 {
    public final int lambdaId;
    public final SizeState sizeState;
    public final PDPSizePickerState RestaurantCardLogoType;

    /**
     * The picker state is stored in the field named RestaurantCardLogoType. If either argument is
     * null, invoke throws NullPointerException.
     */
    public RestaurantCardClickAction(PDPSizePickerState pDPSizePickerState, SizeState sizeState, int i) {
        this.lambdaId = i;
        this.RestaurantCardLogoType = pDPSizePickerState;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                PDPSizePickerState pDPSizePickerState = this.RestaurantCardLogoType;
                pDPSizePickerState.onSizeSelected.invoke(this.sizeState.sizeOption);
                return Unit.INSTANCE;
            default:
                PDPSizePickerState pDPSizePickerState2 = this.RestaurantCardLogoType;
                pDPSizePickerState2.onSizeSelected.invoke(this.sizeState.sizeOption);
                return Unit.INSTANCE;
        }
    }
}

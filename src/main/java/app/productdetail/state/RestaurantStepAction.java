/*
 * Draws one of two views from a ProductDetailHeadingState: id 0 calls
 * CreditCardScreens.HeaderImage and any other id calls PageContent. The incoming Integer is only
 * cast-checked, and both paths pass j_2.o(1) as the flag.
 */
package app.productdetail.state;

import app.ui.deals.CreditCardScreens;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestaurantStepAction implements Function2 {
    public final int lambdaId;
    public final ProductDetailHeadingState WARBaseActionDump;

    /**
     * The middle int i is ignored; only i2 sets lambdaId.
     */
    public RestaurantStepAction(ProductDetailHeadingState productDetailHeadingState, int i, int i2) {
        this.lambdaId = i2;
        this.WARBaseActionDump = productDetailHeadingState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        switch (this.lambdaId) {
            case 0:
                int mask = j_2.o(1);
                CreditCardScreens.HeaderImage(this.WARBaseActionDump, composer, mask);
                return Unit.INSTANCE;
            default:
                int mask2 = j_2.o(1);
                CreditCardScreens.PageContent(this.WARBaseActionDump, composer, mask2);
                return Unit.INSTANCE;
        }
    }
}

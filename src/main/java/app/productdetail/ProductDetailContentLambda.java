/*
 * Two-argument lambda that renders part of the product detail screen from one captured state.
 * Which constructor is used chooses the body. The one-argument constructor sets classId 1, which
 * draws a title bar with the state's appBarAction. The two-argument constructor sets classId 0,
 * which calls ProductDetailTopBar.
 */
package app.productdetail;

import app.compose3.AppBarComponents;
import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductDetailContentLambda implements Function2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final ProductDetailState state;

    public ProductDetailContentLambda(ProductDetailState productDetailState) {
        // The one-argument form always selects the default branch.
        this.classId = 1;
        this.state = productDetailState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                s_2 composer = (s_2) obj;
                int changed = j_2.o(1);
                ProductDetailScreenKt.ProductDetailTopBar(this.state, composer, changed);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The title bar is drawn only when composer.O returns true; otherwise composer.R
                // is called instead. O receives the low bit of the flags and whether the low two
                // bits differ from 2, so flags of 2 pass false as its second argument.
                if (composer2.O(intValue & 1, (intValue & 3) != 2)) {
                    AppBarComponents.titleBar("", null, this.state.appBarAction, 0L, 0.0f, null, null, composer2, f4.a_2.$stable << 6 | 6, 122);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is ignored; this form always selects branch 0.
     */
    public ProductDetailContentLambda(ProductDetailState productDetailState, int i) {
        this.classId = 0;
        this.state = productDetailState;
    }
}

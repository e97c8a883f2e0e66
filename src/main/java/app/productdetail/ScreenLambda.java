/*
 * Two-argument lambda that holds two captured objects and a color. Its classId picks one of three
 * renderings. Branch 0 draws product choices from the required and optional choice states. Branch
 * 1 draws a line item fee row. Any other value draws an item view. The captures are cast according
 * to the branch, so their types must match the classId given to the constructor, or invoke throws
 * ClassCastException. The second invoke argument is never read.
 */
package app.productdetail;

import app.compat.ui.ItemViewKt;
import app.compat.util.ItemModel;
import order.action.LineItemFeeModel;
import app.productdetail.state.ProductDetailOptionalChoicesState;
import app.productdetail.state.ProductDetailRequiredChoicesState;
import app.ui.deals.FeeItemRow;
import h3.j_2;
import h3.s_2;
import w3.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final Object first;
    public final Object second;
    public final long color;

    /**
     * The fourth int argument is not stored; only the fifth becomes classId.
     */
    public ScreenLambda(Object obj, Object obj2, long j, int i, int i2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ProductDetailRequiredChoicesState productDetailRequiredChoicesState = (ProductDetailRequiredChoicesState) this.first;
                ProductDetailOptionalChoicesState productDetailOptionalChoicesState = (ProductDetailOptionalChoicesState) this.second;
                s_2 composer = (s_2) obj;
                int changed = j_2.o(1);
                ProductDetailScreenKt.ProductChoices(productDetailRequiredChoicesState, productDetailOptionalChoicesState, this.color, composer, changed);
                return Unit.INSTANCE;
            case 1:
                LineItemFeeModel lineItemFeeModel = (LineItemFeeModel) this.first;
                // Here second is a modifier, whereas branch 0 casts it to the optional choices
                // state.
                q_2 modifier = (q_2) this.second;
                s_2 composer2 = (s_2) obj;
                int changed2 = j_2.o(49);
                FeeItemRow.LineItemFeeRow(lineItemFeeModel, modifier, this.color, composer2, changed2);
                return Unit.INSTANCE;
            default:
                ItemModel itemModel = (ItemModel) this.first;
                q_2 modifier2 = (q_2) this.second;
                s_2 composer3 = (s_2) obj;
                int changed3 = j_2.o(1);
                ItemViewKt.ItemView(itemModel, modifier2, this.color, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}

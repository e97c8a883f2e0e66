/*
 * Renders one basket product row: the name with quantity, one line combining modifiers and special
 * instructions, and the total cost.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Helpers.NumberFormatter;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

public class CheckoutProductView extends RelativeLayout {
    TextView nameTextView;
    TextView optionsTextView;
    TextView costTextView;

    BasketProduct product;

    public CheckoutProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up only once inflation finishes, so bind must not be called
        // before then.
        nameTextView = (TextView) findViewById(R.id.productName);
        optionsTextView = (TextView) findViewById(R.id.productOptions);
        costTextView = (TextView) findViewById(R.id.productCost);
    }

    public void bind(BasketProduct product) {
        this.product = product;
        nameTextView.setText(product.getProductNameWithQuantity());
        SpannableStringBuilder modifiersText = AppUtils.buildModifiersText(product);
        // Each else binds to the inner if, so all three cases apply only when special instructions
        // exist. Instructions go on a new line after non-empty modifiers (for example "Extra
        // cheese\nNo onions"), straight into an empty builder, or into a new builder when there
        // were no modifiers.
        if (product.specialInstructions != null && !product.specialInstructions.isEmpty())
            if (modifiersText != null && !modifiersText.toString().isEmpty())
                modifiersText.append("\n" + product.specialInstructions);
            else if (modifiersText != null)
                modifiersText.append(product.specialInstructions);
            else
                modifiersText = new SpannableStringBuilder(product.specialInstructions);

        // The options line is hidden when there is neither modifier text nor special instructions.
        if (modifiersText != null && !modifiersText.toString().isEmpty()) {
            optionsTextView.setVisibility(VISIBLE);
            optionsTextView.setText(modifiersText);
        } else
            optionsTextView.setVisibility(GONE);
        // The cost is a dollar sign followed by NumberFormatter's output for totalCost, with 2 as
        // its precision argument.
        costTextView.setText("$" + NumberFormatter.format(product.totalCost, 2));
    }
}

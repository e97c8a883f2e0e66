/*
 * Builds four fixed sample option states once, when the class loads: a quantity option with add
 * and subtract buttons, a step option with a badge text, and multi and single options. Every
 * callback is a DefaultProviders instance with its own number, from 10 to 15. The static fields
 * are final and are assigned only in the static block.
 */
package app.productoptions;

import app.dispatch5.DefaultProviders;

import com.selnonex.dairyqueen.production.R;

import d5.g_2;

// Sample option states used by previews.
public abstract class ProductOptionPreviews {
    public static final QuantityOptionState quantityOption;
    public static final SelectOptionState stepOption;
    public static final CheckboxOptionState multiOption;
    public static final RadioButtonOptionState singleOption;

    static {
        int i = R.drawable.ic_add;
        // The add button gets true as its third argument and the subtract button gets false, so
        // the previews cover both values.
        QuantityPickerButtonState addButton = new QuantityPickerButtonState(i, "Add", true, new DefaultProviders(10));
        int i2 = R.drawable.ic_minus;
        QuantityPickerButtonState subtractButton = new QuantityPickerButtonState(i2, "Subtract", false, new DefaultProviders(11));
        quantityOption = new QuantityOptionState("Quantity Option", "+$0.50 | Adds 100 cal", null, "0", addButton, subtractButton);
        // The badge wraps an AnnotatedString built with an empty style list.
        g_2 stepCustomization = g_2.of(new androidx.compose.ui.text.AnnotatedString("Step Option Customization", java.util.Collections.emptyList()));
        stepOption = new SelectOptionState("Step Option", "+$0.49", null, new DefaultProviders(12), stepCustomization);
        CustomizeButtonState customizeButton = new CustomizeButtonState("Customize", new DefaultProviders(13), 2131230967);
        multiOption = new CheckboxOptionState("Multi Option", "Removes 100 cal", null, "Multi Option", true, new DefaultProviders(14), customizeButton, null);
        singleOption = new RadioButtonOptionState("Single Option", "Adds 280 cal", null, "Single Option", true, new DefaultProviders(15), null, null);
    }
}

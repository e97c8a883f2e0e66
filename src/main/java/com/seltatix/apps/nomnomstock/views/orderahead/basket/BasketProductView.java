/*
 * Shows one basket line: the product name with quantity, the formatted total cost, the grouped
 * option text and a product image. The child views are looked up once in onFinishInflate, so the
 * view must come from layout inflation before bind is called. bind stores the basket line and its
 * product, then fills the views. The get/set pairs only swap the stored references and do not
 * redraw anything.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.formatting.DateFormatter;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

public class BasketProductView extends RelativeLayout
{
    Product product;
    BasketProduct basketProduct;

    TextView nameText;
    TextView optionsText;
    TextView costText;
    ImageView deleteView;

    ImageView imageView;

    public BasketProductView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The child ids must exist in the inflated layout. findViewById returns null otherwise, and
     * bind would then fail on those views.
     */
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        imageView = findViewById(R.id.productImage);
        nameText = findViewById(R.id.productName);
        optionsText = findViewById(R.id.productOptions);
        costText = findViewById(R.id.productCost);
        deleteView = findViewById(R.id.delete);
    }

    public void bind(BasketProduct basketProduct, Product product, boolean deletable)
    {
        this.basketProduct = basketProduct;
        this.product = product;

        // Both references are already stored at this point. With no product the child views keep
        // whatever they last showed.
        if(product == null) return;

        nameText.setText(basketProduct.getProductNameWithQuantity());
        // totalCost is passed with 2 to DateFormatter.format, and the result is placed into the
        // productListInfoCost format string.
        costText.setText(String.format(getContext().getString(R.string.productListInfoCost),
                                       DateFormatter.format(basketProduct.totalCost, 2)));

        SpannableStringBuilder groupedOptions = AppUtils.buildOptionsText(basketProduct);
        // GONE rather than blank text, so a line with no options takes no space for the options
        // row.
        if(groupedOptions.toString().isEmpty())
        {
            optionsText.setVisibility(View.GONE);
        }
        else
        {
            optionsText.setVisibility(View.VISIBLE);
            optionsText.setText(groupedOptions);
        }

        deleteView.setVisibility(View.GONE);


        if(product != null)
        {
            // The image source is the imagesHash entry under the productImagesHash resource
            // string, falling back to imageUrl. For example, a null or empty hash leaves "" and
            // falls back; a missing key makes get return null, isEmpty(null) is true, and it also
            // falls back.
            String imageSource = "";
            if(product.imagesHash != null && !product.imagesHash.isEmpty())
            {
                imageSource = product.imagesHash.get(getContext().getString(R.string.productImagesHash));
            }

            if(TextUtils.isEmpty(imageSource))
            {
                imageSource = product.imageUrl;
            }

            new RoundedTransformationBuilder().cornerRadiusDp(30.0f).oval(false).build();
            ImageLoader.loadImage(imageView, imageSource);
        }
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Setters change only the stored references; call bind to update what is shown.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }
}

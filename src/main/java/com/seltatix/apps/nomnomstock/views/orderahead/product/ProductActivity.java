/*
 * launch packs the product, the optional basket line and the fromMenu flag into a bundle with
 * Parceler, and onCreate unpacks them, finishing at once when no product arrived. The modifier
 * categories are then fetched in the background and handed to ProductModifiersLayout, with
 * defaults preselected for categories not yet customized. The add button checks mandatory choices,
 * then in the background removes the replaced basket line, if there is one, adds the product
 * through OrderManager, and finishes with RESULT_OK. Whether the add button or the find-store
 * button shows depends on the basket having a store.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Services.ProductManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Product detail: the product's option groups, and a button that adds the product to the basket
 * (or, opened from the basket, replaces the basket line with the new choices).
 */
public class ProductActivity extends BaseActivity {
    /**
     * launch and onCreate must use the same bundle keys.
     */
    private static final String EXTRA_PRODUCT = "product";
    private static final String EXTRA_BASKET_PRODUCT = "basketProduct";
    private static final String EXTRA_FROM_MENU = "fromMenu";

    Button addOrUpdateProductButton;
    ProductModifiersLayout productModifiersLayout;
    RecyclerView disclaimerRecycler;
    RelativeLayout toolbarContainer;
    ImageView nomnom_logo;
    NestedScrollView nestedScrollView;
    Button findStoreButton;
    RelativeLayout buttonLayout;
    RelativeLayout menuContainer;
    TextView badgeView;
    View basketIcon;
    View deleteIcon;

    private Product product;
    private BasketProduct basketProduct;
    private boolean fromMenu;

    public static void launch(Activity activity, Product product, BasketProduct basketProduct, boolean fromMenu) {
        // A finishing activity or a missing product starts nothing. basketProduct may be null,
        // which means a new add.
        if (activity == null || activity.isFinishing() || product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PRODUCT, Parcels.wrap(product));
        if (basketProduct != null) {
            bundle.putParcelable(EXTRA_BASKET_PRODUCT, Parcels.wrap(basketProduct));
        }
        bundle.putBoolean(EXTRA_FROM_MENU, fromMenu);
        ActivityNavigator.startActivity(activity, ProductActivity.class, bundle);
    }

    @Override
    protected boolean showsCloseButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_product_customize);
        ButterKnife.bind(this);
        Bundle extras = ActivityNavigator.getExtras(this);
        product = Parcels.unwrap(extras.getParcelable(EXTRA_PRODUCT));
        // The basket line is read only when launch stored one; otherwise it is null, and the
        // button adds rather than replaces.
        basketProduct = extras.containsKey(EXTRA_BASKET_PRODUCT)
                ? Parcels.unwrap(extras.getParcelable(EXTRA_BASKET_PRODUCT)) : null;
        fromMenu = extras.getBoolean(EXTRA_FROM_MENU);
        // Both the title and the modifier fetch need the product, so the screen closes rather than
        // running without one.
        if (product == null) {
            finish();
            return;
        }
        setToolbarTitle(product.getProductName());
        // The delete icon is offered only when editing an existing basket line.
        deleteIcon.setVisibility(basketProduct != null ? View.VISIBLE : View.GONE);
        disclaimerRecycler.setVisibility(View.GONE);
        updateBasketState();
        loadModifiers();
    }

    private void updateBasketState() {
        Basket basket = OrderManager.getInstance().getBasket();
        // A basket with 3 products shows "3" on the badge; an empty or missing basket hides the
        // badge.
        int count = basket == null ? 0 : basket.getTotalProductsCount();
        badgeView.setText(count > 0 ? Integer.toString(count) : "");
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A missing basket, or one with no store, shows the find-store button in place of the add
        // button.
        boolean hasStore = basket != null && basket.store != null;
        findStoreButton.setVisibility(hasStore ? View.GONE : View.VISIBLE);
        addOrUpdateProductButton.setVisibility(hasStore ? View.VISIBLE : View.GONE);
    }

    private void loadModifiers() {
        // The background task fills this list, and the callback reads it only when no error came
        // back.
        final List<ProductModifierCategory> categories = new ArrayList<>();
        AsyncTasks.execute(() -> categories.addAll(ProductManager.getInstance().getModifierCategories(product)),
                error -> {
                    // The activity may have closed during the fetch; the result is then dropped so
                    // that the views of a closed screen are not touched.
                    if (!isActivityActive()) {
                        return;
                    }
                    if (error != null) {
                        AppUtils.showError(ProductActivity.this, error);
                        return;
                    }
                    productModifiersLayout.setup(ProductActivity.this, product, false);
                    // Only categories that are not customized get their defaults, so choices
                    // already made are not overwritten.
                    for (ProductModifierCategory category : categories) {
                        if (!category.isCustomized()) {
                            category.selectDefaultModifiersTopDown();
                        }
                    }
                    productModifiersLayout.setModifierCategories(categories);
                });
    }

    void addOrUpdateProductButtonPressed() {
        // Only a product with categories is validated. If validation fails, the mandatory-items
        // prompt shows and nothing is sent.
        if (productModifiersLayout.hasCategories() && !productModifiersLayout.validateMandatory(true)) {
            AlertUtils.showAlert(this, getString(R.string.productMandatoryItemsPrompt));
            return;
        }
        final BasketProduct replaced = basketProduct;
        // Editing keeps the basket line's quantity and special instructions; a new add uses
        // quantity 1 and no instructions.
        final int quantity = replaced != null ? replaced.quantity : 1;
        final String instructions = replaced != null ? replaced.specialInstructions : null;
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncTasks.execute(() -> {
            // Replacing means removing the old line and then adding the new one, both inside the
            // same background task.
            if (replaced != null) {
                OrderManager.getInstance().removeProducts(Collections.singletonList(replaced));
            }
            // getSelectedModifiers is read on the background thread when the task runs, not at the
            // moment the button was pressed.
            OrderManager.getInstance().addProduct(product, quantity, productModifiersLayout.getSelectedModifiers(), instructions);
        }, error -> {
            LoadingDialog.dismiss();
            if (error != null) {
                AppUtils.showError(ProductActivity.this, error);
                return;
            }
            // The cart-add event is tracked only after the basket change succeeded, with fromMenu
            // as passed to launch.
            AnalyticsTracker.getInstance().trackCartAdd(product, quantity, fromMenu);
            setResult(RESULT_OK);
            finish();
        });
    }

    void findStoreBtnClicked() {
        // With no store chosen yet, this starts the ordering flow instead of adding the product.
        AppUtils.startOrder(this);
    }
}

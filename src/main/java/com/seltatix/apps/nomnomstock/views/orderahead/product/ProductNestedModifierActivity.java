/*
 * Screen for choosing the sub-options of one modifier, which ProductModifiersLayout opens when the
 * modifier has its own categories. start puts the parent modifier id, its category id and the
 * product into the intent. onCreate reads them back in a background task and resolves the category
 * and modifier from ProductManager's categories. Only after that does it apply defaults and fill
 * the embedded ProductModifiersLayout with the modifier's categories. Pressing add checks the
 * mandatory categories, marks the parent modifier as selected and returns RESULT_OK with the
 * category id; deeper modifiers open another instance of this screen, whose result comes back
 * through onActivityResult.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Services.ProductManager;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProductNestedModifierActivity extends BaseActivity {
    /**
     * Static, so every instance shares it: start sets it, and onDestroy clears it only when the
     * activity is finishing, not when it is recreated.
     */
    static Activity sourceActivity;

    @BindView(R.id.productModifiersLayout)
    ProductModifiersLayout productModifiersLayout;
    @BindView(R.id.addOrUpdateProductButton)
    Button addOrUpdateProductButton;

    Product product;
    ProductModifier parentModifier;
    ProductModifierCategory parentCategory;

    /**
     * Does nothing for a null or finishing activity or a null modifier. Only ids travel for the
     * modifier and category, so the new screen must look them up again, while the product is
     * wrapped with Parceler. code becomes the request code the caller receives in
     * onActivityResult.
     */
    public static void start(Activity activity, ProductModifier modifier, long categoryId, Product product, int code) {
        if (activity == null || activity.isFinishing() || modifier == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putLong("NestedModifier.parent_modifier", modifier.modifierId);
        bundle.putLong("NestedModifier.parent_category_id", categoryId);
        bundle.putParcelable("NestedModifier.product", Parcels.wrap(product));
        sourceActivity = activity;
        ActivityNavigator.startForResult(activity, ProductNestedModifierActivity.class, bundle, code);
    }

    @Override
    protected boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_nested_modifier);
        ButterKnife.bind(this);
        loadModifierData();
    }

    /**
     * The extras are read and the lookups run inside AsyncTasks.execute, and the completion
     * callback then decides what the UI does. The exception passed to the callback is not read:
     * anything that left parentCategory or parentModifier null closes the screen.
     */
    private void loadModifierData() {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                Bundle extras = getIntent().getExtras();
                product = (Product) Parcels.unwrap(extras.getParcelable("NestedModifier.product"));
                parentCategory = findCategoryById(extras.getLong("NestedModifier.parent_category_id"));
                long modifierId = extras.getLong("NestedModifier.parent_modifier");
                parentModifier = parentCategory.findModifierById(modifierId);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                if (parentCategory == null || parentModifier == null)
                    // can't run this activity without parentCategory and parentModifier
                    finish();
                else
                    setupModifierLayout();
            }
        });
    }

    /**
     * Needs product to be unwrapped already, because the categories are fetched for it. If
     * ProductManager throws, AppUtils.findCategory searches an empty list instead.
     */
    private ProductModifierCategory findCategoryById(long categoryId) {
        List<ProductModifierCategory> storeCategories = new ArrayList<>();
        try {
            storeCategories = ProductManager.getInstance().getModifierCategories(product);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AppUtils.findCategory(categoryId, storeCategories);
    }

    private void setupModifierLayout() {
        // setup runs before refreshLayout because setModifierCategories needs the activity for its
        // LinearLayoutManager, and passing true marks the layout as nested.
        productModifiersLayout.setup(this, product, true);

        if (parentModifier != null && parentCategory != null) {
            setToolbarTitle(parentModifier.name);
            refreshLayout();

        }
    }

    /**
     * Shows every category of the parent modifier, including the size categories that
     * getFilteredCategories leaves out.
     */
    public void populateLayout() {
        productModifiersLayout.setModifierCategories(parentModifier.modifierCategories);
        productModifiersLayout.requestFocus();
    }

    /**
     * Defaults go only to the filtered, non-size categories, and they are applied before the list
     * is built so that the first draw already shows them.
     */
    private void refreshLayout() {
        List<ProductModifierCategory> filteredCategories = getFilteredCategories();

        selectDefaults(filteredCategories);
        populateLayout();
        addOrUpdateProductButton.setActivated(true);
    }

    // leaves out the size categories
    public List<ProductModifierCategory> getFilteredCategories() {
        // The lower-cased category name is compared with the productModifierSize string exactly as
        // given, so that string must be lower case to match. For example, if it reads "size", a
        // category named "Drink Size" is dropped. toBlocking runs the chain on the calling thread.
        if (parentModifier.modifierCategories != null) {
            List<ProductModifierCategory> categories = Observable.from(parentModifier.modifierCategories)
                    .filter(new Func1<ProductModifierCategory, Boolean>() {
                        @Override
                        public Boolean call(ProductModifierCategory c) {
                            return !c.name.toLowerCase().contains(getString(R.string.productModifierSize));
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<ProductModifierCategory>());
            return categories;
        }
        return new ArrayList<>();
    }

    @OnClick(R.id.addOrUpdateProductButton)
    void addOrUpdateProductButtonPressed() {

        // If the parent modifier has no sub-categories, pressing the button does nothing.
        if (parentModifier.modifierCategories == null)
            return;

        // validateMandatory(true) keeps the unmet mandatory categories, and populateLayout then
        // rebuilds the adapter after the alert is shown.
        if (productModifiersLayout.hasCategories() && !productModifiersLayout.validateMandatory(true)) {
            AlertUtils.showAlert(this,
                    getString(R.string.productMandatoryItemsPrompt));
            populateLayout();
            return;
        }

        boolean hasSelection = false;
        for (ProductModifierCategory category : parentModifier.modifierCategories) {
            hasSelection = category.getSelectedModifierCount() > 0;
            if (hasSelection)
                break;
        }
        // The parent modifier is added to its category only when it is missing, so editing an
        // already selected modifier keeps it selected.
        if (parentCategory != null && parentCategory.getSelectedModifierWithId(parentModifier.modifierId) == null)
            parentCategory.updateSelectedModifier(parentModifier);

        Intent intent = new Intent();
        // Only the category id goes back, and the caller looks that category up again by id to
        // pick up the changes.
        intent.putExtra("NestedModifier.parent_category_id", parentCategory.modifierCategoryId);
        setResult(Activity.RESULT_OK, intent);
        // this covers OK, Add pressed
        AnalyticsTracker.Companion.getInstance().trackNestedModifier(product, parentCategory, true);
        this.finish();
    }

    /**
     * Categories the user has already customized keep their selections, and every other one gets
     * defaults through selectDefaultModifiersTopDown.
     */
    protected void selectDefaults(List<ProductModifierCategory> filteredCategories) {
        for (ProductModifierCategory category : filteredCategories)
            if (!category.isCustomized())
                category.selectDefaultModifiersTopDown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes used by ProductModifiersLayout.selectModifier, new pick and edit, are
        // handled alike. On RESULT_OK the returned id is looked up again through ProductManager,
        // and each of the parent modifier's categories that equals the result copies its
        // selections. The list is refreshed even when the result is not OK.
        if (requestCode == 8072 ||
                requestCode == 8073) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                long categoryId = extras.getLong("NestedModifier.parent_category_id");
                ProductModifierCategory updatedCategory = findCategoryById(categoryId);
                addOrUpdateProductButton.requestFocus();
                // clear and replace possible updated selected modifiers
                for (ProductModifierCategory category : parentModifier.modifierCategories){
                    if (updatedCategory.equals(category)) {
                        category.updateSelections(updatedCategory);
                    }
                }
            }
            productModifiersLayout.refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing())
            sourceActivity = null;
        super.onDestroy();
    }

    /**
     * Back is tracked as a choice that was not accepted (false), whereas pressing add sends true.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.Companion.getInstance().trackNestedModifier(product, parentCategory, false);
        super.onBackPressed();
    }
}

/*
 * A RelativeLayout that lists a product's modifier categories in an inner RecyclerView and tracks
 * which modifiers the user has picked. The host calls setup first and then setModifierCategories,
 * which builds the ModifiersAdapter; refresh and every toggle or quantity change depend on that
 * adapter existing. Selections are stored in the ProductModifierCategory objects themselves, so
 * lookups such as findSelectedModifier and getSelectedModifiers walk the current categories.
 * Picking a modifier that has its own sub-categories opens ProductNestedModifierActivity instead
 * of toggling it. Toggling or setting a quantity redraws the list and broadcasts a
 * ModifiersUpdated event.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Events.EventBroadcaster;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;

import java.util.ArrayList;
import java.util.List;

public class ProductModifiersLayout extends RelativeLayout {
    protected Activity activity;
    /**
     * When true, isSinglePillModifier returns false for every modifier.
     */
    public boolean nested;

    ProductModifier selectedModifier;
    ProductModifierCategory selectedCategory;
    Product product;
    ModifiersAdapter adapter;

    /**
     * Starts empty so that hasCategories and the lookups work before setModifierCategories
     * replaces the list.
     */
    public List<ProductModifierCategory> categories = new ArrayList<>();
    /**
     * Filled by validateMandatory with the ids of mandatory categories that have no selection. The
     * contents are kept only when it is called with saveMandatory true, and the next call clears
     * them.
     */
    protected ArrayList<Long> mandatoryCategoryIds = new ArrayList<>();
    protected ArrayList<ProductModifierCategory> mandatoryCategories = new ArrayList<>();

    public ProductModifiersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Must run before setModifierCategories, which builds its LinearLayoutManager with activity.
     * It must also run before selectModifier, which starts activities and looks up views through
     * that activity.
     */
    protected void setup(Activity activity, Product product, boolean nested) {
        this.activity = activity;
        this.product = product;
        this.nested = nested;
    }


    /**
     * The list is stored by reference, so selections made through it show up for any caller
     * holding the same category objects. Disabling nested scrolling lets the enclosing scroll view
     * move the whole list instead of the recycler scrolling on its own.
     */
    public void setModifierCategories(List<ProductModifierCategory> modifierCategories) {
        this.categories = modifierCategories;

        adapter = new ModifiersAdapter(this, categories);
        // Searches only this layout's own children, so the inflated content must contain a view
        // with R.id.recyclerView.
        RecyclerView recyclerview = findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
    }

    // selectModifier is responsible for toggling selection
    public void selectModifier(ProductModifierCategory category, ProductModifier modifier) {

        // A modifier with sub-categories cannot be toggled here, so the choice is finished in
        // ProductNestedModifierActivity. The request code tells the host's onActivityResult
        // whether this is a new pick or an edit of a modifier that is already selected.
        if (modifier.modifierCategories != null && modifier.modifierCategories.size() > 0) {
            // requires additional selection, hand off to a different VC
            int requestCode;

            ProductModifierSelected editingSelectedModifier = findSelectedModifier(modifier.modifierId);
            boolean editing = (editingSelectedModifier != null);
            if (editing)
                requestCode = 8073; // trying to edit existing modifier
            else
                requestCode = 8072;  // go to a blank activity

            ProductNestedModifierActivity.start(activity, modifier, category.modifierCategoryId, product, requestCode);
        } else {
            // After a plain toggle, focus moves to the host activity's add/update button.
            toggleModifier(category, modifier);
            EventBroadcaster.broadcast(NomNomApplication.getInstance(), "ModifiersUpdated");
            View viewAddButton = activity.findViewById(R.id.addOrUpdateProductButton);
            viewAddButton.requestFocus();
        }
    }

    /**
     * Unlike toggleModifier, this adds the modifier only when the category does not already hold
     * it, so calling it on a selected modifier never unselects it. No refresh or event follows.
     */
    protected void setSelectedModifier(ProductModifierCategory category, ProductModifier modifier) {
        selectedModifier = modifier;
        selectedCategory = category;

        // make sure this modifier is part of selected modifiers
        if (category.getSelectedModifierWithId(modifier.modifierId) == null)
            category.updateSelectedModifier(modifier);
    }

    /**
     * Returns whatever updateSelectedModifier reports as a change, after redrawing the list and
     * announcing ModifiersUpdated.
     */
    protected boolean toggleModifier(ProductModifierCategory category, ProductModifier modifier) {

        boolean dataChanged = category.updateSelectedModifier(modifier);

        refresh();
        EventBroadcaster.broadcast(NomNomApplication.getInstance(), "ModifiersUpdated");
        return dataChanged;
    }

    /**
     * A positive quantity for an unselected modifier only selects it, so quantity 3 on an
     * unselected modifier adds it without passing the 3 on. Every other case, including zero for
     * an unselected modifier, goes to updateModifierQuantity.
     */
    public void setModifierQuantity(ProductModifierCategory category, ProductModifier modifier, int quantity) {

        if (category.getSelectedModifierWithId(modifier.modifierId) == null && quantity > 0)
            category.updateSelectedModifier(modifier);
        else
            category.updateModifierQuantity(modifier, quantity);
        refresh();
        EventBroadcaster.broadcast(NomNomApplication.getInstance(), "ModifiersUpdated");
    }

    public ProductModifierSelected findSelectedModifier(long modifierId) {
        ProductModifierSelected retVal = findSelectedModifierById(modifierId);
        return retVal;
    }

    /**
     * Scans every selected modifier in every category in list order and returns the first one
     * whose id matches, or null if none does.
     */
    private ProductModifierSelected findSelectedModifierById(long modifierId) {
        for (ProductModifierCategory category : categories)
            for (ProductModifierSelected selectedModifier : category.getAllSelectedModifiers())
                if (selectedModifier.productModifier.modifierId == modifierId)
                    return selectedModifier;
        return null;
    }

    public boolean hasCategories() {
        return !categories.isEmpty();
    }

    /**
     * Clears both lists, then records each mandatory category none of whose modifiers is selected
     * anywhere in the layout, and returns true when no such category exists. For example, with A
     * mandatory and nothing picked and B optional, the result is false, and with saveMandatory
     * true mandatoryCategoryIds holds A's id. With saveMandatory false the lists are emptied
     * again, so only the boolean remains.
     */
    public boolean validateMandatory(boolean saveMandatory) {
        mandatoryCategoryIds.clear();
        mandatoryCategories.clear();

        for (int i = 0, n = categories.size(); i < n; i++) {
            ProductModifierCategory category = categories.get(i);
            if (category.isMandatory) {
                boolean hasSelectedModifier = false;
                List<ProductModifier> modifiers = category.modifiers;
                for (int j = 0, m = modifiers.size(); j < m; j++)
                    if (findSelectedModifier(modifiers.get(j).modifierId) != null) {
                        hasSelectedModifier = true;
                        break;
                    }
                if (!hasSelectedModifier) {
                    mandatoryCategoryIds.add(category.modifierCategoryId);
                    mandatoryCategories.add(category);
                }
            }
        }

        boolean valid = mandatoryCategoryIds.isEmpty();

        if (!saveMandatory) {
            mandatoryCategoryIds.clear();
            mandatoryCategories.clear();
        }

        return valid;
    }

    /**
     * Builds a new list on each call, joining each category's getSelectedModifiers in category
     * order.
     */
    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> selections = new ArrayList<>();
        for (ProductModifierCategory category : categories)
            selections.addAll(category.getSelectedModifiers());
        return selections;
    }

    /**
     * Requires setModifierCategories to have run first, because adapter is null until then.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only outside a nested screen, when the modifier has exactly one sub-category,
     * that category uses the pill layout, and none of its modifiers has further sub-categories.
     * For example, one pill category of plain options gives true, while two categories or nested
     * set to true give false.
     */
    public boolean isSinglePillModifier(ProductModifier modifier) {
        if (!nested)
            if (modifier != null && modifier.modifierCategories != null && modifier.modifierCategories.size() == 1) {
                ProductModifierCategory pmc = modifier.modifierCategories.get(0);

                if (isPillLayout(pmc) && !hasNestedModifiers(pmc.modifiers))
                    return true;
            }
        return false;
    }

    private boolean hasNestedModifiers(List<ProductModifier> modifiers) {
        if (modifiers == null)
            return false;

        for (ProductModifier pm : modifiers)
            if (pm.modifierCategories != null && pm.modifierCategories.size() > 0)
                return true;
        return false;
    }

    /**
     * A category counts as pill only when a metadata entry has key "layout" and value "pill". A
     * category with a null or empty modifiers list is never treated as pill.
     */
    public boolean isPillLayout(ProductModifierCategory category) {
        List<ProductMetaData> metaDataList = category.metaDataList;
        if (metaDataList != null && category.modifiers != null && !category.modifiers.isEmpty())
            for (ProductMetaData metaData : metaDataList)
                if (metaData.key.equals("layout") && metaData.val.equals("pill"))
                    return true;
        return false;
    }
}

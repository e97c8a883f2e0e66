// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A group of modifiers of a product. */
@Parcel
public class ProductModifierCategory {
    public long modifierCategoryId = 0;
    public String name;
    public boolean isMandatory = false;
    public int minSelects = 0;
    public int maxSelects = 1;
    public List<ProductMetaData> metaDataList = new ArrayList<>();
    public List<ProductModifier> modifiers = new ArrayList<>();
    public List<ProductModifierSelected> selected = new ArrayList<>();

    public ProductModifierCategory() {
    }

    public long getModifierCategoryId() {
        return modifierCategoryId;
    }

    public void setModifierCategoryId(long modifierCategoryId) {
        this.modifierCategoryId = modifierCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getMinSelects() {
        return minSelects;
    }

    public void setMinSelects(int minSelects) {
        this.minSelects = minSelects;
    }

    public int getMaxSelects() {
        return maxSelects;
    }

    public void setMaxSelects(int maxSelects) {
        this.maxSelects = maxSelects;
    }

    public List<ProductMetaData> getMetaDataList() {
        return metaDataList;
    }

    public void setMetaDataList(List<ProductMetaData> metaDataList) {
        this.metaDataList = metaDataList;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public List<ProductModifierSelected> getSelected() {
        return selected;
    }

    public void setSelected(List<ProductModifierSelected> selected) {
        this.selected = selected;
    }

    public boolean equals(ProductModifierCategory other) {
        return other != null && other.modifierCategoryId == modifierCategoryId;
    }

    public ProductModifier findModifierById(long id) {
        for (ProductModifier m : modifiers) {
            if (m.modifierId == id) {
                return m;
            }
        }
        return null;
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selected;
    }

    public ProductModifierSelected getSelectedModifierWithId(long id) {
        for (ProductModifierSelected s : selected) {
            if (s.productModifier != null && s.productModifier.modifierId == id) {
                return s;
            }
        }
        return null;
    }

    public int getSelectedModifierCount() {
        return selected.size();
    }

    /** The selections of this group and of the groups under each selected modifier. */
    public List<ProductModifierSelected> getAllSelectedModifiers() {
        List<ProductModifierSelected> all = new ArrayList<>();
        for (ProductModifierSelected s : selected) {
            all.add(s);
            for (ProductModifierCategory c : s.productModifier.modifierCategories) {
                all.addAll(c.getAllSelectedModifiers());
            }
        }
        return all;
    }

    public List<ProductModifierSelected> getDefaultModifiers() {
        List<ProductModifierSelected> list = new ArrayList<>();
        for (ProductModifier m : modifiers) {
            if (m.isDefault) {
                list.add(new ProductModifierSelected(m, 1));
            }
        }
        return list;
    }

    /** True when something is chosen and it differs from the defaults; nothing chosen yet is no customization. */
    public boolean isCustomized() {
        if (selected.isEmpty()) {
            return false;
        }
        List<ProductModifierSelected> defaults = getDefaultModifiers();
        if (defaults.size() != selected.size()) {
            return true;
        }
        for (ProductModifierSelected d : defaults) {
            if (getSelectedModifierWithId(d.productModifier.modifierId) == null) {
                return true;
            }
        }
        return false;
    }

    /** Selects the defaults of this group; true when anything was selected. */
    public boolean selectDefaultModifiers() {
        if (!selected.isEmpty()) {
            return false;
        }
        selected.addAll(getDefaultModifiers());
        return !selected.isEmpty();
    }

    /** Selects the defaults here and then in the groups under each selected modifier. */
    public void selectDefaultModifiersTopDown() {
        selectDefaultModifiers();
        for (ProductModifierSelected s : selected) {
            for (ProductModifierCategory c : s.productModifier.modifierCategories) {
                c.selectDefaultModifiersTopDown();
            }
        }
    }

    public void updateModifierQuantity(ProductModifier modifier, int quantity) {
        ProductModifierSelected s = getSelectedModifierWithId(modifier.modifierId);
        if (quantity <= 0) {
            if (s != null) {
                selected.remove(s);
            }
        } else if (s == null) {
            selected.add(new ProductModifierSelected(modifier, quantity));
        } else {
            s.quantity = quantity;
        }
    }

    /** Toggles a modifier: single-choice groups swap, others add or remove. True when selected now. */
    public boolean updateSelectedModifier(ProductModifier modifier) {
        ProductModifierSelected s = getSelectedModifierWithId(modifier.modifierId);
        if (s != null) {
            if (isMandatory && maxSelects <= 1) {
                return true;
            }
            selected.remove(s);
            return false;
        }
        if (maxSelects <= 1) {
            selected.clear();
        } else if (selected.size() >= maxSelects) {
            return false;
        }
        selected.add(new ProductModifierSelected(modifier, 1));
        return true;
    }

    public void updateSelections(ProductModifierCategory other) {
        if (other != null && equals(other)) {
            selected = new ArrayList<>(other.selected);
        }
    }
}

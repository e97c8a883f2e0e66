// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A choice inside a modifier group; it may hold groups of its own. */
@Parcel
public class ProductModifier {
    public long modifierId = 0;
    public String name;
    public double cost = 0;
    public boolean isDefault = false;
    public List<ProductModifierCategory> modifierCategories = new ArrayList<>();

    public ProductModifier() {
    }

    public long getModifierId() {
        return modifierId;
    }

    public void setModifierId(long modifierId) {
        this.modifierId = modifierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public List<ProductModifierCategory> getModifierCategories() {
        return modifierCategories;
    }

    public void setModifierCategories(List<ProductModifierCategory> modifierCategories) {
        this.modifierCategories = modifierCategories;
    }
}

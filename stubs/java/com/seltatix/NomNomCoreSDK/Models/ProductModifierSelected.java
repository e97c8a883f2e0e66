// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A chosen modifier with its quantity. */
@Parcel
public class ProductModifierSelected {
    public ProductModifier productModifier;
    public int quantity = 1;

    public ProductModifierSelected() {
    }

    public ProductModifier getProductModifier() {
        return productModifier;
    }

    public void setProductModifier(ProductModifier productModifier) {
        this.productModifier = productModifier;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/** The menu of the chosen store and the modifier groups of its products. */
public class ProductManager {
    private static final ProductManager INSTANCE = new ProductManager();

    protected ProductManager() {
    }

    public static ProductManager getInstance() {
        return INSTANCE;
    }

    public void setStore(Store store) {
        Ordering.menuStore = store;
    }

    public List<ProductCategory> getCategories(Store store) throws NomNomException {
        return Ordering.menu(store, true);
    }

    /** The product of a basket line, from the menu loaded before; null when it is not loaded. */
    public Product getCachedProduct(long productId) {
        return Ordering.cachedProduct(productId);
    }

    public List<Product> getProducts(Store store) throws NomNomException {
        return Ordering.products(store);
    }

    public List<ProductModifierCategory> getModifiers(Product product) throws NomNomException {
        return Ordering.modifiers(product);
    }

    public List<ProductModifierCategory> getModifierCategories(Product product) throws NomNomException {
        return Ordering.modifiers(product);
    }

    public void saveModifiers(List<ProductModifierCategory> categories) {
        Ordering.saveModifiers(categories);
    }
}

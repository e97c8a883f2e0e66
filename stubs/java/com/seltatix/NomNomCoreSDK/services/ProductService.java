// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.services;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import java.util.List;

/** Menu products of a store. */
public class ProductService {
    private static final ProductService INSTANCE = new ProductService();

    protected ProductService() {
    }

    public static ProductService getInstance() {
        return INSTANCE;
    }

    public List<Product> getProducts(Store store) throws NomNomException {
        return Ordering.products(store);
    }

    public List<Product> searchProducts(String text, Store store) throws NomNomException {
        return Ordering.search(text, store);
    }
}

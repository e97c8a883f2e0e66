// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A menu category with its products. */
@Parcel
public class ProductCategory {
    public long id = 0;
    public String name;
    public List<Product> products = new ArrayList<>();

    public ProductCategory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /** Groups categories by the name before a "|" in their names, keeping menu order. */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> categories) {
        LinkedHashMap<String, List<ProductCategory>> result = new LinkedHashMap<>();
        if (categories == null) {
            return result;
        }
        for (ProductCategory c : categories) {
            String n = c.name == null ? "" : c.name;
            int bar = n.indexOf('|');
            String key = bar >= 0 ? n.substring(0, bar).trim() : n;
            List<ProductCategory> list = result.get(key);
            if (list == null) {
                list = new ArrayList<>();
                result.put(key, list);
            }
            list.add(c);
        }
        return result;
    }
}

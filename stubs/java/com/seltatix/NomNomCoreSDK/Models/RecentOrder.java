// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A placed order. */
@Parcel
public class RecentOrder {
    public String id;
    public String status;
    public String deliveryMode;
    public String timePlaced;
    public double total = 0;
    public Store store;
    public List<OrderProduct> orderProducts = new ArrayList<>();
    public List<BasketCustomField> customFields = new ArrayList<>();

    public RecentOrder() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public List<BasketCustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<BasketCustomField> customFields) {
        this.customFields = customFields;
    }

    /** True when a required field of the order is still empty; the mode is the order type's value. */
    public boolean isRequiredCustomFieldEmpty(Object deliveryMode) {
        if (customFields == null) {
            return false;
        }
        for (BasketCustomField f : customFields) {
            if (f.required && (f.value == null || f.value.isEmpty())) {
                return true;
            }
        }
        return false;
    }
}

package com.seltatix.apps.nomnomstock.managers;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The deals of one load: the member's deals, all items for the detail pager, and the store the
 * deals were loaded for.
 */
public class DealData {
    private final List<DealItem> deals;
    private final List<DealItem> items;
    private final Store store;

    public DealData(List<DealItem> deals, List<DealItem> items, Store store) {
        this.deals = deals == null ? new ArrayList<>() : deals;
        this.items = items == null ? new ArrayList<>() : items;
        this.store = store;
    }

    public List<DealItem> getDeals() {
        return deals;
    }

    public List<DealItem> getItems() {
        return items;
    }

    public List<DealItem> getDealItems() {
        return items;
    }

    public Store getStore() {
        return store;
    }
}

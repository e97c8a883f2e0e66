package com.seltatix.apps.nomnomstock.views.store;

import android.os.Bundle;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;

/**
 * Base for store screens that read their mode from fragment arguments. Every reader falls back to
 * a default when there are no arguments.
 */
public abstract class BaseStoreFragment extends BaseDashboardFragment {

    public Store selectedStore;

    @Override
    public boolean shouldShowDrawer() {
        // The drawer is hidden whenever a known store flow was passed in.
        return !showForAccessibility();
    }

    /**
     * True when a known store flow was passed in the arguments.
     */
    public boolean showForAccessibility() {
        return updateDashboardNav() != StoreFlow.Unknown;
    }

    /**
     * Reads the store flow from the arguments, Unknown when missing.
     */
    public StoreFlow updateDashboardNav() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of -1 maps to Unknown, the same result as a missing bundle.
            return StoreFlow.fromValue(bundle.getInt("StoreFlow", -1));
        }
        return StoreFlow.Unknown;
    }

    /**
     * Reads the order type from the arguments, Unknown when missing.
     */
    public DeliveryMode updateNavigationIcon() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            return DeliveryMode.fromValue(bundle.getString("orderType"));
        }
        return DeliveryMode.Unknown;
    }

    /**
     * Whether only deal stores should be selectable.
     */
    public boolean updateToolbar() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false.
            return bundle.getBoolean("SelectDealStores");
        }
        return false;
    }

    /**
     * Whether the screen was opened read-only.
     */
    public boolean updateBottomNavigation() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("isReadOnly");
        }
        return false;
    }

    /**
     * This does nothing here, and subclasses override it.
     */
    public void setSelectedStore(Store store) {
    }

    /** A store was picked on this screen: it becomes the selected store. */
    public void onStoreSelected(Store store) {
        selectedStore = store;
        setSelectedStore(store);
    }

    /** The layout that screen readers skip while another screen covers this one. */
    public View getRootLayout() {
        return getView();
    }

    @Override
    public View getDashboardRoot() {
        return getView();
    }

    /** The name of the store this screen shows; empty when it shows none. */
    public String getStoreName() {
        return selectedStore == null || selectedStore.getName() == null ? "" : selectedStore.getName();
    }

    /** The message shown when no store is listed. */
    public String getEmptyMessage() {
        return "";
    }

    /** A store screen's own Back step; true when it handled the press. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        return onBackPressed() || super.handleBackPressed();
    }

    public enum StoreFlow {
        Deals(0),
        OrderAhead(1),
        Unknown(-1);

        /**
         * This is the int stored under the "StoreFlow" argument, for example 0 for Deals.
         */
        public int value;

        StoreFlow(final int value) {
            this.value = value;
        }

        /**
         * Any int that matches no flow, for example 5, gives Unknown.
         */
        public static StoreFlow fromValue(final int value) {
            for (final StoreFlow storeFlow : StoreFlow.values()) {
                if (value == storeFlow.value) {
                    return storeFlow;
                }
            }
            return Unknown;
        }
    }

}

package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;

/**
 * Base of the store screens: reads the flow, order type and deal-store choice from the
 * arguments (through BaseStoreFragment) and answers the hooks the store screens override.
 */
public abstract class StoreSelectionBaseFragment extends BaseStoreFragment {

    @Override
    public View getDashboardRoot() {
        return rootView;
    }

    public StoreFlow getStoreFlow() {
        return updateDashboardNav();
    }

    public StoreFlow getOrderNavigator() {
        return getStoreFlow();
    }

    /** The order type from the arguments, as the Enums spelling of DeliveryMode. */
    public DeliveryMode getDeliveryMode() {
        Enum<?> mode = updateNavigationIcon();
        return mode == null ? DeliveryMode.Unknown : DeliveryMode.valueOf(mode.name());
    }

    public boolean isSelectDealStores() {
        return updateToolbar();
    }

    public boolean isDealStoreSelection() {
        return isSelectDealStores();
    }

    public boolean isMenuFlow() {
        return getStoreFlow() == StoreFlow.OrderAhead;
    }

    public boolean isOrderAheadFlow() {
        return getStoreFlow() == StoreFlow.OrderAhead;
    }

    public boolean isReadOnly() {
        return updateBottomNavigation();
    }

    /** True when the screen was opened to pick a store for a flow. */
    protected boolean isSelectionFlow() {
        return showForAccessibility();
    }

    public boolean getOrderTypeFlag() {
        return isSelectionFlow();
    }

    public boolean isCurrentlyVisible() {
        return isFragmentVisible();
    }

    /** The ordering time shown in the header; none by default. */
    public String getTimeText() {
        return null;
    }

    public void refreshStoreView() {
        refreshDashboard();
    }

    public void refreshResults() {
        refreshDashboard();
    }

    public void onVisibilityChanged() {
    }

    public View getRootLayout() {
        return rootView;
    }

    public View getContentView() {
        return rootView;
    }

    public String getTitleText() {
        return getTitle();
    }

    public int getFlowType() {
        return getStoreFlow().value;
    }

    public int getViewType() {
        return 0;
    }

    protected String getAccessibilityLabel() {
        return getTitleText();
    }

    protected boolean isHeaderHidden() {
        return false;
    }

    public void setScreenReaderVisible(boolean visible) {
        if (rootView != null) {
            rootView.setImportantForAccessibility(visible ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    public void StoreItemViewHolderOnClick(Store store) {
        onStoreSelected(store);
    }

    public void onStoreSelected(Store store) {
        selectedStore = store;
        setSelectedStore(store);
    }

    public void onMarkerStoreSelected(Store store) {
        onStoreSelected(store);
    }

    public String getEmptyMessage() {
        return "";
    }

    public View getSearchParentView() {
        return rootView;
    }
}

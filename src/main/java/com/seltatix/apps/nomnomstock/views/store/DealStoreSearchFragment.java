/*
 * Store search preset for deals. The factory sets the Deals flow, an Unknown order type and
 * SelectDealStores. Once the view exists, it toggles the MobileDeals amenity filter and refreshes
 * the filter display.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.os.Bundle;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.enums.StoreAmenity;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;

public class DealStoreSearchFragment extends StoreSearchFragment {

    /**
     * BaseStoreFragment reads these arguments: updateDashboardNav gives Deals, so
     * showForAccessibility is true and the drawer is hidden, and updateToolbar gives true.
     */
    public static DealStoreSearchFragment isFromSupportedLocation() {
        DealStoreSearchFragment storeSearchFragment = new DealStoreSearchFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("StoreFlow", BaseStoreFragment.StoreFlow.Deals.value);
        bundle.putString("orderType", DeliveryMode.Unknown.value);
        bundle.putBoolean("SelectDealStores", true);
        storeSearchFragment.setArguments(bundle);
        return storeSearchFragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toggleAmenityFilter(StoreAmenity.MobileDeals);
        // The refresh follows the toggle, so the filter list shows the MobileDeals change.
        refreshSelectedFilters();
    }
}

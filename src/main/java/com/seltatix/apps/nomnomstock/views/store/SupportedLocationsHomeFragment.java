/*
 * A StoreHomeFragment variant that hides the tab container, shows an activated continue button
 * with sign-up text, and opens a supported-location search as a child fragment each time a
 * location refresh is scheduled. Tab setup and continue presses do nothing here, and the list uses
 * a ProductViewHolder created with the nearby stores and true.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.store.storesearch.SupportedLocationStoreSearchFragment;

import java.util.List;

public class SupportedLocationsHomeFragment extends StoreHomeFragment {

    @BindView(R.id.tabLayoutContainer)
    RelativeLayout tabLayoutContainer;

    @Override
    protected void scheduleLocationRefresh() {
        super.scheduleLocationRefresh();
        tabLayoutContainer.setVisibility(View.GONE);
        continueBtn.setText(getString(R.string.continue_signup_btn));
        continueBtn.setActivated(true);
        continueBtn.setVisibility(View.VISIBLE);
        // Each call replaces the child container and pushes a named back-stack entry, so repeated
        // refreshes add repeated entries.
        openStoreSearch();
    }

    @Override
    protected void configureTabs() {
    }

    @Override
    protected void createAdapter() {
        adapter = new ProductViewHolder(this, nearbyStores, true);
    }

    @Override
    protected void addStoreMarkers(List<Store> stores) {
        super.addStoreMarkers(stores);
    }

    @Override
    protected void continuePressed() {
    }

    private boolean observeViewModel() {
        // getArguments() must be non-null; a missing "isFacebook" key reads as false.
        return getArguments().getBoolean("isFacebook", false);
    }

    @Override
    public void openStoreSearch() {
        SupportedLocationStoreSearchFragment storeSearch = SupportedLocationStoreSearchFragment.newInstance(observeViewModel());
        getChildFragmentManager().beginTransaction().replace(R.id.container, storeSearch).addToBackStack("SupportedLocationStoreSearchFragment").commit();
    }

}

/*
 * Store home variant for picking a store for mobile deals. It hides the tabs and relabels the
 * continue button. It lists nearby stores with the available ones first, and picks the first
 * available one if it supports mobile deals. When every nearby store is unavailable, it shows an
 * instruction text. Continue hands the chosen store to DealStoreSelectorActivity. Picking a store
 * without deals opens an error dialog, and confirming it opens the deal-filtered search.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.services.StoreManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealStoreSelectErrorDialog;

import java.util.ArrayList;
import java.util.List;

public class DealStoreHomeFragment extends StoreHomeFragment implements DealStoreSelectErrorDialog.StoreSelectListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which inflates the continue button and tab layout changed
        // here.
        observeViewModel();
        return view;
    }

    private void observeViewModel() {
        continueBtn.setText(R.string.choose_location);
        tabLayout.setVisibility(View.GONE);
    }


    @Override
    @OnClick(R.id.continueBtn)
    protected void continuePressed() {
        // With no store selected, the press does nothing.
        if (selectedStore != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            openSelectorActivity(activity);
        }
    }

    private void openSelectorActivity(final FragmentActivity activity) {
        // Only DealStoreSelectorActivity can receive the store; under any other host the press is
        // ignored.
        if (activity == null || !(activity instanceof DealStoreSelectorActivity)) {
            return;
        }
        ((DealStoreSelectorActivity) activity).returnSelectedStore(selectedStore);
    }

    @Override
    protected List<Store> getNearbyStores() {
        // searchRadius is a static field, so this value stays set for later StoreManager searches
        // too.
        StoreManager.searchRadius = 50;
        final List<Store> supportedStores = new ArrayList<>();
        final List<Store> nonSupportedStores = new ArrayList<>();
        final List<Store> stores = super.getNearbyStores();
        // Splits stores and keeps the order within each group; for example, [A unavailable, B, C
        // unavailable, D] becomes [B, D, A, C].
        for (final Store store : stores) {

            if (AppUtils.isStoreUnavailable(store)) {
                nonSupportedStores.add(store);
            } else {
                supportedStores.add(store);
            }
        }
        // Changes the list returned by super in place, so that list must be mutable.
        stores.clear();
        stores.addAll(supportedStores);
        stores.addAll(nonSupportedStores);
        if (!supportedStores.isEmpty()) {
            // Only the first available store is checked; if it lacks mobile deals, nothing is
            // preselected.
            if (AppUtils.isMobileDealSupported(supportedStores.get(0))) {
                selectedStore = supportedStores.get(0);
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(final Exception exception) {
                        // Activating the button marks the preselected store as ready to continue.
                        continueBtn.setActivated(true);
                    }
                });
            }
        } else {
            // Reached only when no store is available; the check inside also needs at least one
            // unavailable store, so an empty result hides the text.
            showInstructionText(supportedStores, nonSupportedStores);
        }
        return stores;
    }

    private void showInstructionText(final List<Store> supportedStores, final List<Store> nonSupportedStores) {
        AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                if (!nonSupportedStores.isEmpty() && supportedStores.isEmpty()) {
                    topScreenInstructionText.setVisibility(View.VISIBLE);
                } else {
                    topScreenInstructionText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setSelectedStore(final Store store) {
        // A null store, or one without mobile deals, opens the error dialog instead of reaching
        // the parent's selection.
        if (store != null && AppUtils.isMobileDealSupported(store)) {
            super.setSelectedStore(store);
        } else {
            final DealStoreSelectErrorDialog errorDialog = new DealStoreSelectErrorDialog();
            errorDialog.show(getChildFragmentManager(), "DealStoreSelectErrorDialog");
        }

    }

    @Override
    public void openStoreSearch() {
        DealStoreSearchFragment fragment = DealStoreSearchFragment.isFromSupportedLocation();
        // Added to the back stack, so Back returns to this list.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("StoreSearchActivity").commit();
    }


    @Override
    protected List<Store> getRecentStores() throws Exception {
        // Recent and favourite stores are left empty, so only nearby stores are offered.
        return new ArrayList<>();
    }

    @Override
    protected List<Store> getFavoriteStores() throws Exception {
        return new ArrayList<>();
    }

    @Override
    public void onStoreSelectConfirmed() {
        // Confirming the error dialog sends the user to the search filtered for deal stores.
        openStoreSearch();
    }
}

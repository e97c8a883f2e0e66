/*
 * Shows the parent search fragment's visible stores as a list and keeps it in step with store
 * broadcasts. A tapped store goes either to a basket-transfer confirmation, the order type screen,
 * or a detail screen. onCreateView builds everything once, in this order: it binds views, creates
 * the adapter over the shared stores list, registers the receiver, obtains a StoreOrderNavigator
 * and subscribes to its three LiveData streams, then fills the list. A row tap records
 * selectedStore before asking the navigator to select the store, because the observers that
 * receive the result read selectedStore. The receiver is unregistered in onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.constants.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.more.Resource;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderAheadSession;
import com.seltatix.apps.nomnomstock.views.orderahead.order.SelectOrderTypeActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator;
import com.seltatix.apps.nomnomstock.views.store.components.EmptyStateView;
import com.seltatix.apps.nomnomstock.views.store.components.StoreDetailBinder;
import com.seltatix.apps.nomnomstock.views.store.storedetail.StoreAlternativeDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreListMapSearchFragment extends BaseStoreSearchFragment implements StoreDetailBinder.OnStoreClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Created in setupEmptyView and reused by updateEmptyState to change the empty message and
     * icon.
     */
    EmptyStateView emptyStateView;
    StoreOrderNavigator presenter;
    StoreListAdapter adapter;
    /**
     * Backing list shared with the adapter; refreshStores clears and refills this same instance
     * rather than replacing it, so the adapter always reads current data.
     */
    List<Store> stores = new ArrayList<>();

    // Reloads the list when a store search completes; otherwise just redraws the rows.
    BroadcastReceiver storeUpdateReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored when isFragmentActive() is false, or before an adapter
            // exists, since setupRecyclerView returns early without an activity or a parent.
            if (!isFragmentActive() || adapter == null)
                return;
            boolean isSearchFinished = BroadcastHelper.hasAction(intent, getString(R.string.broadcastStoreSearchComplete));
            if (isSearchFinished) {
                refreshStores();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Packs the choices into the argument bundle under string keys; the enums are stored by their
     * value fields, an int and a String, and isFromBeaconService is stored under the key
     * isReadOnly.
     */
    public static StoreListMapSearchFragment newInstance(BaseStoreFragment.StoreFlow storeFlow,
                                                         DeliveryMode deliveryMode,
                                                         boolean isSelectDealStoresFlow,
                                                         boolean isFromSupportedLocation,
                                                         boolean isFromBeaconService){
        StoreListMapSearchFragment fragment = new StoreListMapSearchFragment();
        Bundle args = new Bundle();
        args.putInt("StoreFlow", storeFlow.value);
        args.putString("orderType", deliveryMode.value);
        args.putBoolean("isReadOnly", isFromBeaconService);
        args.putBoolean("SelectDealStores", isSelectDealStoresFlow);
        args.putBoolean("isFromSupportedLoc", isFromSupportedLocation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the fragment was created through newInstance, since getArguments() returns null when
     * no arguments were set.
     */
    private boolean isFromSupportedLocation() {
        return getArguments().getBoolean("isFromSupportedLoc");
    }

    // ----------------------------------------------------
    // region Fragment overrides
    // ----------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreations, so binding, receiver registration and
        // observers are set up only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_list_search, container, false);
            ButterKnife.bind(this, rootView);

            // The adapter must exist before refreshStores runs at the end, because refreshStores
            // calls adapter.notifyDataSetChanged() without a null check.
            setupRecyclerView();
            // Must precede refreshStores, whose updateEmptyState call writes to emptyStateView.
            setupEmptyView();
            registerStoreReceivers();
            // Each page has its own navigator: the other page's observers read their own selectedStore.
            presenter = new androidx.lifecycle.ViewModelProvider(this).get(StoreOrderNavigator.class);
            // Subscribes only after presenter is assigned on the line above.
            observeViewModels();

            // Final step in creating the view is filling the store list.
            refreshStores();
        }

        return rootView;
    }

    /**
     * Observers are bound to this fragment's lifecycle, so LiveData stops delivering to them once
     * it is destroyed.
     */
    private void observeViewModels() {
        presenter.getOrderStoreChange().observe(this, this::onSelectedStoreChanged);
        presenter.getStoreResult().observe(this, this::onStoreResultChanged);
        presenter.getStoreSelection().observe(this, this::announceStoreSelected);
    }

    /**
     * Both branches act on selectedStore, not on the resource's payload. With no data, the order
     * type screen opens, with the current basket's store as the old store.
     */
    private void onSelectedStoreChanged(Resource store) {
        // With data present, the current basket has to be confirmed for transfer to the selected store.
        if (store.getData() != null) {
            confirmStoreTransfer(OrderManager.getInstance().getCurrentBasket(), selectedStore);
        } else {
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), OrderManager.getInstance().getCurrentBasket().store, selectedStore, false, true);
        }
    }

    /**
     * A null resource is ignored. In the accessibility flow the store goes through
     * onStoreSelected; otherwise it goes straight to the detail screen. Both paths cast the
     * payload to Store.
     */
    private void onStoreResultChanged(Resource result) {
        if (result == null)
            return;

        if (showForAccessibility()) {
            onStoreSelected((Store)result.getData());
        } else {
            showAlternativeDetail((Store)result.getData());
        }
    }

    /**
     * The announced name comes from selectedStore, formatted into the store_selected_accessibility
     * string.
     */
    private void announceStoreSelected(Resource result) {
        AppUtils.announceForAccessibility(getContext(), String.format(getString(R.string.store_selected_accessibility), selectedStore.getName()));
    }

    /**
     * Shows the no-store layout with the nearby state up front; updateEmptyState hides it again
     * once stores are present.
     */
    private void setupEmptyView() {
        View emptyView = rootView.findViewById(R.id.noStoreLayout);
        emptyView.setVisibility(View.VISIBLE);
        emptyStateView = new EmptyStateView(getActivity(), emptyView);
        //update empty state view text based on the UI type
        emptyStateView.setState(AppConfig.EmptyStateType.NearBy, updateNavigationIcon());
    }

    /**
     * Needs both an activity and a BaseStoreFragment parent; without either it returns and adapter
     * stays null, the case the broadcast receiver checks for.
     */
    private void setupRecyclerView() {
        FragmentActivity activity = getActivity();
        BaseStoreFragment parentFragment = (BaseStoreFragment)getParentFragment();
        if (activity == null || parentFragment == null)
            return;

        adapter = new StoreListAdapter(parentFragment, stores, isFromSupportedLocation(), this::StoreItemViewHolderOnClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registers on the application context, so the registration is not tied to the activity and
     * must be undone in onDestroy. One receiver handles both the StoresUpdated event and the
     * search-complete action; onReceive tells them apart by action.
     */
    private void registerStoreReceivers() {
        if (getActivity() == null)
            return;

        BroadcastHelper.registerForEvent(NomNomApplication.getInstance(), storeUpdateReceiver, BroadcastEvent.StoresUpdated);
        BroadcastHelper.registerForAction(NomNomApplication.getInstance(), storeUpdateReceiver, getString(R.string.broadcastStoreSearchComplete));
    }

    /**
     * Copies the parent's visible stores into the shared list, redraws, then updates the empty
     * view. It does nothing without a parent, and it casts the parent to StoreSearchFragment, so
     * this page must be hosted by one.
     */
    private void refreshStores() {
        StoreSearchFragment searchFragment = (StoreSearchFragment)getParentFragment();
        if (searchFragment == null)
            return;

        List<Store> storesFromParent = searchFragment.getVisibleStores();
        stores.clear();
        stores.addAll(storesFromParent);
        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    /**
     * The empty view is hidden when stores exist or there is no parent. Otherwise the parent's
     * search type chooses the message: an empty Region search shows storeNoStoreFoundRegion with
     * the location_favorite_no icon, LocationName shows the view with its existing text, and
     * NearBy resets the nearby state. A null or other search type leaves visibility unchanged.
     */
    private void updateEmptyState() {
        View emptyView = rootView.findViewById(R.id.noStoreLayout);
        StoreSearchFragment searchFragment = (StoreSearchFragment)getParentFragment();
        if (searchFragment == null || !stores.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            return;
        }

        StoreSearchFragment.SearchType searchType = searchFragment.getSearchType();
        if (searchType == null)
            return;

        switch (searchType) {
            case Region:
                emptyStateView.setMessage(getString(R.string.storeNoStoreFoundRegion), R.drawable.location_favorite_no);
                emptyView.setVisibility(View.VISIBLE);
                break;

            case LocationName:
                emptyView.setVisibility(View.VISIBLE);
                break;

            case NearBy:
                emptyStateView.setState(AppConfig.EmptyStateType.NearBy, updateNavigationIcon());
                emptyView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Get rid of lingering broadcast receivers.
        BroadcastHelper.unregister(NomNomApplication.getInstance(), storeUpdateReceiver);
    }

    // endregion

    // ----------------------------------------------------
    // region OnStoreClickListener interface
    // ----------------------------------------------------
    @Override
    public void StoreItemViewHolderOnClick(Store store) {
        // selectedStore must be set before selectStore, because the navigator's observers read it
        // instead of their payload.
        selectedStore = store;
        presenter.selectStore(store, isFromSupportedLocation(), showForAccessibility(), updateToolbar());
    }

    @Override
    public void onStoreSelected(Store store) {
        // Acts only in the accessibility flow, with a non-null store and an activity that is not
        // finishing.
        if (store == null || !showForAccessibility())
            return;

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof DealStoreSelectorActivity) {
                    // Hand the chosen store back to the deal store selector.
                    ((DealStoreSelectorActivity)activity).returnSelectedStore(store);
                } else {
                    // Else, open the store details screen.
                    showAlternativeDetail(store);
                }
            }
        });
    }

    @Override
    public View getRootLayout() {
        return parentLayout;
    }

    @Override
    public String getEmptyMessage() {
        return "";
    }

    /**
     * A null store does nothing. This page is hidden from accessibility services before the detail
     * fragment replaces the container. The transaction goes on the back stack, so Back returns to
     * the list.
     */
    private void showAlternativeDetail(Store store) {
        if (store != null) {
            hideFromAccessibility();
            StoreAlternativeDetailFragment storeAlternativeDetailFragment = StoreAlternativeDetailFragment.newInstance(
                    store, updateDashboardNav(), updateToolbar(), isFromSupportedLocation(), updateBottomNavigation());
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, storeAlternativeDetailFragment)
                    .addToBackStack("StoreAlternativeDetailFragment")
                    .commit();
        }
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    /**
     * Asks the user to confirm moving oldBasket to newStore; only the proceed button has a
     * handler, and cancel is given null.
     */
    private void confirmStoreTransfer(Basket oldBasket, Store newStore) {
        AlertUtils.showConfirmationDialog(getActivity(), getString(R.string.storeTransferConfirmation), getString(R.string.storeTransferConfirmationTitle),
                getString(R.string.storeTransferConfirmationProceed), (dialog, which) -> onTransferConfirmed(newStore, oldBasket, dialog, which),
                getString(R.string.storeTransferConfirmationCancel), null, true);
    }

    private void onTransferConfirmed(Store store, Basket basket, DialogInterface dialog, int which) {
        // A transferable basket is moved by the navigator from its current store to the new one,
        // keeping the basket's delivery mode.
        if (OrderAheadSession.canTransferBasket(store, basket)) {
            presenter.transferBasket(basket.store, store, DeliveryMode.fromValue(basket.deliveryMode));
        } else {
            // Go through the regular flow of setting up a new order for the new store.
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), basket.store, store, false, true);
        }
    }

    // endregion

    private void hideFromAccessibility() {
        // Prefers parentLayout and falls back to the fragment's root view; NO_HIDE_DESCENDANTS
        // hides the view and all its children from accessibility services.
        if (getRootLayout() != null) {
            getRootLayout().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}

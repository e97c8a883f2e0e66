/*
 * Shows a search field whose suggestions are the cached and favorite stores, loaded off the main
 * thread, and hands a chosen store to the parent search fragment. onCreateView binds views,
 * configures the search field and its listeners, fills in any searchString argument, then starts
 * the background load. When the load completes, the suggestion adapter is attached and the
 * progress bar hidden. Choosing a store opens its detail screen, or in the accessibility flow
 * passes it to the parent; submitting a query only asks the parent to go back. onDestroy cancels
 * the load subscription.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.constants.FetchPolicy;
import com.seltatix.NomNomCoreSDK.managers.StoreManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.storedetail.StoreAlternativeDetailFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StoreLocatorFragment extends BaseStoreFragment {

    @BindView(R.id.customSearchView)
    CustomMaterialSearch searchView;
    @BindView(R.id.searchNearText)
    TextView searchNearText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Filled by the background load, then wrapped by the suggestion adapter in the completion
     * callback.
     */
    List<Store> stores = new ArrayList<>();
    StoreSuggestionAdapter adapter;
    /**
     * Kept so onDestroy can cancel the background load.
     */
    Subscription loadSubscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_locator, container, false);
        ButterKnife.bind(this, view);
        // The search view must be configured before onRefresh sets its query and before the load's
        // completion assigns its adapter.
        isParentDashboardVisible();
        onRefresh();
        applyStatusBarLayout();

        return view;
    }

    /**
     * Pre-fills the query from the searchString argument without submitting it; with no arguments
     * or no such key the field keeps its text.
     */
    private void onRefresh() {
        Bundle args = getArguments();
        if (args != null) {
            String searchString = args.getString("searchString");
            if (searchString != null) {
                searchView.setQuery(searchString, false);
            }
        }
    }

    private void isParentDashboardVisible() {
        searchView.setBackIcon(ContextCompat.getDrawable(getActivity(), R.drawable.search_icon));
        searchView.setEllipsize(true);
        searchView.showSearch(false);
        searchView.setActivity((BaseActivity) getActivity());
        searchView.setSubmitOnClick(true);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorAction));
        searchView.setSuggestionBackground(colorDrawable);
        searchView.showSearch(true);
        searchView.showSuggestions();
        searchView.showSearch(searchView.animateSearch);
        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                onQuerySubmitted(query);
                return false;
            }

            // While there are no suggestions and the text is non-empty, a near-text line replaces
            // the suggestions. For example, typing Boston before the load finishes shows
            // storeSearchNear formatted with Boston. Otherwise the line is hidden and suggestions
            // are shown.
            @Override
            public boolean onQueryTextChange(String newText) {
                if ((adapter == null || adapter.getCount() == 0) && !TextUtils.isEmpty(newText)) {
                    searchNearText.setText(String.format(getString(R.string.storeSearchNear), newText));
                    searchNearText.setVisibility(View.VISIBLE);
                    searchView.dismissSuggestions();
                } else {
                    searchNearText.setVisibility(View.GONE);
                    searchView.showSuggestions();
                }
                return false;
            }
        });

        // The cancel button acts as Back for the host activity.
        View cancelButton = searchView.findViewById(R.id.cancelButton);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * Ignored without a StoreSearchFragment parent or a store. Outside the accessibility flow this
     * opens the detail screen; inside it, this page is popped and the parent handles the store.
     */
    @Override
    public void onStoreSelected(Store store) {

        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment == null || store == null)
            return;

        if (!showForAccessibility()) {
            openStoreDetail(store);
        } else {
            searchFragment.handleBackPressed();
            searchFragment.onStoreSelected(store);
        }
    }

    /**
     * Asks the parent to handle back first, then replaces the container through the parent's
     * fragment manager and adds the change to the back stack.
     */
    public void openStoreDetail(Store store) {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment != null) {
            searchFragment.handleBackPressed();
            StoreAlternativeDetailFragment alternativeDetailFragment = StoreAlternativeDetailFragment.newInstance(store, updateDashboardNav(), false, false, searchFragment.updateBottomNavigation());
            searchFragment.getFragmentManager().beginTransaction().replace(R.id.container, alternativeDetailFragment)
                    .addToBackStack("StoreAlternativeDetailFragment")
                    .commit();
        }
    }

    /**
     * Submitting only calls the parent's handleBackPressed; searchString is not passed on.
     */
    private void onQuerySubmitted(String searchString) {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment != null) {
            searchFragment.handleBackPressed();
        }
    }

    /**
     * Merges cached stores with favorites, adding each favorite only if contains finds no equal
     * store. For example, cached [A, B] and favorites [B, C] give [A, B, C]. When updateToolbar()
     * is true the list is sorted by AppUtils.sortStores, otherwise by location using
     * updateNavigationIcon(). The completion callback builds the adapter only while getActivity()
     * is non-null.
     */
    private void applyStatusBarLayout() {
        loadSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                List<Store> cachedStores = StoreManager.getInstance().getCachedStores(FetchPolicy.CachedData);
                List<Store> favoriteStores = StoreManager.getInstance().getFavoriteStores(FetchPolicy.CachedData);

                List<Store> nearByStores = new ArrayList<>();
                nearByStores.addAll(cachedStores);
                for (Store store : favoriteStores) {
                    if (!nearByStores.contains(store))
                        nearByStores.add(store);
                }

                if (updateToolbar()) {
                    AppUtils.sortStores(nearByStores);
                } else {
                    nearByStores = AppUtils.sortStoresByLocation(nearByStores, updateNavigationIcon());
                }

                stores.clear();
                stores.addAll(nearByStores);
            }
        }, new AsyncTasks.OnCompleteRunnable() {
            @Override
            public void run(Exception ex) {
                if (getActivity() != null) {
                    adapter = new StoreSuggestionAdapter(StoreLocatorFragment.this, getActivity(), stores);
                    searchView.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    @Override
    public View getRootLayout() {
        return parent;
    }

    /**
     * Unsubscribing stops delivery, so the completion callback does not touch views after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
    }

    @Override
    public String getEmptyMessage() {
        return null;
    }
}

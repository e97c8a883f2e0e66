/*
 * Lists the products of one category, grouped by product group name, in a grid or a list the user
 * can switch between. Above the products is a header with layout and search controls, and below
 * them is a block of store disclaimers. The launch Bundle from start carries the category, an
 * isReadOnly flag and, optionally, a store, and every helper rereads it through ActivityNavigator
 * instead of caching it. In read-only mode the store comes from that Bundle, and the screen offers
 * a find-store button and a nutrition link. Otherwise the store and the badge count come from
 * OrderManager's current basket, and a broadcast receiver keeps the badge current between onCreate
 * and onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.headerfooter.songhang.library.b_2;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.constants.NotificationType;
import com.seltatix.NomNomCoreSDK.services.OrderManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.UiUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.product.DisclaimerAdapter;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.GridSpacingItemDecoration;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductListActivity extends NavigationBaseActivity implements View.OnClickListener {

    ProductGroupAdapter productListAdapter;
    View headerView, disclaimerView;
    ImageView gridIconView, listIconView;
    RecyclerView disclaimerRecyclerView;
    View basketActionView;

    /**
     * Created and added to recyclerView only once. Later rebuilds only change its span count, so
     * switching layouts does not stack another spacing decoration on the list.
     */
    private GridSpacingItemDecoration gridSpacingDecoration;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.findStoreButton)
    Button findStoreButton;

    @BindView(R.id.toolbarContainer)
    RelativeLayout toolbarContainer;

    /**
     * Registered in onCreate for BasketUpdated notifications and unregistered in onDestroy, so the
     * badge follows basket changes while this activity exists.
     */
    BroadcastReceiver basketUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBasketBadge();
        }
    };

    /**
     * The store is added only when it is non-null, but read-only screens call
     * getStore().getDisclaimers() in onCreate, so read-only callers must pass a store.
     */
    public static void start(Activity activity, ProductCategory productCategory, Store store, boolean isReadOnly) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("productCategory", Parcels.wrap(productCategory));
        bundle.putBoolean("isReadOnly", isReadOnly);
        if (store != null) {
            bundle.putParcelable("store", Parcels.wrap(store));
        }
        ActivityNavigator.startActivity(activity, ProductListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        ButterKnife.bind(this);
        // initViews must run before showGridLayout, which toggles the header icons and hands
        // headerView and disclaimerView to the adapter built in updateProductList.
        initViews();
        setupTitle();
        // This also resets the shared AppConfig.productLayoutMode to Grid, so each opening starts
        // in grid layout whatever mode was last chosen.
        showGridLayout();
        loadDisclaimers();
        registerBasketReceiver();
        setupFindStoreButton();
    }

    private void initViews() {
        // The header and the disclaimer block are inflated with no parent because they are not
        // part of the activity layout; updateProductList passes them along with the product
        // adapter.
        headerView = getLayoutInflater().inflate(R.layout.layout_product_list_header, null);
        gridIconView = headerView.findViewById(R.id.gridIcon);
        listIconView = headerView.findViewById(R.id.listIcon);
        disclaimerView = getLayoutInflater().inflate(R.layout.layout_disclaimer_view, null);
        disclaimerRecyclerView = disclaimerView.findViewById(R.id.disclaimerRecycler);
        View searchButtonView = headerView.findViewById(R.id.searchButton);
        View searchBtnView = headerView.findViewById(R.id.searchBtn);

        // All four controls share this activity's onClick, which switches on the view id. The two
        // search ids both open the search screen.
        gridIconView.setOnClickListener(this);
        listIconView.setOnClickListener(this);
        searchBtnView.setOnClickListener(this);
        searchButtonView.setOnClickListener(this);
    }

    private void registerBasketReceiver() {
        BroadcastHelper.registerForNotification(NomNomApplication.getInstance(), basketUpdateReceiver, NotificationType.BasketUpdated);
    }

    @Override
    protected void onDestroy() {
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), basketUpdateReceiver);
        super.onDestroy();
    }

    private boolean isReadOnly() {

        Bundle bundle = ActivityNavigator.getExtras(this);
        // A missing extras Bundle counts as not read-only.
        return bundle != null && bundle.getBoolean("isReadOnly");
    }

    private void setupFindStoreButton() {
        if (isReadOnly()) {
            findStoreButton.setVisibility(View.VISIBLE);
            findStoreButton.setClickable(true);
            findStoreButton.setActivated(true);
            findStoreButton.setOnClickListener(this);
        }
    }

    private void setupTitle() {

        ProductCategory productCategory = getProductCategory();
        if (productCategory != null) {
            setToolbarTitle(productCategory.getName());
            AnalyticsTracker.Tracker.getInstance().trackProductCategoryViewed(productCategory.getName());
        }
    }

    private Store getStore() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(bundle.getParcelable("store"));
    }

    private void loadDisclaimers() {
        List<Disclaimer> disclaimers;
        // Read-only screens take disclaimers from the passed-in store. Other screens take them
        // from the current basket's store, and with no basket the disclaimer list gets no adapter.
        if (isReadOnly()) {
            disclaimers = getStore().getDisclaimers();
        } else {
            Basket basket = OrderManager.getInstance().getCurrentBasket();
            disclaimers = basket != null ? basket.store.getDisclaimers() : null;
        }
        if (disclaimers != null) {
            DisclaimerAdapter disclaimerAdapter = new DisclaimerAdapter(this, disclaimers);
            disclaimerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            disclaimerRecyclerView.setAdapter(disclaimerAdapter);
            // Nested scrolling is turned off so the disclaimer list does not take scroll gestures
            // away from its enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(disclaimerRecyclerView, false);
        }
    }

    private void updateProductList() {

        // Each call rebuilds the grouped data, the adapter and the layout manager from the launch
        // Bundle, so a grid/list switch redraws the whole list.
        LinkedHashMap<String, List<Product>> productListMap = groupProductsByGroupName();
        productListAdapter = new ProductGroupAdapter(this, productListMap, getStore(), isReadOnly());
        b_2 headerFooterAdapter = new b_2(productListAdapter);
        headerFooterAdapter.b(disclaimerView);
        headerFooterAdapter.a(headerView);

        // List mode uses one column and grid mode uses two; the same count is given to the spacing
        // decoration.
        int spanCount = AppConfig.productLayoutMode == AppConfig.LayoutMode.List ? 1 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(NomNomApplication.getInstance(), spanCount);

        if (gridSpacingDecoration == null) {
            int spacing = UiUtils.dpToPx(2);
            gridSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, true, false);
            recyclerView.addItemDecoration(gridSpacingDecoration);

        }
        gridSpacingDecoration.setSpanCount(spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(headerFooterAdapter);
        recyclerView.setHasFixedSize(true);
    }

    private LinkedHashMap<String, List<Product>> groupProductsByGroupName() {
        ProductCategory productCategory = getProductCategory();
        LinkedHashMap<String, List<Product>> productListMap = new LinkedHashMap<>();
        // Groups keep the order in which their names first appear, except that the empty group
        // name moves to the front. For products whose groups come in the order "A", "", "B", "A",
        // the map ends as "", "A", "B", with the second "A" product appended to the first "A"
        // list.
        for (Product product : productCategory.products) {

            String groupName = product.getProductGroupName();
            if (productListMap.containsKey(groupName)) {
                final List<Product> productList = productListMap.get(groupName);
                productList.add(product);
            } else {
                final List<Product> newList = new ArrayList<>();
                newList.add(product);
                boolean isGroupEmpty = groupName.isEmpty();
                if (isGroupEmpty) {
                    // If group is empty, Then we put empty group at top.
                    LinkedHashMap<String, List<Product>> tempMap = (LinkedHashMap<String, List<Product>>) productListMap.clone();
                    productListMap.clear();
                    productListMap.put(groupName, newList);
                    productListMap.putAll(tempMap);
                } else {
                    productListMap.put(groupName, newList);
                }
            }
        }
        return productListMap;
    }

    private ProductCategory getProductCategory() {

        Bundle bundle = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(bundle.getParcelable("productCategory"));
    }

    public void showGridLayout() {
        // The mode is stored in AppConfig rather than in this activity, and updateProductList
        // reads it back to choose the column count. The selected icon marks which layout is
        // active.
        AppConfig.productLayoutMode = AppConfig.LayoutMode.Grid;
        listIconView.setSelected(false);
        gridIconView.setSelected(true);
        updateProductList();
    }

    public void showListLayout() {

        AppConfig.productLayoutMode = AppConfig.LayoutMode.List;
        listIconView.setSelected(true);
        gridIconView.setSelected(false);
        updateProductList();
    }

    public void openSearch() {

        // The store comes from the same source as in loadDisclaimers: the passed-in store when
        // read-only, otherwise the current basket's store. With neither, search does not open.
        Store store = null;
        if (isReadOnly()) {
            store = getStore();
        } else {
            Basket basket = OrderManager.getInstance().getCurrentBasket();
            store = basket != null ? basket.store : null;
        }
        if (store != null) {
            ProductSearchActivity.start(this, store, isReadOnly());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findStoreButton: {
                showReadOnlyStoreHome();
                break;
            }
            case R.id.gridIcon:
                showGridLayout();
                break;
            case R.id.listIcon:
                showListLayout();
                break;
            case R.id.searchButton:
            case R.id.searchBtn:
                openSearch();
                break;
            // Views with none of the listed ids, such as the menu action view wired in
            // onCreateOptionsMenu, land here. Read-only screens open the nutrition URL, and other
            // screens open the basket.
            default:
                if (isReadOnly()) {
                    AppUtils.openUrl(this, AppConfig.nutritionInfoUrl);
                    return;
                }
                openBasket();
                break;
        }
    }

    private void showReadOnlyStoreHome() {
        // Hides the find-store button and the toolbar while the store home fragment fills the
        // container; onBackPressed shows both again.
        findStoreButton.setVisibility(View.GONE);
        toolbarContainer.setVisibility(View.GONE);
        BaseStoreFragment storeFragment = AppUtils.createStoreHomeFragment();
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // onBackPressed finds this fragment by its tag, and the back-stack entry lets popBackStack
        // remove it.
        fm.replace(R.id.container, storeFragment, "ReadOnlyStoreHomeFrag");
        fm.addToBackStack("ReadOnlyStoreHomeFrag");
        fm.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mi) {

        // Read-only screens get the nutrition menu and no badge. Its action view is still looked
        // up under the menu_basket_btn id and reaches the default branch of onClick.
        if (isReadOnly()) {
            getMenuInflater().inflate(R.menu.menu_nutrition_info, mi);
            mi.findItem(R.id.menu_basket_btn).getActionView().setOnClickListener(this);

        } else {
            getMenuInflater().inflate(R.menu.menu_basket, mi);
            basketActionView = mi.findItem(R.id.menu_basket_btn).getActionView();
            basketActionView.setOnClickListener(this);
            // The badge can only be filled once basketActionView exists, so it is refreshed right
            // after the menu is inflated.
            updateBasketBadge();
        }

        return true;
    }

    @Override
    public void onBackPressed() {

        // Pops the read-only store home fragment unless it handled the back press itself.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("ReadOnlyStoreHomeFrag");
        boolean handled = fragment != null && fragment.handleBackPressed();
        if (fragment != null && !handled) {
            // Restores the views hidden by showReadOnlyStoreHome and resets the navigation icon,
            // toolbar and title for the category screen.
            getSupportFragmentManager().popBackStack();
            findStoreButton.setVisibility(View.VISIBLE);
            toolbarContainer.setVisibility(View.VISIBLE);
            setNavigationIcon(R.drawable.back_btn, getString(R.string.adaBackBtn));
            setToolbarVisibility(0);
            setToolbarTransparent(false);
            setupTitle();
        } else if (!handled) {
            super.onBackPressed();
        }
    }

    public void openBasket() {

        Basket basket = OrderManager.getInstance().getCurrentBasket();
        if (basket != null) {
            BasketActivity.start(this, basket);
        }
    }

    public void updateBasketBadge() {

        // Read-only screens have no basket badge. A basket count of 3 shows "3", while a missing
        // basket or a count of 0 clears and hides the badge.
        if (!isReadOnly()) {
            Basket basket = OrderManager.getInstance().getCurrentBasket();
            TextView countBadge = basketActionView.findViewById(R.id.badgeView);
            // If the action layout has no badge view, nothing is updated.
            if (countBadge != null) {
                if (basket != null && basket.getTotalProductsCount() > 0) {
                    countBadge.setText(Integer.toString(basket.getTotalProductsCount()));
                    countBadge.setVisibility(View.VISIBLE);
                } else {
                    countBadge.setText("");
                    countBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected boolean isHomeUpEnabled() {
        return true;
    }
}

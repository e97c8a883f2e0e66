/*
 * Shows the order-ahead menu for one store as a list or grid of cached products grouped by
 * category, with a promo pager in a header view and store disclaimers in a separate view. The
 * store comes from the fragment arguments in read-only mode and from the current basket otherwise,
 * both resolved by isLightStatusBar. onCreateView builds the header and disclaimer views,
 * registers basketReceiver, creates the adapter through updateNavigationIcon and then loads
 * products in the background through applyStatusBarLayout. The fields categoriesByName and
 * products are handed to MenuItemsAdapter and refilled in place on the main thread. Basket
 * broadcasts and the basket action view keep the item-count badge current.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CacheItem;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.async.AsyncTasks;
import com.seltatix.NomNomCoreSDK.enums.BasketEvent;
import com.seltatix.NomNomCoreSDK.enums.CacheType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.helpers.DeviceUtils;
import com.seltatix.NomNomCoreSDK.managers.CacheManager;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.ProductManager;
import com.seltatix.NomNomCoreSDK.managers.RichMessageManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.NomNomUISDK.Views.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.performance.PerformanceTracker;
import com.seltatix.apps.nomnomstock.managers.performance.TraceName;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderAheadSession;
import com.seltatix.apps.nomnomstock.views.orderahead.product.DisclaimerAdapter;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.GridSpacingItemDecoration;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * One onClick serves the grid and list toggles, both search views and the toolbar action view.
 */
public class MenuFragment extends BaseDashboardFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.storeMapParent)
    RelativeLayout storeMapParent;

    ViewPager headerPager;
    CirclePageIndicator headerIndicator;
    ImageView listIcon;
    ImageView gridIcon;

    /**
     * putAll from the parsed map keeps that map's iteration order, so categories appear in the
     * order getParsedProductCategories produced them.
     */
    LinkedHashMap<String, List<ProductCategory>> categoriesByName = new LinkedHashMap<>();
    List<Product> products = new ArrayList<>();
    /**
     * Null until updateNavigationIcon first runs, and replaced with a new instance on every layout
     * switch.
     */
    MenuItemsAdapter menuAdapter;
    View headerView;
    View disclaimerView;
    /**
     * Set only by the non-read-only branch of onCreateOptionsMenu, so it stays null in read-only
     * mode and before the menu is built; getStatusBarHeight checks for this.
     */
    View basketButton;
    RelativeLayout promoContainer;
    RecyclerView disclaimerRecycler;

    /**
     * Created once and then reused, so switching layouts changes its span count instead of adding
     * another decoration.
     */
    private GridSpacingItemDecoration gridSpacingDecoration;

    /**
     * Sets no arguments, so isReadOnly returns false and the store is taken from the current
     * basket.
     */
    public static MenuFragment onRefresh() {
        return new MenuFragment();
    }

    /**
     * The store is wrapped with Parceler under "store" and read back by getReadOnlyStore;
     * "isReadOnly" switches the fragment to the read-only branches.
     */
    public static MenuFragment newReadOnlyInstance(Store store) {
        MenuFragment menuFragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isReadOnly", true);
        args.putParcelable("store", Parcels.wrap(store));
        menuFragment.setArguments(args);
        return menuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so setup and receiver registration run only the
        // first time and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_menu, container, false);
            ButterKnife.bind(this, rootView);
            setNavigationVisible(true);
            // Must run before updateNavigationIcon, which uses gridIcon and listIcon;
            // updateNavigationIcon in turn must run before applyStatusBarLayout, which calls
            // notifyDataSetChanged on the adapter it creates.
            updateBottomNavigation();
            setHasOptionsMenu(true);
            // Registers basketReceiver for four basket events on the application context;
            // onDestroy unregisters it with the same context.
            isParentDashboardVisible();
            updateNavigationIcon();
            applyStatusBarLayout();
            applySystemUiFlags();
        }

        return rootView;
    }

    @Override
    public View getDashboardRoot() {
        return storeMapParent;
    }

    /**
     * Inflates the header and disclaimer views with no parent; usesStatusBarPadding later hands
     * both to the adapter wrapper set on recyclerView. Both search views lead to
     * showForAccessibility through onClick.
     */
    private void updateBottomNavigation() {
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_menu_header_view, null);
        headerPager = headerView.findViewById(R.id.viewPager);
        headerIndicator = headerView.findViewById(R.id.titles);
        gridIcon = headerView.findViewById(R.id.gridIcon);
        listIcon = headerView.findViewById(R.id.listIcon);
        promoContainer = headerView.findViewById(R.id.viewPagerLayout);

        disclaimerView = getActivity().getLayoutInflater().inflate(R.layout.layout_disclaimer_view, null);
        disclaimerRecycler = disclaimerView.findViewById(R.id.disclaimerRecycler);

        View searchButton = headerView.findViewById(R.id.searchButton);
        View searchBtn = headerView.findViewById(R.id.searchBtn);

        gridIcon.setOnClickListener(this);
        listIcon.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void isParentDashboardVisible() {
        BroadcastHelper.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, BasketEvent.BasketCreated);
        BroadcastHelper.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, BasketEvent.BasketDeleted);
        BroadcastHelper.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, BasketEvent.BasketUpdated);
        BroadcastHelper.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, BasketEvent.BasketStoreChanged);
    }

    @Override
    public void refreshDashboard() {
        getStatusBarHeight();
        applyStatusBarLayout();
        super.refreshDashboard();
    }

    /**
     * With no store, only the categories are cleared and the adapter notified; the products list
     * is left as it is.
     */
    private void applyStatusBarLayout() {
        final Store store = isLightStatusBar();
        if (store == null) {
            categoriesByName.clear();
            menuAdapter.notifyDataSetChanged();
            return;
        }
        // Started for each load. It is stopped in the completion callback below, and only when an
        // activity is attached.
        PerformanceTracker.getInstance().startTrace(TraceName.TRACE_LOAD_MENU);
        // Dismissed in the completion callback below, on success and on failure alike.
        LoadingDialog.show(getActivity(), getString(R.string.menuStatus));
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // Categories and products are both read inside this runnable; its results reach
                // the views only through the runOnMainThread block below.
                final LinkedHashMap<String, List<ProductCategory>> categories = ProductCategory.getParsedProductCategories(ProductManager.getInstance().getCategories(store));

                CacheItem cachedData = CacheManager.getInstance().getCacheItem(CacheType.CachedData);
                // A null id string becomes empty, so split is never called on null.
                final String cachedIds = cachedData.getProductIds() != null ? cachedData.getProductIds() : "";
                // The cached ids are one comma-separated string, split once for the filter below.
                final List<String> cachedIdList = Arrays.asList(cachedIds.split(","));

                // Keep only the products whose ids appear in the cached data
                final List<Product> list = Observable.from(ProductManager.getInstance().getProducts(store))
                        .filter(new Func1<Product, Boolean>() {
                            @Override
                            public Boolean call(Product product) {
                                return isCachedProduct(product);
                            }

                            public Boolean isCachedProduct(Product product) {
                                // The id must equal one of the cached ids, not merely appear inside one.
                                return cachedIdList.contains(product.chainProductId + "");
                            }

                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<Product>());

                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception ex) {
                        // These are the same instances passed to MenuItemsAdapter, so they are
                        // cleared and refilled rather than reassigned before the adapter is
                        // notified.
                        products.clear();
                        products.addAll(list);
                        categoriesByName.clear();
                        categoriesByName.putAll(categories);
                        menuAdapter.notifyDataSetChanged();
                        // Built only after the data arrives, from the same store isLightStatusBar
                        // resolves.
                        setupDisclaimers();
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception ex) {
                // Runs after the runnable finishes; ex is non-null when it threw.
                LoadingDialog.dismiss();
                if (ex != null) {
                    AppUtils.showError(getActivity(), ex);
                }
                // The trace is stopped only while an activity is attached, since device info needs
                // it.
                if (getActivity() != null) {
                    PerformanceTracker.getInstance().putTraceAttributes(SessionManager.getInstance().getSessionId(), DeviceUtils.getDeviceInfo(getActivity()));
                    PerformanceTracker.getInstance().stopTrace(TraceName.TRACE_LOAD_MENU);
                }
            }
        });
    }

    /**
     * Builds a new MenuItemsAdapter over the shared categoriesByName and products on every call
     * and passes it, with the header and disclaimer views, to the wrapper set on recyclerView.
     */
    private void usesStatusBarPadding() {
        menuAdapter = new MenuItemsAdapter(getActivity(), categoriesByName, products, true, isLightStatusBar(), isReadOnly());

        com.headerfooter.songhang.library.b_2 headerFooterAdapter = new com.headerfooter.songhang.library.b_2(menuAdapter);
        headerFooterAdapter.b(disclaimerView);

        headerFooterAdapter.a(headerView);

        // Reads the static AppConfig.layoutMode: List gives one column, Grid gives two.
        int spanCount = (AppConfig.layoutMode == AppConfig.LayoutMode.List) ? 1 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        // Added once; later calls only update the span count, so spacing does not stack after
        // repeated toggles.
        if (gridSpacingDecoration == null) {
            int spacing = DisplayUtils.dpToPx(2);
            gridSpacingDecoration = new GridSpacingItemDecoration(spanCount, spacing, true, false);
            recyclerView.addItemDecoration(gridSpacingDecoration);
        }
        gridSpacingDecoration.setSpanCount(spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(headerFooterAdapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Read-only mode hides the promo area. Otherwise the rich messages are filtered off the main
     * thread and the result is applied on the main thread.
     */
    private void applySystemUiFlags() {
        if (isReadOnly()) {
            promoContainer.setVisibility(View.GONE);
        } else {
            AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    List<RichMessage> messages = RichMessageManager.getInstance().getRichMessages(CacheType.CachedData);
                    final List<RichMessage> promoMessages = new ArrayList<>();
                    for (RichMessage message : messages) {
                        // A message counts as a promo only if it has hero content, carries the
                        // menu promo tag and has a non-zero chainProductId.
                        if (message.heroContent != null &&
                                message.tags.contains(getString(R.string.rich_messages_menu_promo)) &&
                                message.getChainProductId() != 0) {
                            promoMessages.add(message);
                        }
                    }
                    // Both outcomes post to the main thread; the container is shown only when at
                    // least one promo was found.
                    if (promoMessages.size() > 0) {
                        AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                            @Override
                            public void run(Exception ex) {
                                PromoPagerAdapter promoPagerAdapter = new PromoPagerAdapter(getChildFragmentManager(), promoMessages, isLightStatusBar());
                                promoContainer.setVisibility(View.VISIBLE);
                                headerPager.setAdapter(promoPagerAdapter);
                                headerIndicator.setViewPager(headerPager);
                                headerIndicator.setSnap(true);
                            }
                        });
                    } else {
                        AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                            @Override
                            public void run(Exception ex) {
                                promoContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Updated and StoreChanged events also refresh the badge; every received event calls
     * updateBasketState.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.isEvent(intent, BasketEvent.BasketUpdated.action)) {
                getStatusBarHeight();
            }
            if (BroadcastHelper.isEvent(intent, BasketEvent.BasketStoreChanged.action)) {
                getStatusBarHeight();
            }
            updateBasketState();
        }
    };

    /**
     * Writes the basket item count into the badge: 3 items shows "3", while no basket or a count
     * of 0 or less clears and hides it. Afterwards any pending order-ahead notices are shown.
     */
    private void getStatusBarHeight() {
        // Returns early when the fragment is inactive or before the basket action view exists.
        if (!isFragmentActive() || basketButton == null) {
            return;
        }
        Basket basket = OrderManager.getInstance().getBasket();
        TextView badgeTxtView = basketButton.findViewById(R.id.badgeView);
        if (basket == null || basket.getTotalProductsCount() <= 0) {
            badgeTxtView.setText("");
            badgeTxtView.setVisibility(View.GONE);
        } else {
            badgeTxtView.setText(Integer.toString(basket.getTotalProductsCount()));
            badgeTxtView.setVisibility(View.VISIBLE);
        }
        if (OrderAheadSession.getPendingNotices().length > 0) {
            OrderAheadSession.showPendingNotices(getActivity(), null);
        }
    }

    /**
     * Resolves the menu's store from the arguments in read-only mode and from the current basket
     * otherwise; returns null when there is no basket.
     */
    private Store isLightStatusBar() {
        if (isReadOnly()) {
            return getReadOnlyStore();
        } else {
            Basket basket = OrderManager.getInstance().getBasket();
            if (basket != null) {
                return basket.store;
            }
        }
        return null;
    }

    /**
     * Opens product search for the resolved store and does nothing when there is none.
     */
    public void showForAccessibility() {
        Store store = isLightStatusBar();
        if (store != null) {
            ProductSearchActivity.start(getActivity(), store, isReadOnly());
        }
    }

    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    @Override
    public boolean shouldShowDrawer() {
        return false;
    }

    /**
     * Opens the basket screen only when the activity is attached and not finishing, and a basket
     * exists.
     */
    public void updateDashboardNav() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (!isActivityAlive()) {
            return;
        }
        if (basket != null) {
            BasketActivity.open(getActivity(), basket);
        }
    }

    private boolean isActivityAlive() {
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }


    /**
     * Unregisters with the application context, the same context used at registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isReadOnly()) {
            inflater.inflate(R.menu.menu_nutrition_info, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_basket_btn);
            View view = menuItem.getActionView();
            view.setOnClickListener(this);
            super.onCreateOptionsMenu(menu, inflater);
        } else {
            menu.clear();
            inflater.inflate(R.menu.menu_basket, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_basket_btn);
            basketButton = menuItem.getActionView();
            basketButton.setOnClickListener(this);
            getStatusBarHeight();
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Writes Grid to the static AppConfig.layoutMode, which stays set for every later reader, then
     * rebuilds the adapter. onCreateView calls it, so each new view starts in grid mode.
     */
    public void updateNavigationIcon() {
        AppConfig.layoutMode = AppConfig.LayoutMode.Grid;
        listIcon.setSelected(false);
        gridIcon.setSelected(true);
        usesStatusBarPadding();
    }

    /**
     * Same as updateNavigationIcon but for List mode and the list icon.
     */
    public void updateToolbar() {
        AppConfig.layoutMode = AppConfig.LayoutMode.List;
        listIcon.setSelected(true);
        gridIcon.setSelected(false);
        usesStatusBarPadding();
    }

    @Override
    public boolean isDashboardVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The toolbar action view has no id listed here, so it reaches the default branch.
        switch (v.getId()) {
            case R.id.gridIcon:
                AnalyticsTracker.Companion.getInstance().trackMenuView("grid view");
                updateNavigationIcon();
                break;
            case R.id.listIcon:
                AnalyticsTracker.Companion.getInstance().trackMenuView("list view");
                updateToolbar();
                break;
            case R.id.searchBtn:
            case R.id.searchButton:
                showForAccessibility();
                break;
            default:
                if (isReadOnly()) {
                    AppUtils.showMessage(getActivity(), AppConfig.readOnlyMessage);
                } else {
                    updateDashboardNav();
                }
                break;
        }
    }

    @Override
    public String getStreet2() {
        if (isReadOnly()) {
            return null;
        }
        Store store = isLightStatusBar();
        return store != null ? store.getAddress().getStreet() : "";
    }

    @Override
    public String getCityState() {
        if (isReadOnly()) {
            return null;
        }
        Store store = isLightStatusBar();
        return store != null ? store.getAddress().getCity() + ", " + store.getAddress().getState() : "";
    }

    @Override
    protected View.OnClickListener getNavigationClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReadOnly()) {
                    final Activity activity = getActivity();
                    if (activity != null) {
                        final View chevron = activity.findViewById(R.id.chevronDown);
                        chevron.animate().rotationBy(180).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                openStoreHome();
                                resetChevronRotation(chevron);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Resets the chevron to 0 degrees 200 ms later so it points the original way again.
     */
    private void resetChevronRotation(final View chevron) {
        chevron.postDelayed(new Runnable() {
            @Override
            public void run() {
                chevron.setRotation(0);
            }
        }, 200);
    }

    /**
     * Does nothing once the activity is gone. It marks the order source as the menu, hides this
     * fragment's content from accessibility and adds the store home as a child fragment.
     */
    private void openStoreHome() {
        if (isActivityAlive()) {
            OrderAheadSession.source = OrderAheadSession.OrderSource.FromMenu;
            setNavigationVisible(false);
            StoreHomeFragment storeHomeFragment = StoreHomeFragment.newInstance(BaseStoreFragment.StoreFlow.OrderAhead, getBasketDeliveryMode());
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Slides in from the top on enter and back up when the entry is popped.
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_up, 0, 0, R.anim.slide_to_up);
            fragmentTransaction.replace(R.id.container, storeHomeFragment);
            // The back stack entry lets a back press pop the store home and return to the menu.
            fragmentTransaction.addToBackStack("storeHomeFragmentFromOrder");
            fragmentTransaction.commit();
        }
    }


    /**
     * Unknown when there is no basket.
     */
    private DeliveryMode getBasketDeliveryMode() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            return DeliveryMode.fromValue(basket.deliveryMode);
        }
        return DeliveryMode.Unknown;
    }

    /**
     * Does nothing without a store or when the store has no disclaimer list.
     */
    private void setupDisclaimers() {
        Store store = isLightStatusBar();
        if (store == null) {
            return;
        }
        List<Disclaimer> disclaimers = store.getDisclaimers();
        if (disclaimers != null) {
            DisclaimerAdapter disclaimerAdapter = new DisclaimerAdapter(getActivity(), disclaimers);
            disclaimerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            disclaimerRecycler.setAdapter(disclaimerAdapter);
            // Turns off nested scrolling for the disclaimer list, whose view is placed inside
            // recyclerView through the adapter wrapper.
            ViewCompat.setNestedScrollingEnabled(disclaimerRecycler, false);
        }
    }

    /**
     * False when no arguments were set, as with onRefresh.
     */
    private boolean isReadOnly() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getBoolean("isReadOnly");
        }
        return false;
    }

    /**
     * Arguments are not null-checked here; callers reach it only after isReadOnly returned true,
     * which requires arguments.
     */
    private Store getReadOnlyStore() {
        Bundle args = getArguments();
        if (args.getParcelable("store") != null) {
            return Parcels.unwrap(args.getParcelable("store"));
        }
        return null;
    }

    @Override
    protected String getTitleOverride() {
        return "";
    }

    @Override
    public void setNavigationVisible(boolean shouldShow) {
        if (shouldShow)
            storeMapParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        else
            storeMapParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

}

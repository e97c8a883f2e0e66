/*
 * Shows the order-ahead basket that OrderManager currently holds: its product lines, the loyalty
 * rewards that can apply, upsell suggestions, the store and order type, and the checkout action.
 * Apart from the isFromSignUp flag, the screen reads nothing from its launch intent. Each view
 * updater calls OrderManager.getInstance().getBasket() afresh, and refreshViews calls all the
 * section updaters in turn. Slow work runs through AsyncTasks.execute, and view changes happen in
 * the completion callbacks or in postToMain blocks. basketReceiver is registered in onCreate and
 * unregistered in onDestroy, and basket broadcasts either reload rewards and upsells or send the
 * user to the dashboard.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductGroup;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.Utils.DateFormatter;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Managers.DataManager;
import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Managers.ProductManager;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.NomNomUISDK.Utils.HorizontalSpacingDecoration;
import com.seltatix.NomNomUISDK.Utils.VerticalSpacingDecoration;
import com.seltatix.NomNomUISDK.Views.NomNomRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.events.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.managers.AnalyticsEvent;
import com.seltatix.apps.nomnomstock.managers.AnalyticsManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.DealTypeInfo;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragmentWrapperActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.BasketOrderTypeActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderAheadSession;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import rx.Observable;
import timber.log.Timber;

/**
 * One object handles every click on the screen, acting as View.OnClickListener, as the ActionMode
 * callback and as the product list's click listener. onClick tells the buttons apart by comparing
 * view identity.
 */
public class BasketActivity extends BaseCartActivity implements ActionMode.Callback, View.OnClickListener, ProductListAdapter.ProductClickListener {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.caretImage)
    ImageView caretImage;
    @BindView(R.id.basketTotal)
    TextView basketTotal;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.checkoutButton)
    Button checkoutButton;
    @BindView(R.id.rewardRecyclerView)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.noReward)
    RelativeLayout noRewardsLayout;
    @BindView(R.id.checkoutLayout)
    RelativeLayout checkoutLayout;
    @BindView(R.id.orderStoreChange)
    Button orderStoreChange;
    @BindView(R.id.orderChangeDeliveryMode)
    Button orderTypeChange;
    @BindView(R.id.deleteOrder)
    Button deleteOrderText;
    @BindView(R.id.itemsCount)
    TextView itemsCount;
    @BindView(R.id.orderTypeContainer)
    LinearLayout orderTypeContainer;
    @BindView(R.id.orderTypeLayout)
    LinearLayout orderTypeLayout;
    @BindView(R.id.orderTypeEditLayout)
    LinearLayout orderTypeEditLayout;
    @BindView(R.id.rewardHeaderText)
    TextView rewardHeaderText;
    @BindView(R.id.orderType)
    NomNomTextView ordertypeText;
    @BindView(R.id.orderTypePickAt)
    NomNomTextView orderTypePickAt;
    @BindView(R.id.continueButton)
    Button continueButton;
    @BindView(R.id.timeHeaderText)
    NomNomTextView timeTextView;
    @BindView(R.id.upsellContainer)
    NomNomRelativeLayout upsellContainer;
    @BindView(R.id.upsellRecyclerView)
    RecyclerView upSellRecyclerView;
    @BindView(R.id.noRewardMessage)
    NomNomTextView rewardNoMessage;
    @BindView(R.id.signUpButton)
    Button signUpButton;

    /**
     * rewardAdapter is built in setupViews on the rewards list itself, so loadRewards changes that
     * list in place and then notifies the adapter.
     */
    RewardListAdapter rewardAdapter;
    ProductListAdapter productAdapter;
    UpsellListAdapter upsellAdapter;
    @BindView(R.id.orderDeliveryMode)
    NomNomTextView orderDeliveryModeText;
    @BindView(R.id.orderStoreDescription)
    NomNomTextView orderStoreDesciptionText;

    /**
     * Backs rewardAdapter directly. loadRewards replaces its contents only on the main thread, and
     * updateRewardsVisibility decides which reward views to show from whether it is empty.
     */
    public ArrayList<LoyaltyReward> rewards = new ArrayList<>();
    /**
     * Backs upsellAdapter directly. loadUpsellProducts clears and refills it, and
     * onUpsellProductClicked removes quick-add items from it as they are added.
     */
    public List<Product> upsellProducts = new ArrayList<>();

    /**
     * Stays null until onCreateOptionsMenu runs, so updateEditMenuItem checks for null before it
     * looks up the edit item.
     */
    private Menu optionsMenu;
    /**
     * Set by loadRewards only when the basket's delivery mode is Delivery or Dispatch. In every
     * other case it keeps its previous value.
     */
    DeliveryAddress deliveryAddress;
    /**
     * finishActionMode calls finish on it only when it is non-null, and onDestroyActionMode sets
     * it back to null.
     */
    ActionMode actionMode;

    // performant way to store many items for quick lookup
    private HashSet<Long> productIds = new HashSet<>();


    /**
     * Same as openWithSignUpFlag with the flag false, so the screen does not start checkout by
     * itself.
     */
    public static void open(Activity context, Basket basket) {
        openWithSignUpFlag(context, basket, false);
    }

    /**
     * The basket argument only gates the launch; it is not put into the extras. The
     * TRACE_LOAD_BASKET trace started here is stopped in the completion callback of loadRewards.
     */
    public static void openWithSignUpFlag(Activity context, Basket basket, boolean isFromSignUp) {
        if (context == null || context.isFinishing() || basket == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putBoolean("isFromSignUp", isFromSignUp);
        AnalyticsManager.getInstance().startTrace(AnalyticsEvent.TRACE_LOAD_BASKET);

        ActivityNavigator.startWithExtras(context, BasketActivity.class, params);
    }


    /** Opens the basket screen for the current basket; the basket travels along under "basket". */
    public static void start(Activity activity, Basket basket) {
        // Unlike open, this path starts no analytics trace. The basket goes into the intent only
        // when it is non-null.
        Intent intent = new Intent(activity, BasketActivity.class);
        if (basket != null) {
            intent.putExtra("basket", org.parceler.Parcels.wrap(basket));
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        ButterKnife.bind(this);

        setupViews();

        updateTimeText();
        registerReceivers();
        loadUpsellProducts();

        handleSignUpFlag();
    }

    @Override
    protected View getRootView() {
        return parent;
    }

    /**
     * When the screen is reached right after sign-up with the flag set, checkout starts at once,
     * with no further tap.
     */
    private void handleSignUpFlag() {
        Bundle extras = ActivityNavigator.getExtras(this);
        boolean isFromSignUp = extras.getBoolean("isFromSignUp");
        if (isFromSignUp) {
            checkout();
        }
    }

    /**
     * A single receiver is registered on the application context for four basket events and the
     * plain "finishActivity" action. onDestroy removes it.
     */
    private void registerReceivers() {
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketSubmitted);
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketStoreChanged);
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketDeleted);
        BroadcastHelper.registerAction(NomNomApplication.getInstance(), basketReceiver, "finishActivity");
    }

    /**
     * Reloads rewards every time the screen returns to the foreground, for example after the user
     * signs in or edits a product, so matching follows the current session and basket.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRewards();
    }

    /**
     * Every button sends its click to onClick(View). The reward list scrolls sideways with 8dp
     * gaps. The product list is vertical with nested scrolling turned off, so it scrolls with the
     * page. The upsell list is vertical and has no spacing decoration.
     */
    @Override
    protected void setupViews() {
        super.setupViews();

        checkoutButton.setOnClickListener(this);
        checkoutButton.setVisibility(View.VISIBLE);
        continueButton.setOnClickListener(this);
        orderTypeContainer.setOnClickListener(this);

        orderStoreChange.setOnClickListener(this);
        orderTypeChange.setOnClickListener(this);
        deleteOrderText.setOnClickListener(this);

        rewardAdapter = new RewardListAdapter(this, rewards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rewardRecyclerView.setLayoutManager(layoutManager);
        rewardRecyclerView.setAdapter(rewardAdapter);
        rewardRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(0)));

        productAdapter = new ProductListAdapter(this, this);
        LinearLayoutManager productLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(productLayoutManager);
        productRecyclerView.setAdapter(productAdapter);
        productRecyclerView.addItemDecoration(new VerticalSpacingDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(0)));
        productRecyclerView.setNestedScrollingEnabled(false);

        // upsell views
        upsellAdapter = new UpsellListAdapter(this, upsellProducts);
        LinearLayoutManager upsellLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        upSellRecyclerView.setLayoutManager(upsellLayoutManager);
        upSellRecyclerView.setAdapter(upsellAdapter);

        refreshViews();
    }

    /**
     * The time header is hidden when getTimeText returns null or an empty string. Otherwise it
     * shows that text, and its accessibility description wraps the same text in the
     * R.string.adaDeals format.
     */
    private void updateTimeText() {
        if (getTimeText() == null || getTimeText().isEmpty()) {
            timeTextView.setVisibility(View.GONE);
        } else {
            if (getTimeText() != null) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(getTimeText());
                timeTextView.setContentDescription(String.format(getString(R.string.adaDeals), getTimeText()));
            }
        }
    }

    @OnClick(R.id.signUpButton)
    public void OnSignUp() {
        ActivityNavigator.start(this, SignUpFirstActivity.class);
    }

    /**
     * Updates each section from the current basket. At the end it resumes the first-stage
     * order-ahead flow whenever OrderAheadSession reports at least one session.
     */
    private void refreshViews() {
        updateEditMenuItem();
        updateBasketSummary();
        setToolbarTitle();
        updateRewardsVisibility();
        updateOrderTypeText();
        updateCheckoutBackground();
        updateTimeText();
        loadUpsellProducts();

        if (OrderAheadSession.getSessions().length > 0) {
            OrderAheadSession.resume(this, null);
        }
    }

    /**
     * The 99-item cut-off matches the limit in checkout. With 100 items the bar turns the faded
     * colour, and tapping checkout then shows maxItemsInBasketAlert.
     */
    private void updateCheckoutBackground() {
        Basket mostRecentBasket = getBasket();
        if (mostRecentBasket != null && mostRecentBasket.getTotalProductsCount() > 99) {
            checkoutLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFadePrimary));
        } else {
            checkoutLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private Basket getBasket() {
        return OrderManager.getInstance().getBasket();
    }

    /**
     * Falls back to DeliveryMode.Unknown when there is no basket. Otherwise it maps the basket's
     * raw deliveryMode value.
     */
    private DeliveryMode getDeliveryModeType() {
        DeliveryMode deliveryMode = DeliveryMode.Unknown;
        Basket basket = getBasket();
        if (basket != null) {
            deliveryMode = DeliveryMode.fromValue(basket.deliveryMode);
        }
        return deliveryMode;
    }

    private void setToolbarTitle() {
        String title = getString(R.string.basketTitle);
        setActionBarTitle(title);
    }

    /**
     * There are three outcomes. With rewards, the reward list is shown and the no-rewards box is
     * hidden. With no rewards and a signed-in user, the header and the no-rewards box show the
     * rewardBasketNone message and the sign-up button is hidden. With no rewards and a guest, the
     * whole reward section is hidden.
     */
    private void updateRewardsVisibility() {
        //Rewards

        if (rewards.isEmpty()) {
            if (SessionManager.getInstance().isLoggedIn()) {
                rewardRecyclerView.setVisibility(View.GONE);
                noRewardsLayout.setVisibility(View.VISIBLE);
                rewardHeaderText.setVisibility(View.VISIBLE);
                if (SessionManager.getInstance().isLoggedIn()) {
                    rewardNoMessage.setText(R.string.rewardBasketNone);
                    signUpButton.setVisibility(View.GONE);
                } else {
                    rewardNoMessage.setText(R.string.rewardBasketGuestNone);
                    signUpButton.setVisibility(View.VISIBLE);
                }
            } else {
                rewardHeaderText.setVisibility(View.GONE);
                rewardRecyclerView.setVisibility(View.GONE);
                noRewardsLayout.setVisibility(View.GONE);
            }

        } else {
            rewardRecyclerView.setVisibility(View.VISIBLE);
            noRewardsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the product list first. The edit menu item is then shown only when a basket exists
     * with at least one product line, and nothing changes before the options menu exists.
     */
    private void updateEditMenuItem() {
        productAdapter.notifyDataSetChanged();

        MenuItem menuItem = null;
        if (optionsMenu != null) {
            menuItem = optionsMenu.findItem(R.id.edit);
        }
        if (menuItem != null) {
            Basket mostRecentBasket = OrderManager.getInstance().getBasket();
            boolean enabled = true;
            if (mostRecentBasket == null || mostRecentBasket.products.size() == 0) {
                enabled = false;
            }
            menuItem.setVisible(enabled);
        }
    }

    /**
     * The order-type label comes from AppUtils. An empty label falls back to the pickup string,
     * and a label that is exactly "Pickup" becomes "Pickup Inside". The store address has its line
     * breaks turned into spaces, so "1 Main St\nSpringfield" shows as "1 Main St Springfield". The
     * same text fills both the summary view and the edit view.
     */
    private void updateOrderTypeText() {
        Basket mostRecentBasket = OrderManager.getInstance().getBasket();
        if (mostRecentBasket != null && mostRecentBasket.store != null) {
            String orderType = AppUtils.getOrderTypeLabel(mostRecentBasket.store, getDeliveryModeType());
            if (orderType.isEmpty()) {
                orderType = getString(R.string.checkoutOrderTypePickup);
            }
            if (orderType.equals("Pickup")) {
                orderType = "Pickup Inside";
            }
            String basketOrderTypeDescription = String.format(getString(R.string.basketOrderTypeDescription), orderType);
            ordertypeText.setText(basketOrderTypeDescription);

            String pickAt = mostRecentBasket.store.getAddress().getDescription().replace("\n", " ");
            orderTypePickAt.setText(pickAt);
            orderStoreDesciptionText.setText(pickAt);
            orderDeliveryModeText.setText(orderType);
        }
    }

    /**
     * Builds the reward list in the background from the user's loyalty rewards and the known
     * deals. The completion callback refreshes every section and stops the basket load trace.
     * Without a basket it returns before any of this, so neither the refresh nor the trace stop
     * happens.
     */
    private void loadRewards() {
        final Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }

        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {

                // Reads the basket again through getBasket() instead of using the captured copy,
                // to decide whether a delivery address is needed.
                DeliveryMode deliveryMode = getBasket().getDeliveryMode();
                if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                    deliveryAddress = OrderManager.getInstance().getDeliveryAddress();
                }

                ProductManager.getInstance().setStore(basket.store);

                final List<LoyaltyReward> matchedRewards = new ArrayList<>();

                if (SessionManager.getInstance().isLoggedIn()) {
                    final List<LoyaltyReward> loyaltyRewards = OrderManager.getInstance().getLoyaltyRewards();
                    // The cached deals from DataManager get DealManager's deals appended, and each
                    // loyalty reward is searched for in this combined list.
                    final List<LoyaltyReward> cachedDeals = DataManager.getInstance().load(DataSource.CachedData);
                    cachedDeals.addAll(DealManager.getDeals());

                    Observable.from(loyaltyRewards)
                            .forEach(new rx.functions.Action1<LoyaltyReward>() {
                                @Override
                                public void call(LoyaltyReward reward) {
                                    // Keeps the first deal that passes every check. The reward
                                    // must have an external reference; the deal must not be
                                    // Hidden, must be for all orders or online only, and must be
                                    // valid per DealManager; and the reward's external reference
                                    // must equal the deal's reward id as text. For example,
                                    // reference "123" matches a deal whose reward id is 123. When
                                    // no deal matches, firstOrDefault gives null and the reward is
                                    // dropped.
                                    LoyaltyReward upToDateReward = Observable.from(cachedDeals)
                                            .filter(new rx.functions.Func1<LoyaltyReward, Boolean>() {
                                                @Override
                                                public Boolean call(LoyaltyReward deal) {
                                                    String rewardExtRef = reward.getExternalReference();
                                                    return rewardExtRef != null
                                                            && AppUtils.getDealType(deal.getMetaData()) != DealTypeInfo.DealType.Hidden
                                                            && (deal.isForAllOrders() || deal.isForOnlineOrderOnly())
                                                            && DealManager.isValidDeal(deal)
                                                            && rewardExtRef.equals("" + deal.getRewardId());
                                                }
                                            })
                                            .toBlocking()
                                            .firstOrDefault((LoyaltyReward) null);
                                    if (upToDateReward != null) {
                                        // The matched deal is what gets shown, but it takes over
                                        // the loyalty reward's reference.
                                        upToDateReward.setReference(reward.getReference());
                                        matchedRewards.add(upToDateReward);
                                    }
                                }
                            });
                }
                //First add rewards with expiry then rewards without expiry
                List<LoyaltyReward> withoutExpiry = new ArrayList<>();
                // Rewards that have an expiry come first, soonest expiry first. Rewards without an
                // expiry follow, ordered by the points needed to redeem them. For example, rewards
                // expiring in 3 days and in 1 day, plus non-expiring ones needing 200 and 50
                // points, end up as 1 day, 3 days, 50, 200.
                List<LoyaltyReward> withExpiry = new ArrayList<>();

                for (LoyaltyReward reward : matchedRewards) {
                    if (reward.getExpiresOn() == null)
                        withoutExpiry.add(reward);
                    else
                        withExpiry.add(reward);
                }
                Collections.sort(withExpiry, (reward, reward2) -> reward.getExpiresOn().compareTo(reward2.getExpiresOn()));

                // matchedRewards is cleared and refilled so that it holds the final order that
                // gets posted to the adapter.
                matchedRewards.clear();
                matchedRewards.addAll(withExpiry);

                Collections.sort(withoutExpiry, (reward, reward2) -> Integer.valueOf(DealManager.getDeal(reward).getPointsRequiredToRedeem()).compareTo(Integer.valueOf(DealManager.getDeal(reward2).getPointsRequiredToRedeem())));
                matchedRewards.addAll(withoutExpiry);

                // The rewards list is the adapter's backing data, so it is only changed on the
                // main thread, right before the adapter is notified.
                AsyncTasks.postToMain(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception error) {
                        rewards.clear();
                        rewards.addAll(matchedRewards);
                        rewardAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(final Exception error) {
                // Skips all view work once the activity is finishing. Otherwise it refreshes the
                // screen and records the basket total and item count.
                if (isFinishing()) return;
                refreshViews();
                AnalyticsManager.getInstance().trackBasket(basket.total, basket.getTotalProductsCount());
                AnalyticsManager.getInstance().stopTrace(AnalyticsEvent.TRACE_LOAD_BASKET);
            }
        });
    }

    /**
     * In the background, narrows the store's product catalogue down to products that appear in at
     * least one of OrderManager's product groups. The result is then applied on the main thread.
     */
    private void loadUpsellProducts() {
        final Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }

            // Keep only the store's products that belong to an upsell group
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    final List<ProductGroup> groups = OrderManager.getInstance().getProductGroups();

                    final List<Product> products = new ArrayList<>();
                    List<Product> productList = ProductManager.getInstance().getProducts(basket.store);
                    // The filter keeps a product when containsProduct finds its id in any group.
                    // toList collects the matches, and the default empty list covers an empty
                    // result.
                    products.addAll((Collection<Product>) Observable.from((ArrayList) productList)
                            .filter((rx.functions.Func1<Product, Boolean>) product -> containsProduct(groups, product))
                            .toList()
                            .toBlocking()
                            .firstOrDefault(new ArrayList<Product>()));

                    AsyncTasks.postToMain(new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception error) {

                            // Upsells appear only when the basket has at least one product line
                            // and there is at least one group; otherwise the container is hidden.
                            // Each run replaces the previous list completely.
                            if (basket.products.size() > 0 && groups.size() > 0) {
                                upsellProducts.clear();
                                upsellProducts.addAll(products);

                                // productIds gathers the ids of every group product and every
                                // basket product. The set is never cleared, so it only grows
                                // across reloads.
                                final int NUM_GROUPS = groups.size();
                                for (int i = 0; i < NUM_GROUPS; i++) {
                                    for (int j = 0; j < groups.get(i).products.size(); j++) {
                                        productIds.add(groups.get(i).products.get(j).productId);
                                    }
                                }

                                final int NUM_PRODUCTS = basket.products.size();
                                for (int i = 0; i < NUM_PRODUCTS; i++) {
                                    productIds.add(basket.products.get(i).productId);
                                }

                                upsellContainer.setVisibility(View.VISIBLE);
                                upsellAdapter.notifyDataSetChanged();
                            } else {
                                upsellContainer.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // Compares the product's id against every product in every group and stops at the
                // first match. The cost is the total number of group products for each catalogue
                // product.
                private Boolean containsProduct(List<ProductGroup> groups, Product product) {
                    for (int i = 0; i < groups.size(); i++) {
                        for (int j = 0; j < groups.get(i).products.size(); j++) {
                            ProductGroup group = groups.get(i);
                            if (group.products.get(j).productId == product.productId) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
    }

    /**
     * Shown only when the basket holds at least one item. The subtotal is formatted to 2 decimals
     * and prefixed with "$", and the count is getTotalProductsCount, not the number of lines. An
     * empty basket or no basket hides the total, the count and the checkout button.
     */
    private void updateBasketSummary() {
        Basket basket = OrderManager.getInstance().getBasket();
        if(basket != null && basket.getTotalProductsCount() > 0) {
            String formattedTotal = DateFormatter.format(basket.subtotal, 2);
            checkoutButton.setText(R.string.checkoutCTA);
            basketTotal.setText("$" + formattedTotal);
            itemsCount.setText(basket.getTotalProductsCount() + "");
            checkoutButton.setVisibility(View.VISIBLE);
            basketTotal.setVisibility(View.VISIBLE);
            itemsCount.setVisibility(View.VISIBLE);
        }
        else {
            basketTotal.setVisibility(View.GONE);
            itemsCount.setVisibility(View.GONE);
            checkoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * When no basket exists, this broadcasts BasketDeleted, which basketReceiver turns into a move
     * to the dashboard. It returns true in both cases, so in checkout it is the later null check
     * on the basket that stops the work.
     */
    private boolean checkBasketExists() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null) {
            BroadcastHelper.send(NomNomApplication.getInstance(), BroadcastEvent.BasketDeleted);
        }
        return true;
    }

    /**
     * BasketDeleted and "finishActivity" leave for the dashboard. BasketStoreChanged calls the
     * inherited onStoreChanged and then reloads rewards. Every other registered event reloads both
     * rewards and upsells.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.isAction(intent, BroadcastEvent.BasketDeleted.value) || BroadcastHelper.isAction(intent, "finishActivity")) {
                navigateToDashboard();
            } else if (BroadcastHelper.isAction(intent, BroadcastEvent.BasketStoreChanged.value)) {
                onStoreChanged();
                loadRewards();
            } else {
                //BasketUpdated and BasketSubmitted
                loadRewards();
                loadUpsellProducts();
            }
        }
    };

    /**
     * A basket built from a favourite order gets the bottom sheet; any other basket gets a
     * confirmation dialog. With no basket, nothing happens.
     */
    private void onDeleteOrderClicked() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            if (basket.favoriteOrder == null) {
                showDeleteBasketDialog();
            } else {
                showDeleteFavOrderSheet();
            }
        }
    }

    /**
     * Does nothing once the activity is finishing, so no sheet is shown on an activity that is
     * closing.
     */
    private void showDeleteFavOrderSheet() {
        if (isFinishing()) return;

        DeleteBasketOrFavOrderFragment sheet = new DeleteBasketOrFavOrderFragment();
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * The confirm button deletes the basket and then broadcasts BasketDeleted, so every registered
     * receiver reacts, this screen included, which then goes to the dashboard. The "no" button has
     * no listener and only closes the dialog.
     */
    private void showDeleteBasketDialog() {
        AlertUtils.showAlert(this, getString(R.string.basketDeletePrompt), getString(R.string.basketDeleteOrderText), getString(R.string.basketDeleteOrderText), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                OrderManager.getInstance().deleteBasket();
                BroadcastHelper.send(NomNomApplication.getInstance(), BroadcastEvent.BasketDeleted);
            }
        }, getString(R.string.confirmationNO), null, true);
    }

    /**
     * Pairs with registerReceivers so the application-level registration does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(NomNomApplication.getInstance(), basketReceiver);
    }

    /**
     * Clicks are matched by comparing the view with each bound field, and views that match none of
     * them are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(checkoutButton)) {
            checkout();
        } else if (v.equals(continueButton)) {
            onBackPressed();
        } else if (v.equals(orderTypeContainer)) {
            toggleOrderType();
        } else if (v.equals(orderStoreChange)) {
            onStoreChangeClicked();
        } else if (v.equals(orderTypeChange)) {
            onOrderTypeChangeClicked();
        } else if (v.equals(deleteOrderText)) {
            onDeleteOrderClicked();
        }

    }

    /**
     * Ends any action mode first. When a basket exists, it records that the store flow was entered
     * from the basket, then opens the store fragment for the basket's current delivery mode.
     */
    void onStoreChangeClicked() {
        finishActionMode();

        Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            OrderAheadSession.source = OrderAheadSession.Source.FromBasketActivity;
            openFragment(AppUtils.createStoreFragment(getDeliveryModeType(), BaseStoreFragment.StoreFlow.OrderAhead), "storeHomeFragmentFromOrder");
        }
    }

    /**
     * Ends any action mode before the order-type screen opens. Its RESULT_OK return is handled in
     * onActivityResult.
     */
    void onOrderTypeChangeClicked() {
        finishActionMode();

        BasketOrderTypeActivity.start(this, false);
    }

    /**
     * Switches between the summary row and the edit row. The caret points -90 while the edit row
     * shows and 90 while the summary shows.
     */
    protected void toggleOrderType() {
        if (orderTypeLayout.getVisibility() == View.VISIBLE) {
            orderTypeLayout.setVisibility(View.GONE);
            orderTypeEditLayout.setVisibility(View.VISIBLE);
            caretImage.setRotation(-90);
        } else {
            orderTypeLayout.setVisibility(View.VISIBLE);
            orderTypeEditLayout.setVisibility(View.GONE);
            caretImage.setRotation(90);
        }
    }

    /**
     * Always goes to the menu wrapper and finishes, instead of popping the back stack. The
     * continue button and the add-item row use this same path.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.start(this, MenuFragmentWrapperActivity.class);
        finish();
    }

    // ActionMode Stuff

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        // Tints the action menu, turns the product list's edit mode off and puts in a custom title
        // view taken from toolbar_actionbar.
        AppUtils.tintMenu(menu, R.color.colorAction);
        productAdapter.setEditMode(false);

        View customNav = getLayoutInflater().inflate(R.layout.toolbar_actionbar, null);
        TextView titleView = customNav.findViewById(R.id.actionBarTitle);
        titleView.setText(getString(R.string.basketActionModeTitle));
        mode.setCustomView(customNav);

        return true;
    }

    /**
     * Returning false reports that the action menu was left unchanged.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * No item id is handled here, so every tap returns false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
        }
        return false;
    }

    /**
     * Clears the stored mode so finishActionMode will not finish it twice, and leaves the product
     * list's edit mode.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        productAdapter.setEditMode(false);
    }

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * A ProductViewHolder row opens ProductActivity to edit that basket line. Any other row type
     * acts as an add-item row and goes back to the menu.
     */
    @Override
    public void onProductItemClick(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            // edit item
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            BasketProductView product = viewHolder.productView;
            ProductActivity.launch(this, product.getProduct(), product.getBasketProduct(), false);
        } else {
            // add item
            onBackPressed();
        }
    }

    /**
     * A long press removes the line at that position right away, without asking for confirmation.
     */
    @Override
    public void onProductItemLongClick(View v, int position) {
        removeProduct(position);
    }

    @Override
    public void onUpsellItemClick(View v, int position) {
    }

    /**
     * The adapter position is used directly as an index into basket.products, so positions outside
     * 0..size-1 do nothing. Removal runs in the background behind a loading dialog. A toast naming
     * the product follows, the completion callback dismisses the dialog, and any error is shown.
     */
    void removeProduct(int index) {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }

        if (index >= 0 && index < basket.products.size()) {
            final BasketProduct basketProduct = basket.products.get(index);
            final List<BasketProduct> removedProducts = new ArrayList<>();
            removedProducts.add(basketProduct);

            LoadingDialog.show(this, getString(R.string.productRemoveStatus));
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {

                    loadUpsellProducts();
                    OrderManager.getInstance().removeProducts(removedProducts);
                    AsyncTasks.postToMain(new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception error) {
                            if (removedProducts.size() == 1) {
                                AppUtils.showToast(BasketActivity.this, getString(R.string.product_removed_message_to_basket_ada_message, removedProducts.get(0).getName()));
                            }
                        }
                    });
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();
                    if (error != null) {
                        AppUtils.showError(BasketActivity.this, error);
                    }
                }
            });
        }
    }

    /**
     * Refuses an empty basket with basketAddItems and a basket of more than 99 items with
     * maxItemsInBasketAlert, for example at 100 items. Otherwise it starts the checkout trace and
     * submits in the background behind a loading dialog. onCheckoutFinished stops the trace.
     */
    void checkout() {
        if (!checkBasketExists()) {
            return;
        }

        final Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            if (basket.products.isEmpty()) {
                AlertUtils.showMessage(this, getString(R.string.basketAddItems));
                return;
            }

            if (basket.getTotalProductsCount() > 99) {
                AlertUtils.showMessage(this, String.format(getString(R.string.maxItemsInBasketAlert), 99));
                return;
            }

            AnalyticsManager.getInstance().startTrace(AnalyticsEvent.TRACE_LOAD_CHECKOUT);
            LoadingDialog.show(this, getString(R.string.pleaseWait));

            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    submitBasket();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(final Exception error) {
                    // On a NomNomException, the lowercased message is searched for the lowercased
                    // reward cart error string. When the basket has applied rewards, a match is
                    // tracked against the first reward, and that reward is applied again in the
                    // background. onCheckoutFinished then still gets the original submit error,
                    // whatever the reapply did. Any other error, or success, goes straight to
                    // onCheckoutFinished.
                    if (error instanceof NomNomException) {
                        String errorMessage = error.getLocalizedMessage().toLowerCase();
                        boolean containsRewdError = errorMessage.contains(getString(R.string.OloRewardCartError).toLowerCase());
                        if (!basket.appliedRewards.isEmpty()) {
                            if (containsRewdError) {
                                LoyaltyReward reward = basket.appliedRewards.get(0);
                                AnalyticsTracker.getInstance().trackRewardError(reward.getRewardId(), errorMessage);
                            }
                            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                                @Override
                                public void run() throws Exception {
                                    OrderManager.getInstance().applyReward(basket.appliedRewards.get(0));
                                }
                            }, new AsyncTasks.CompletionCallback() {
                                @Override
                                public void run(Exception rewardError) {
                                    onCheckoutFinished(error);
                                }
                            });
                        } else {
                            onCheckoutFinished(error);
                        }
                    } else {
                        onCheckoutFinished(error);
                    }
                }
            });
        }
    }

    /**
     * Any exception from submit is passed to checkout's completion callback as its error argument.
     */
    private static void submitBasket() throws Exception {
        OrderManager.getInstance().submit();
    }

    /**
     * Dismisses the loading dialog. On success it opens the session flow; on failure it logs the
     * error and shows it. The trace is stopped and the checkout is recorded either way, using the
     * total and delivery mode of the basket OrderManager holds at that moment.
     */
    private void onCheckoutFinished(final Exception error) {
        LoadingDialog.dismiss();
        if (error == null) {
            AppUtils.openSessionFor(this, null);
        } else {
            Timber.e(error);
            AppUtils.showError(this, error);
        }
        AnalyticsManager.getInstance().stopTrace(AnalyticsEvent.TRACE_LOAD_CHECKOUT);
        AnalyticsManager.getInstance().trackCheckout("$" + DateFormatter.format(getBasket().total, 2), getBasket().getDeliveryMode(), error != null);
    }

    /**
     * Finishes after starting the dashboard, so back does not return to this screen.
     */
    protected void navigateToDashboard() {
        ActivityNavigator.start(this, DashboardActivity.class);
        finish();
    }

    /**
     * RESULT_OK with either request code only refreshes the order-type text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 7075) {
            updateOrderTypeText();
        } else if (resultCode == RESULT_OK && requestCode == 7076) {
            updateOrderTypeText();
        }
    }

    // Menu Stuff

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so that updateEditMenuItem and onOptionsItemSelected can find the edit
        // item later.
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        optionsMenu = menu;
        AppUtils.tintMenu(menu, R.color.toolbarIconColor);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the base class's visibility result and applies the menu text theme each time the
        // menu is prepared.
        boolean visible = super.onPrepareOptionsMenu(menu);
        applyMenuTheme();
        return visible;
    }

    // Applies the custom menu text appearance to the theme holder's context.
    private void applyMenuTheme() {
        // Changes the theme of the inherited themeHolder's context, not the activity's own theme.
        themeHolder.getContext().setTheme(R.style.myCustomMenuTextAppearance);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The edit item works as a toggle, and its current title is the only record of whether
        // edit mode is on.
        if (item.getItemId() == R.id.edit) {
            MenuItem editMenuItem = optionsMenu.findItem(R.id.edit);

            // The title is compared with the localized edit string. Edit mode turns on only when the
            // edit title reads exactly that.
            if (editMenuItem.getTitle().toString().equals(getString(R.string.menuEdit))) {
                editMenuItem.setTitle(R.string.done);
                productAdapter.setEditMode(true);
            } else {
                editMenuItem.setTitle(R.string.menuEdit);
                productAdapter.setEditMode(false);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Width for one item: screen width minus 36dp, divided by 2.25, so about two and a quarter
     * items fit. For example, a 1080px screen at 3x density loses 108px, and (1080 - 108) / 2.25 =
     * 432px.
     */
    public int getItemWidth() {
        int screenWidth = DisplayUtils.getScreenSize(this).x;
        int padding = DisplayUtils.dpToPx(36);
        return (int) ((screenWidth - padding) / 2.25f);
    }

    /**
     * A quick-add product is removed from the upsell list at once, and the container is hidden
     * when the list empties, before the background add starts. Any other product opens
     * ProductActivity in add mode.
     */
    public void onUpsellProductClicked(Product upsellProduct) {
        if (isQuickAdd(upsellProduct)) {
            upsellProducts.remove(upsellProduct);
            upsellAdapter.notifyDataSetChanged();
            if (upsellProducts.isEmpty()) {
                upsellContainer.setVisibility(View.GONE);
            }

            queueProductAdd(upsellProduct, this);
        } else {
            ProductActivity.launch(this, upsellProduct, null, true);
        }
    }

    /**
     * The modifierCategories list is filled by the background step and read in the completion
     * callback, so both steps share it.
     */
    private void queueProductAdd(final Product product, final BasketActivity self) {
        final List<ProductModifierCategory> modifierCategories = new ArrayList<>();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                addProductToBasket(modifierCategories, product);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                handleProductAddResult(product, modifierCategories, self, error);
            }
        });
    }

    /**
     * Fetches the product's modifier categories into the shared list and saves them through
     * ProductManager.
     */
    private static void addProductToBasket(List<ProductModifierCategory> modifierCategories, Product product) throws Exception {
        ProductManager productManager = ProductManager.getInstance();
        modifierCategories.addAll(productManager.getModifiers(product));
        productManager.saveModifiers(modifierCategories);
    }

    /**
     * On error, the product screen opens so the user can add the item by hand. Otherwise
     * shouldSkipToProduct decides between adding it directly and opening the product screen.
     */
    private void handleProductAddResult(Product product, List<ProductModifierCategory> modifierCategories, BasketActivity basketActivity, Exception error) {
        if (error != null) {
            Timber.e(error);
            ProductActivity.launch(this, product, null, true);
        } else {
            boolean requiresModifiers = shouldSkipToProduct(modifierCategories);
            if (requiresModifiers) {
                addProductWithModifiers(product, modifierCategories);
            } else {
                ProductActivity.launch(basketActivity, product, null, true);
            }
        }
    }

    /**
     * Returns true, meaning the product can be added with defaults, unless some mandatory category
     * fails selectDefaultModifiers; one such category returns false at once. An empty list returns
     * true.
     */
    private boolean shouldSkipToProduct(List<ProductModifierCategory> modifierCategories) {
        boolean requiresModifiers = true;
        for (ProductModifierCategory category : modifierCategories) {
            if (!category.selectDefaultModifiers() && category.isMandatory) {
                requiresModifiers = false;
                break;
            }
        }
        return requiresModifiers;
    }

    /**
     * Adds the product in the background and passes the result to onProductAdded on completion.
     */
    private void addProductWithModifiers(final Product product, final List<ProductModifierCategory> modifierCategories) {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                addProductWithModifierSelections(product, modifierCategories);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                onProductAdded(product, error);
            }
        });

    }

    /**
     * Adds quantity 1 with the default selections of the mandatory categories and an empty string
     * as the last argument.
     */
    private void addProductWithModifierSelections(Product product, List<ProductModifierCategory> modifierCategories) throws Exception {
        OrderManager.getInstance().addProduct(product, 1, getDefaultModifierSelections(modifierCategories), "");
    }

    /**
     * On failure, it opens the product screen as a fallback. On success, it records the add events
     * against the basket's store and refreshes the product list.
     */
    private void onProductAdded(Product product, Exception error) {
        if (error != null) {
            Timber.e(error);
            ProductActivity.launch(this, product, null, true);
        } else {
            AnalyticsTracker.getInstance().trackProductAdded(product.getProductGroupName(), product.getProductName(), product.productId, getBasket().store.getStoreId(), getBasket().store.getName(), true);
            AnalyticsTracker.getInstance().trackCartAdd(product, 1, true);

            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects defaults only from mandatory categories, so optional categories add nothing even
     * when they have defaults.
     */
    private List<ProductModifierSelected> getDefaultModifierSelections(List<ProductModifierCategory> modifierCategories) {
        List<ProductModifierSelected> modifierSelections = new ArrayList<>();
        for (ProductModifierCategory modifierCategory : modifierCategories) {
            if (modifierCategory.isMandatory) {
                List<ProductModifierSelected> defaultModifiers = modifierCategory.getDefaultModifiers();
                modifierSelections.addAll(defaultModifiers);
            }
        }
        return modifierSelections;
    }

    /**
     * Only the first "quick-add" metadata entry counts. Boolean.parseBoolean is true only for
     * "true" in any case, and a product without the key is not quick-add.
     */
    private boolean isQuickAdd(Product product) {
        for (ProductMetaData metaData : product.metaDataList) {
            if (metaData.key.equals("quick-add")) {
                return Boolean.parseBoolean(metaData.val);
            }
        }
        return false;
    }

    /**
     * Tells the base activity that this screen's layout supplies its own toolbar.
     */
    @Override
    protected boolean usesCustomToolbar() {
        return true;
    }

    /**
     * Shows the up arrow in the toolbar.
     */
    @Override
    protected boolean isHomeUpEnabled() {
        return true;
    }
}

/*
 * Shows one recent order from the launch extras: placed date, delivery mode, store address and
 * product lines. The screen then either offers a reorder button or, for a pending order, a pending
 * panel. Reordering runs orderButton through onClick to checkStoreAvailability. fetchStore then
 * fetches the store inside AsyncTasks.execute and hands the result to onStoreChecked through
 * runOnMainThread. If ordering ahead is possible, startOrder calls OrderStarter, opens the basket
 * or order-type screen and closes this one. The order field is shared by all of these steps; it is
 * loaded in refresh, which onCreate and onNewIntent both run. Cancel and start buttons are bound
 * through annotations and lead to deletion or to ConfirmOrderTypeActivity.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomCoreSDK.types.StoreDataSource;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.OrderRemover;
import com.seltatix.NomNomCoreSDK.managers.OrderStarter;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.managers.StoreFetcher;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.Formatter;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.ConfirmOrderTypeActivity;

import logging.core.ErrorLogger;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.orderDateTitle) TextView orderDateTitle;
    @BindView(R.id.pendingOrderTextView) TextView pendingOrderTextView;
    @BindView(R.id.orderMode) TextView orderMode;
    @BindView(R.id.orderAddress) TextView orderAddress;
    @BindView(R.id.productLayout) LinearLayout productLayout;
    @BindView(R.id.orderButton) Button orderButton;
    @BindView(R.id.pendingOrderView) View pendingOrderView;
    /**
     * The field stays null until loadOrder runs inside refresh. Every handler below reads it, and
     * they depend on onCreate having called refresh first.
     */
    RecentOrder order = null;

    public static void start(Activity activity, RecentOrder order) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", Parcels.wrap(order));
        ActivityNavigator.startActivity(activity, OrderDetailActivity.class, bundle);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        refresh();
    }

    protected void refresh() {
        // populateViews must run first because it loads the order that updateOrderButtons checks.
        populateViews();
        updateOrderButtons();
        setScreenTitle("");
    }

    private void updateOrderButtons() {
        // The reorder button and the pending panel are kept mutually exclusive, so exactly one is
        // visible.
        if (AppUtils.isPendingOrder(this.order)) {
            orderButton.setVisibility(View.GONE);
            pendingOrderView.setVisibility(View.VISIBLE);
        } else {
            orderButton.setVisibility(View.VISIBLE);
            pendingOrderView.setVisibility(View.GONE);
        }
    }

    private void loadOrder() {
        // The order is read again from the extras each time, so a refresh after onNewIntent picks
        // up the new order.
        this.order = (RecentOrder) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("order"));
    }

    private void populateViews() {
        loadOrder();
        orderButton.setOnClickListener(this);
        orderMode.setText(String.format(getString(R.string.basketOrderTypeDescription), Formatter.formatDeliveryMode(order.deliveryMode)));

        // Newlines in the store address are replaced with spaces so the address shows on one line.
        String address = order.store.getAddress().getDescription().replace("\n", " ");
        orderAddress.setText(address);
        // timePlaced is expected as a four-digit year, two-digit month and two-digit day, a space,
        // then hours:minutes. If parsing fails, the error is logged and the date title keeps
        // whatever text it already had.
        SimpleDateFormat formatter6 = new SimpleDateFormat("yyyyMMdd HH:mm");
        Date date6 = null;
        try {
            date6 = formatter6.parse(order.timePlaced);
            orderDateTitle.setText(DateFormatter.format(date6, DateFormatter.DateFormatStyle.ShortMonthShortDayFullYear));
        } catch (ParseException e) {
            ErrorLogger.log(e);
        }

        // Made visible here for pending orders and hidden otherwise.
        if (AppUtils.isPendingOrder(this.order)) {
            pendingOrderTextView.setVisibility(View.VISIBLE);
            pendingOrderTextView.setText(getString(R.string.orderPending));
        } else {
            pendingOrderTextView.setVisibility(View.GONE);
        }
        LayoutInflater inflater = getLayoutInflater();
        List<OrderProduct> orderProducts = order.orderProducts;
        // Clearing old rows first stops a second refresh from adding the same products twice.
        productLayout.removeAllViews();
        for (OrderProduct orderProduct : orderProducts) {
            View view = inflater.inflate(R.layout.product_view, productLayout, false);
            TextView productName = (TextView) view.findViewById(R.id.productName);
            TextView productOptions = (TextView) view.findViewById(R.id.productOptions);
            productName.setText(orderProduct.getNameWithQuantity());
            // A product with no choices or instructions gets the cost-only string. Otherwise the
            // price string receives both the formatted cost and the comma-separated choices.
            if (orderProduct.commaSeparatedChoicesAndInstructions().isEmpty()) {
                productOptions.setText(String.format(getString(R.string.productListInfoCost), DateFormatter.formatNumber(orderProduct.totalCost, 2)));
            } else {
                productOptions.setText(String.format(getString(R.string.productListInfoPrice), DateFormatter.formatNumber(orderProduct.totalCost, 2), orderProduct.commaSeparatedChoicesAndInstructions()));
            }
            // Inserting at the current child count appends, so rows appear in the same order as
            // order.orderProducts.
            productLayout.addView(view, productLayout.getChildCount());
        }
    }

    @Override public void onClick(View v) {
        // Only orderButton reaches this handler; the cancel and start buttons are wired separately
        // through @OnClick.
        if (v.equals(orderButton)) checkStoreAvailability();
    }

    private void checkStoreAvailability() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // The completion callback only handles failures. The success path continues from
        // fetchStore, which posts onStoreChecked to the main thread itself.
        AsyncTasks.execute(() -> fetchStore(), e1 -> onStoreFetchError(e1));
    }

    private void fetchStore() throws Exception {
        Store store = StoreFetcher.getInstance().fetchStore(this.order, StoreDataSource.OriginalData);
        // The exception passed to onStoreChecked is not used there.
        AsyncTasks.runOnMainThread(e1 -> onStoreChecked(store, e1));
    }

    private void onStoreChecked(Store store, Exception e) {
        // Both checks must pass to start the order. Otherwise the dialog is dismissed here, and a
        // store that is unavailable gets the temporarily-closed message before the no-order-ahead
        // one is considered.
        if (AppUtils.isOrderAheadAvailable(store) && store.isAvailable()) startOrder();
        else {
            LoadingDialog.dismiss();
            if (!store.isAvailable()) AlertUtils.showMessage(this, getString(R.string.storeTempClosed));
            else AlertUtils.showMessage(this, getString(R.string.storeNoOrderAhead));
        }
    }

    private void onStoreFetchError(Exception error) {
        // On success the loading dialog is left open on purpose; onStoreChecked or the
        // OrderStarter callback dismisses it later.
        if (error != null) {
            LoadingDialog.dismiss();
            AppUtils.showError(this, error);
        }
    }

    private void openBasketOrderType() {
        BasketOrderTypeActivity.start(this, true);
    }

    private void startOrder() {
        // The loading dialog from checkStoreAvailability is still showing and is dismissed in the
        // callback. When didAuthenticate is false, nothing else happens and this screen stays
        // open.
        OrderStarter.startOrder(this, this.order, new OrderStarter.OrderStartCallback() {
            @Override public void onOrderStartCallback(boolean didAuthenticate) {
                LoadingDialog.dismiss();
                if (didAuthenticate) {
                    // Stores that skip order-type selection go straight to the basket; all others
                    // open the order-type screen first.
                    if (AppUtils.skipsOrderTypeSelection(order.store)) openBasket();
                    else openBasketOrderType();
                    // The "recent" order source is logged only when a user is signed in.
                    if (SessionManager.getInstance().getCurrentUser() != null) {
                        AnalyticsTracker.Companion.getInstance().logOrderSource("recent");
                    }
                    // This detail screen is closed after the next screen has been started.
                    onBackPressed();
                }
            }
        });
    }

    private void openBasket() {
        Basket basket = OrderManager.getInstance().getBasket();
        // With no basket, nothing opens, yet the caller still closes this screen afterwards.
        if (basket != null) BasketActivity.start(this, basket);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cancelOrder) public void cancelOrder() {
        // The order is deleted only after a yes answer. On success this screen closes; on failure
        // it shows the error and stays open.
        AlertUtils.showConfirmDialog(this, getString(R.string.deleteOrderAlertMessage), null, getString(R.string.confirmationYES), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LoadingDialog.show(OrderDetailActivity.this, getString(R.string.deletingingOrder));
                AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                    @Override public void run() throws Exception {
                        OrderRemover.getInstance().deleteOrder(OrderDetailActivity.this.order);
                    }
                }, new AsyncTasks.CompletionCallback() {
                    @Override public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if (error != null) {
                            AppUtils.showError(OrderDetailActivity.this, error);
                        } else onBackPressed();
                    }
                });
            }
        }, getString(R.string.confirmationNO), null, true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.startMakingOrder) public void startMakingOrder() {
        showStartOrderDialog();
    }

    private void showStartOrderDialog() {
        // The positive button opens the confirm-order-type screen for this order before dismissing
        // the dialog; the negative button only dismisses it.
        AlertUtils.showConfirmDialog(this, getString(R.string.startOrderAlertText), null, getString(R.string.startOrderPositiveBtn), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                openConfirmOrderType();
                dialog.dismiss();
            }
        }, getString(R.string.startOrderNegativeBtn), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, false);
    }

    private void openConfirmOrderType() {
        ConfirmOrderTypeActivity.start(this, this.order);
    }

    @Override protected void onNewIntent(Intent intent) {
        // The stored intent is replaced first because refresh rereads the order from the launch
        // extras; without this step the old order would be shown again.
        setIntent(intent);
        refresh();
        super.onNewIntent(intent);
    }

    @Override protected boolean isCloseButtonVisible() {
        return true;
    }

    @Override protected boolean isDetailScreen() {
        return true;
    }
}

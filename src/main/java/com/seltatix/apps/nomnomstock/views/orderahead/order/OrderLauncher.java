/*
 * Reordering runs off the main thread through AsyncTasks. Ordering.reorder builds the basket, then
 * the optional order type and custom fields are applied through the OrderManager singleton. The
 * completion callback either shows the error or opens BasketActivity with the basket that
 * OrderManager holds. A loading dialog covers the work and is dismissed in the callback whether or
 * not the work failed. getPendingOrders reads only cached recent orders and filters them with
 * AppUtils.isPendingOrder.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Services.RecentOrderService;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Orders a past order again: a new basket from it, with the chosen order type and custom
 * fields, then the basket screen. Also lists the member's orders still in progress.
 */
public final class OrderLauncher {
    private OrderLauncher() {
    }

    public static void launch(final Activity activity, final RecentOrder order, final Enum<?> deliveryMode,
                              final List<BasketCustomField> customFields) {
        if (activity == null || order == null) {
            return;
        }
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        // A one-element array lets the background lambda store a result, since a lambda can only
        // capture effectively final locals.
        final Basket[] basket = new Basket[1];
        AsyncTasks.execute(() -> {
            basket[0] = Ordering.reorder(order);
            // A null mode or an empty or null field list skips that step.
            if (deliveryMode != null) {
                OrderManager.getInstance().setDeliveryMode(deliveryMode);
            }
            if (customFields != null && !customFields.isEmpty()) {
                OrderManager.getInstance().updateCustomFields(customFields);
            }
        }, error -> {
            LoadingDialog.dismiss();
            if (error != null) {
                AppUtils.showError(activity, error);
            } else {
                BasketActivity.open(activity, OrderManager.getInstance().getBasket());
            }
        });
    }

    /** The member's cached orders that are still in progress. */
    public static List<RecentOrder> getPendingOrders() {
        List<RecentOrder> pending = new ArrayList<>();
        // Any failure while reading the cache is logged, and the orders found so far are returned,
        // so callers get an empty or partial list rather than an exception.
        try {
            for (RecentOrder order : RecentOrderService.getInstance().getRecentOrders(DataSource.CachedData)) {
                if (AppUtils.isPendingOrder(order)) {
                    pending.add(order);
                }
            }
        } catch (Exception error) {
            Timber.e(error);
        }
        return pending;
    }
}

package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import java.util.List;

/**
 * Confirms an order the member wants to place even though it is out of range: a new basket from
 * the order with the chosen type and custom fields, then the basket screen. confirmOrder blocks and
 * runs off the main thread; the basket screen opens on the main thread.
 */
public final class OrderConfirmHelper {
    private OrderConfirmHelper() {
    }

    public static void confirmOrder(final Activity activity, RecentOrder order, Enum<?> deliveryMode, List<BasketCustomField> customFields) throws Exception {
        Ordering.reorder(order);
        if (deliveryMode != null) {
            OrderManager.getInstance().setDeliveryMode(deliveryMode);
        }
        if (customFields != null && !customFields.isEmpty()) {
            OrderManager.getInstance().updateCustomFields(customFields);
        }
        AsyncTasks.postToMain(error -> {
            if (!activity.isFinishing()) {
                BasketActivity.open(activity, OrderManager.getInstance().getBasket());
            }
        });
    }

    public static void handleError(Activity activity, Exception error) {
        AppUtils.showError(activity, error);
    }
}

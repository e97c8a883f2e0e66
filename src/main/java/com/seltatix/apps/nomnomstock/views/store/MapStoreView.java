/*
 * Store row for the map: white name and hours on an app-blue background. The colours are applied
 * again after every details bind and hours update. For a store that is open but has no mobile
 * deals, the hours line says "mobile deal not supported" instead of the hours.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

public class MapStoreView extends StoreView {

    public MapStoreView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindStoreDetails(final Store store, final Location location, final AppConfig.Settings details, final DeliveryMode deliveryMode) {
        super.bindStoreDetails(store, location, details, deliveryMode);
        // Runs after super, so these colours win over any set there.
        hideBadges();
    }

    @Override
    protected void updateOrderTypeHours(final DeliveryMode orderType) {
        super.updateOrderTypeHours(orderType);
        hideBadges();
    }

    private void hideBadges() {
        storeName.setTextColor(getResources().getColor(R.color.white));
        orderHours.setTextColor(getResources().getColor(R.color.white));
        storeDetail.setBackgroundColor(getResources().getColor(R.color.app_blue));
    }

    @Override
    protected void refreshHours() {
        // Three cases: a deal store shows its normal hours. A store without deals shows its normal
        // hours in white if it is unavailable. Otherwise it shows the "not supported" text in
        // white.
        if (AppUtils.isMobileDealSupported(store)) {
            super.refreshHours();
        } else {
            orderHours.setTextColor(getResources().getColor(R.color.white));
            if (AppUtils.isStoreUnavailable(store)) {
                super.refreshHours();
            } else {
                orderHours.setText(R.string.mobile_deal_not_supported);
            }
        }
    }
}

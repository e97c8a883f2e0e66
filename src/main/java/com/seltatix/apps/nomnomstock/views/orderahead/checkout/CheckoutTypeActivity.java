/*
 * Hosts a tabbed pager for choosing how the current basket's order is fulfilled, and closes itself
 * when there is no basket. onCreate binds the views and sets the header, which also checks for a
 * basket. It then registers a receiver for basket-store change broadcasts and builds the pager;
 * onDestroy unregisters the receiver. The pager opens on its second page when the basket's
 * delivery mode is Delivery or Dispatch, and exitWithResult returns RESULT_OK to the caller.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.utils.BroadcastUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity2;

public class CheckoutTypeActivity extends BaseActivity2 {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Filled by getBasket on its first non-null read; setupViewPager and the receiver ask
     * OrderManager directly instead of using it.
     */
    Basket basket;

    public static void launch(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Starts the screen for a result with request code 7072 and no extras; a null or finishing
        // caller is ignored.
        ActivityNavigator.startActivityForResult(activity, CheckoutTypeActivity.class, null, 7072);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_type);
        // Binding must follow setContentView so that viewPager and tabLayout resolve before
        // setupViewPager uses them.
        ButterKnife.bind(this);

        setupHeader();
        registerBasketReceiver();
        setupViewPager();
    }

    @Override
    protected boolean showsUpButton() {
        return true;
    }

    //Setup
    @Override
    protected void setupHeader() {
        super.setupHeader();

        setHeaderTitle(getString(R.string.orderTypeHeader));

        // setupHeader also runs from onResume, so this basket check repeats each time the screen
        // returns to the foreground.
        finishIfNoBasket();
    }

    public void finishIfNoBasket() {
        if (getBasket() == null) {
            finish();
        }
    }

    /**
     * Registered on the application instance rather than on this activity, so onDestroy has to
     * unregister it explicitly.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = OrderManager.getInstance().getBasket();
            //Close if nothing in basket
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();
            }
        }
    };

    private void registerBasketReceiver() {
        BroadcastUtils.registerReceiver(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketStoreChanged);
    }

    public Basket getBasket() {
        // Only a non-null basket is kept; while OrderManager returns null, every call asks again.
        if (basket == null) {
            basket = OrderManager.getInstance().getBasket();
        }
        return basket;
    }

    private void setupViewPager() {
        Basket basket = OrderManager.getInstance().getBasket();
        // Without a basket, the tabs keep their layout visibility and the pager gets no adapter;
        // setupHeader has already called finish in that case.
        if (basket == null) {
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new CheckoutTypePagerAdapter(getSupportFragmentManager(), this, basket));
        tabLayout.setupWithViewPager(viewPager);

        //If default mode is delivery or dispatch
        DeliveryMode deliveryMode = DeliveryMode.fromValue(basket.deliveryMode);
        if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
            // Index 1 is the pager's second page; every other mode leaves the pager on page 0.
            viewPager.setCurrentItem(1);
        }
    }

    protected void exitWithResult() {
        Intent intent = new Intent();
        // The result has to be set before the activity closes for the launching caller to receive
        // RESULT_OK; the intent carries no extras.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregisterReceiver(NomNomApplication.getInstance(), basketReceiver);
    }
}

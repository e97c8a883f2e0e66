/*
 * Hosts MenuFragment in its own activity and passes the launch extras to it as arguments. The
 * activity listens for BasketDeleted and finishes when that event arrives. On back press it first
 * lets the fragment handle the event and otherwise asks whether to delete the basket. Confirming
 * deletes the basket, broadcasts BasketDeleted and opens the dashboard.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.enums.BasketEvent;
import com.seltatix.NomNomCoreSDK.helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

public class MenuFragmentWrapperActivity extends BaseWrapperActivity {
    /**
     * Used both to find an existing fragment and to name the back stack entry.
     */
    private String fragmentTag = "MenuFragment";
    BaseFragment fragment;

    /**
     * When called from this same activity, a new instance is started directly from that
     * activity. Otherwise ActivityNavigator starts it with the extras.
     */
    public static void start(Activity activity, Bundle bundle) {
        if (activity instanceof MenuFragmentWrapperActivity) {
            Intent intent = new Intent(activity.getApplicationContext(), MenuFragmentWrapperActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        } else {
            ActivityNavigator.startActivityWithExtras(activity, MenuFragmentWrapperActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_fragment_wrapper);
        BroadcastHelper.registerReceiver(this, deleteReceiver, BasketEvent.BasketDeleted);
        showMenuFragment(ActivityNavigator.getExtras(this));
    }

    private void showMenuFragment(Bundle args) {
        // A fragment already registered under the tag, for example after the activity is
        // recreated, is reused; in both branches the arguments are replaced only when extras were
        // given.
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = MenuFragment.onRefresh();
            if (args != null) {
                fragment.setArguments(args);
            }
            fragmentTransaction.replace(R.id.container, fragment, fragmentTag);
        } else {
            if (args != null) {
                fragment.setArguments(args);
            }
            fragmentTransaction.replace(R.id.container, fragment, fragmentTag);
        }
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only when the fragment does not consume the press, or when there is
        // no fragment; without a basket the press has no further effect.
        if (fragment != null) {
            if (!fragment.handleBackPressed()) {
                confirmBasketDelete();
            }
        } else {
            confirmBasketDelete();
        }
    }

    private void confirmBasketDelete() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket != null) {
            AlertUtils.showAlert(this,
                    getString(R.string.basketDeletePrompt),
                    getString(R.string.basketDeleteOrderText),
                    getString(R.string.basketDeleteText),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The basket is deleted before the broadcast, so BasketDeleted
                            // listeners already see no basket when they react.
                            OrderManager.getInstance().deleteBasket();
                            BroadcastHelper.sendBroadcast(NomNomApplication.getAppContext(), BasketEvent.BasketDeleted);
                            ActivityNavigator.startActivity(MenuFragmentWrapperActivity.this, DashboardActivity.class);
                        }
                    },
                    getString(R.string.confirmationCancel),
                    null,
                    true
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(this, deleteReceiver);
    }

    /**
     * Finishes on any intent it receives; it is registered only for BasketDeleted.
     */
    BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected boolean isBackNavigationHandled() {
        return true;
    }

}

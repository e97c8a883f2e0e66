/*
 * Hosts one store fragment in its container and returns the chosen deal store as its result. With
 * "displayDealStores" set, it shows a StoreSearchFragment in the Deals flow carrying the same
 * flag. Without it, it shows the preset deal search. A store that supports mobile deals is sent
 * back and the screen closes; any other store only triggers a message.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;

import org.parceler.Parcels;

public class DealStoreSelectorActivity extends BaseActivity {
    public static int REQUEST_CODE = 123;
    BaseFragment currentFragment;

    public static void start(final Activity activity) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("displayDealStores", true);
        // Sets the flag that picks the StoreSearchFragment branch below.
        ActivityNavigator.startActivityWithExtras(activity, DealStoreSelectorActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_search_activity);
        showStoreFragment();
    }

    private void showStoreFragment() {
        if (ActivityNavigator.getExtras(this).getBoolean("displayDealStores")) {
            currentFragment = StoreSearchFragment.newInstance(BaseStoreFragment.StoreFlow.Deals, DeliveryMode.Unknown, false, false);
            // The arguments Bundle set by newInstance gets this flag before the commit, while the
            // fragment can still read it.
            currentFragment.getArguments().putBoolean("displayDealStores", true);
        } else {
            currentFragment = DealStoreSearchFragment.isFromSupportedLocation();
        }
        // replace without addToBackStack, so Back from here reaches onBackPressed rather than
        // popping the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
    }

    public void returnSelectedStore(final Store store) {
        if (AppUtils.isMobileDealSupported(store)) {
            Intent intent = new Intent();
            intent.putExtra("selectedStore", Parcels.wrap(store));
            // The caller reads the store from "selectedStore" and unwraps it with Parcels.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The screen stays open so another store can be picked.
            AppUtils.showMessage(this, this.getString(R.string.mobile_deal_not_supported));
        }


    }

    @Override
    public void onBackPressed() {
        // The fragment handles Back first; the activity closes only when the fragment reports it
        // did not handle the press.
        if (currentFragment != null && !currentFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

}

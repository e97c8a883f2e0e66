/*
 * Store-picker fragment that builds its own argument bundle. Once the user picks a store, it saves
 * that store as the favorite and opens a sign-up screen chosen by the isFacebook argument; when no
 * store comes back, it returns to the welcome screen.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.signup.CompleteRegistrationActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpSecondActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

public class SupportedLocationStoreSearchFragment extends StoreSearchFragment {
    /**
     * Factory that fixes the flow to Deals, the order type to unknown and isFromSupportedLoc to
     * true, so only the isFacebook flag varies. The isFacebook key is read back by
     * isFromSupportedLocation, so renaming it in one place breaks the other.
     */
    public static SupportedLocationStoreSearchFragment setMapVisible(boolean isFacebook) {
        SupportedLocationStoreSearchFragment fragment = new SupportedLocationStoreSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFacebook", isFacebook);
        args.putInt("StoreFlow", BaseStoreFragment.StoreFlow.Deals.value);
        args.putString("orderType", DeliveryMode.Unknown.value);
        args.putBoolean("isFromSupportedLoc", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static SupportedLocationStoreSearchFragment newInstance(boolean isFacebook) {
        return setMapVisible(isFacebook);
    }

    /**
     * Returns the isFacebook argument, defaulting to false. It reads getArguments() without a null
     * check, so the fragment must have been created through setMapVisible or newInstance.
     */
    private boolean isFromSupportedLocation() {
        return getArguments().getBoolean("isFacebook", false);
    }

    @Override
    public void onStoreSelected(Store store) {
        // A null store sends the user to the welcome screen. A picked store is saved as the
        // favorite before the next activity starts, and the isFacebook flag decides between
        // CompleteRegistrationActivity and SignUpSecondActivity.
        if (store != null) {
            AppUtils.saveFavoriteStore(store);
            if (isFromSupportedLocation()) {
                ActivityNavigator.startActivity(getActivity(), CompleteRegistrationActivity.class);
            } else {
                ActivityNavigator.startActivity(getActivity(), SignUpSecondActivity.class);
            }
        } else {
            ActivityNavigator.startActivity(getActivity(), WelcomeActivity.class);
        }
    }
}

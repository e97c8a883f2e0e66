/*
 * Hosts one store fragment on a screen with a toolbar. On creation it sets the layout, sets up the
 * toolbar with the order-type title, reads the saved delivery mode from shared preferences, and
 * places the fragment built for that mode into the container under the tag "StoreHome". Back
 * presses go to that tagged fragment first. They reach the base class only when the fragment does
 * not handle them, and any exception on that path is logged instead of thrown.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import timber.log.Timber;

public class StoreHomeFragmentWrapper extends ProductAdapter {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_home_fragment_wrapper);
        setupToolbar();
        setToolbarTitle(getString(R.string.orderSelectTypeTitle));
        // The fragment is opened only after setContentView, because the transaction targets
        // R.id.container inside this layout.
        openStoreFragment(getDeliveryType());
    }

    private DeliveryMode getDeliveryType() {
        // The preference key is itself a string resource, so the stored text is looked up by the
        // resource value and then converted by DeliveryMode.fromString.
        DeliveryMode deliveryMode = DeliveryMode.fromString(ActivityNavigator.sharedPreferences(this).getString(getString(R.string.deliveryMode)));
        return deliveryMode;
    }

    private void openStoreFragment(DeliveryMode deliveryMode) {
        BaseStoreFragment storeHome = AppUtils.createStoreFragment(deliveryMode, BaseStoreFragment.StoreFlow.OrderAhead);
        // Slide transitions need API 21 (Lollipop), so on older devices the fragment appears
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            storeHome.setEnterTransition(new Slide(Gravity.RIGHT));
            storeHome.setExitTransition(new Slide(Gravity.LEFT));
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever is already in the container, and the "StoreHome" tag is how
        // onBackPressed finds this fragment again.
        fragmentTransaction.replace(R.id.container, storeHome, "StoreHome");
        // The unnamed back-stack entry lets a back press that the fragment does not handle pop
        // this transaction.
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored entirely while isActive() returns false.
        if (!isActive()) return;

        try {
            // The cast requires the tagged fragment to be a BaseFragment; a ClassCastException
            // here is caught and logged, and the back press is then dropped.
            BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("StoreHome");
            boolean handledBackPress = currentFragment != null && currentFragment.handleBackPressed();
            if (!handledBackPress) {
                super.onBackPressed();
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    /**
     * The toolbar and its back button are both always shown for this screen.
     */
    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }
}

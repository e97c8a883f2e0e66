package com.seltatix.apps.nomnomstock.views.dashboard;

import android.os.Bundle;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * Base of the home shell: knows whether the screen is resumed and whether it is ready (its first
 * layout done and the screen in front, not under another one), and names the back button for
 * accessibility.
 */
public class DashboardBaseActivity extends BaseActivity {
    private boolean resumed;
    private boolean ready;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getWindow().getDecorView().post(() -> ready = true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public boolean isReady() {
        return ready && resumed && !isFinishing();
    }

    public String getBackContentDescription() {
        return getString(R.string.adaBackBtn);
    }

    public void setNavigationMode(boolean showNavigation) {
        setBackNavigationEnabled(!showNavigation);
    }
}

/*
 * Shows a static check-in help screen titled with the check-in title string; launch opens it only
 * when the calling activity is non-null and not finishing, and isModalScreen returns true so
 * BaseActivity handles it as modal.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class PayAndEarnHelpActivity extends BaseActivity {

    public static void launch(Activity activity) {
        if (activity != null && !activity.isFinishing())
            ActivityNavigator.open(activity, PayAndEarnHelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_earn_help);
        setScreenTitle(getString(R.string.checkInTitle));
    }

    @Override
    protected boolean isModalScreen() {
        return true;
    }
}

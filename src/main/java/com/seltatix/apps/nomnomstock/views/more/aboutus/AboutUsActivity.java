package com.seltatix.apps.nomnomstock.views.more.aboutus;

import android.os.Bundle;
import android.widget.TextView;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * About screen: the about text of the content document and the app's version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setToolbarTitle(getString(R.string.about));
        AppUtils.setHtmlText(this, findViewById(R.id.aboutText), DisclaimerManager.getInstance().getAboutText());
        // The legacy app's version as HelpAndFeedbackActivity gives it; the shared manifest is the main app's.
        ((TextView) findViewById(R.id.versionText)).setText(getString(R.string.app_name) + " 2.9.0.2333");
    }
}

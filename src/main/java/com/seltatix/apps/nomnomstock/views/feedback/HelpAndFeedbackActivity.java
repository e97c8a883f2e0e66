package com.seltatix.apps.nomnomstock.views.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity;

/**
 * {@link HelpAndFeedbackActivity} is responsible for showing options and help links
 * <p>
 * Sub options :
 * <ul>
 * <li>Take tour of this app</li>
 * <li>Contact us</li>
 * <li>FAQ</li>
 * </ul>
 */
public class HelpAndFeedbackActivity extends BaseActivity {

    @BindView(R.id.buildNumber)
    TextView buildNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);
        // Needs ButterKnife.bind above, because buildNumber is null until the views are bound.
        showBuildNumber();
        setToolbarTitle(getString(R.string.helpScreenTitle));
    }

    /**
     * Shows the version and build number, visible to the end user.
     */
    private void showBuildNumber() {
        // The version string is appended directly after versionText with no separator, so any
        // spacing must come from the string resource.
        buildNumber.setText(getString(R.string.versionText) + "2.9.0.2333");
    }

    @Override
    protected boolean showBackButton(){
        return true;
    }

    @OnClick({R.id.tourApp, R.id.contactUs, R.id.faqs})
    public void onClick(final View v) {
        // IDs with no case fall through and do nothing. Only tourApp, contactUs and faqs are wired
        // to this method.
        switch (v.getId()) {
            case R.id.contactUs:
                LinkNavigator.openContactUs(this);
                break;
            case R.id.faqs:
                LinkNavigator.openFaqs(this);
                break;
            case R.id.tourApp:
                OnBoardingActivity.start(this, true);
                break;
        }
    }
}

/*
 * Fills the shared toolbar of the sign-up screens in onPostCreate, after onCreate has set the
 * content, because the views it looks up exist only then. Subclasses override the hooks at the
 * bottom. With every default, the title is left as it was, no step label shows, and the back
 * button depends only on the base activity's own checks.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * Base of the sign-up and log-in steps: the title, subtitle and step label come from the hooks
 * below and are shown once the screen's views exist.
 */
public class BaseSignUpActivity extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getScreenTitle();
        if (title != null) {
            setTitleText(title);
        }
        // The base activity's subtitle wins over the hook. A null or empty result, or no action
        // bar, leaves the subtitle unchanged.
        String subtitle = getSubtitle() != null ? getSubtitle() : getScreenSubtitle();
        if (!TextUtils.isEmpty(subtitle) && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
        View step = findViewById(R.id.toolbarStep);
        if (step instanceof TextView) {
            // The label is the first non-null of the step label, progress label and progress text.
            // It shows only when one of the two flags is set and the text is not empty.
            String label = getStepLabel() != null ? getStepLabel()
                    : (getProgressLabel() != null ? getProgressLabel() : getProgressText());
            boolean shown = (isStepIndicatorShown() || isProgressVisible()) && !TextUtils.isEmpty(label);
            ((TextView) step).setText(label);
            step.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        View back = findViewById(R.id.backButton);
        if (back != null) {
            // Any one of the three checks shows the button. Its tap always goes to the normal back
            // handling.
            back.setVisibility(useBackButton() || showsBackButton() || isBackEnabled() ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    protected String getScreenTitle() { return null; }
    protected String getScreenSubtitle() { return null; }
    protected String getProgressLabel() { return null; }
    protected String getProgressText() { return null; }
    protected String getStepLabel() { return null; }
    protected boolean isProgressVisible() { return false; }
    protected boolean isStepIndicatorShown() { return false; }
    protected boolean useBackButton() { return false; }
}

/*
 * Lists the legal documents and opens the one tapped. Three layouts share one click handler, which
 * picks a LinkNavigator call by view id. Binding only wires those clicks, and no view fields are
 * kept.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class LegalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        ButterKnife.bind(this);

        String screenTitle = getString(R.string.legalScreenTitle);
        setToolbarTitle(screenTitle);

    }

    @OnClick({R.id.termsLayout, R.id.privacyPolicyLayout, R.id.accessibilityLayout})
    public void onClick(View view) {
        // Only the three listed ids are bound to this handler; any other id would fall through
        // without action.
        switch(view.getId()) {
            case R.id.termsLayout:
                LinkNavigator.openTerms(this);
                break;
            case R.id.privacyPolicyLayout:
                LinkNavigator.openPrivacyPolicy(this);
                break;
            case R.id.accessibilityLayout:
                LinkNavigator.openAccessibility(this);
                break;
        }
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }
}

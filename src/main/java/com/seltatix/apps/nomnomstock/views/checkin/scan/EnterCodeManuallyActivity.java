/*
 * Shows the manual code entry layout under its own title; the Done button, connected through the
 * matching binding class, only closes the screen with finish().
 */
package com.seltatix.apps.nomnomstock.views.checkin.scan;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class EnterCodeManuallyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code_manually);
        // Binding must follow setContentView, because ButterKnife looks up doneBtn in the layout
        // that call inflated.
        ButterKnife.bind(this);
        setScreenTitle(getString(R.string.checkInEarnEnterManually));
    }

    @OnClick(R.id.doneBtn)
    public void onViewClicked() {
        finish();
    }
}

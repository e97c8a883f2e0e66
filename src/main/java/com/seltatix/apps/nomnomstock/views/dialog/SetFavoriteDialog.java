/*
 * Prompts the user about setting a favorite store. The layout is inflated in onCreateView, and one
 * click method handles both buttons. Declining only records a negative analytics event. Accepting
 * also switches the host to its find tab when the host is a DashboardActivity. The size overrides
 * make the dialog 80% of the base width and as tall as its content.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.BaseDialog;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

public class SetFavoriteDialog extends BaseDialog {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_favorite_store, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.rejectButton, R.id.okayButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rejectButton:
                dismiss();
                AnalyticsTracker.Companion.getInstance().trackFavorite(false);
                break;
            case R.id.okayButton:
                dismiss();
                // The type check lets the dialog be shown from any other activity; in that case
                // the tab switch is skipped but the event is still tracked.
                if (getActivity() instanceof DashboardActivity) {
                    ((DashboardActivity) getActivity()).showFindTab();
                }
                AnalyticsTracker.Companion.getInstance().trackFavorite(true);
                break;
        }
    }

    @Override
    protected int getDialogWidth() {
        // The cast truncates: a base width of 1001 gives 800.8, which is stored as 800.
        return (int) (super.getDialogWidth() * 0.8);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}

/*
 * Hooks ConfirmRedemptionDialog's two buttons to their click methods through debounced listeners.
 * unbind detaches both listeners and drops the button references, so the views stop reaching the
 * dialog.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ConfirmRedemptionDialog_ViewBinding implements Unbinder {
    private ConfirmRedemptionDialog target;

    private View notNowButtonView;
    private View useDealButtonView;

    public ConfirmRedemptionDialog_ViewBinding(final ConfirmRedemptionDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes this lookup fail, and the quoted method name appears in that error.
        view = Utils.findRequiredView(source, R.id.notNowButton, "method 'onNotNowButtonClicked'");
        notNowButtonView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotNowButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.useDealButton, "method 'onUseDealButtonClicked'");
        useDealButtonView = view;
        // With debouncing, a quick double tap on "use deal" triggers only one call to
        // redeemReward.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUseDealButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmRedemptionDialog target = this.target;
        // A null target means unbind already ran; this guard keeps the listener fields from being
        // cleared twice.
        if (target != null) {
            notNowButtonView.setOnClickListener(null);
            notNowButtonView = null;
            useDealButtonView.setOnClickListener(null);
            useDealButtonView = null;

            this.target = null;
        }
    }
}

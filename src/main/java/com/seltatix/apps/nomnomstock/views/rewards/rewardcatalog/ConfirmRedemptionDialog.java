/*
 * Confirmation dialog sized to its content, with two choices. "Not now" only closes it; "use deal"
 * asks the parent DealRewardFragment to redeem and then closes. It expects to be shown as a child
 * of a DealRewardFragment, because the cast fails for any other parent type.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.BaseDialogFragment;
import com.seltatix.apps.nomnomstock.R;

public class ConfirmRedemptionDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_redemption_dialog, container);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.notNowButton)
    public void onNotNowButtonClicked(){
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.useDealButton)
    public void onUseDealButtonClicked(){
        // Redemption is asked for before dismissing; with no parent fragment the redemption is
        // skipped, but the dialog still closes.
        DealRewardFragment fragment = (DealRewardFragment)getParentFragment();
        if (fragment != null) fragment.redeemReward();
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // Both dimensions wrap content, so the dialog takes the size of its layout.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}

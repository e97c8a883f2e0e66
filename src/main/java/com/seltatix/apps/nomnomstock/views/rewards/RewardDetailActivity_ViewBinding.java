/*
 * Binds RewardDetailActivity's six view fields to views found under the given source and clears
 * them again on unbind; no click listeners are attached.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
    private RewardDetailActivity target;

    /**
     * Each field lookup throws if its id is absent or has the wrong type and names the field in
     * the message, so the layout must contain all six views.
     */
    public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
        this.target = target;

        target.backgroundImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
        target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
        target.rewardName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
        target.rewardMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.qrCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        RewardDetailActivity target = this.target;
        // Clearing target first makes any later unbind call throw rather than run twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so code that touches them after unbind
        // would fail.
        target.backgroundImage = null;
        target.date = null;
        target.rewardName = null;
        target.rewardMessage = null;
        target.toolbar = null;
        target.qrCode = null;
    }
}

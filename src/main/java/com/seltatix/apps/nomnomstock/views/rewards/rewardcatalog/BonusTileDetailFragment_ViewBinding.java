/*
 * Connects BonusTileDetailFragment's annotated fields to views in its inflated layout and sends
 * taps on the additional details text to onLimitationClick. The constructor looks up each required
 * view by id and type, and unbind clears those fields and the click listener so the fragment no
 * longer holds the views.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import jp.shts.android.library.TriangleLabelView;

public class BonusTileDetailFragment_ViewBinding implements Unbinder {
    private BonusTileDetailFragment target;

    private View additionalDetailsView;

    public BonusTileDetailFragment_ViewBinding(final BonusTileDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
        target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
        target.pointsText = Utils.findRequiredViewAsType(source, R.id.pointsText, "field 'pointsText'", TriangleLabelView.class);
        target.frontCardView = Utils.findRequiredView(source, R.id.frontCardView, "field 'frontCardView'");
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.expiresText = Utils.findRequiredViewAsType(source, R.id.expiresText, "field 'expiresText'", NomNomTextView.class);

        // The additional details view has no field of its own, so it is kept here only so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'onLimitationClick'");
        additionalDetailsView = view;
        // A debouncing listener drops repeat taps that arrive in quick succession, so the terms
        // screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLimitationClick();
            }
        });
    }

    @Override
    public void unbind() {
        BonusTileDetailFragment target = this.target;
        // A null target means unbind already ran, so a second call does nothing.
        if (target != null) {
            target.rewardImage = null;
            target.rewardName = null;
            target.pointsText = null;
            target.frontCardView = null;
            target.container = null;
            target.expiresText = null;

            // Removing the listener drops the anonymous class that captured target, so the view no
            // longer reaches the fragment.
            additionalDetailsView.setOnClickListener(null);
            additionalDetailsView = null;

            this.target = null;
        }
    }
}

/*
 * Binds OnBoardingFragment's imageView from an inflated view, and unbind clears it again; only the
 * first unbind succeeds and a second one throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
    private OnBoardingFragment target;

    public OnBoardingFragment_ViewBinding(OnBoardingFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks an ImageView with this id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnBoardingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}

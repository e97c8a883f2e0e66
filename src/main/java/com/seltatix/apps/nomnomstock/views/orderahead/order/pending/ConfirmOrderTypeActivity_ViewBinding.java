/*
 * Binds the confirm-order-type screen. Each of the three mode containers is bound to its field and
 * sends clicks to onViewClicked, and the submit button is bound and sends clicks to
 * submitButtonPressed. Every clickable view is also kept here, so that unbind can remove its
 * listener after clearing the activity's fields. unbind works once and throws if called again.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ConfirmOrderTypeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so null marks the binding as cleared.
     */
    private ConfirmOrderTypeActivity target;
    private View pickupInsideView;
    private View elveTroView;
    private View driveThruView;
    private View submitView;

    public ConfirmOrderTypeActivity_ViewBinding(final ConfirmOrderTypeActivity target, View source) {
        this.target = target;
        // Fails with the description string if the layout has no view with this id or the view is
        // not a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.pickupInsideContainer, "field 'pickupInsideContainer' and method 'onViewClicked'");
        target.pickupInsideContainer = Utils.castView(view, R.id.pickupInsideContainer, "field 'pickupInsideContainer'", RelativeLayout.class);
        pickupInsideView = view;
        // The clicked view is passed on because onViewClicked chooses the mode by comparing the
        // view's id. The listener drops rapid repeated taps.
        pickupInsideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.elveTroContainer, "field 'elveTroContainer' and method 'onViewClicked'");
        target.elveTroContainer = Utils.castView(view, R.id.elveTroContainer, "field 'elveTroContainer'", RelativeLayout.class);
        elveTroView = view;
        elveTroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.driveThruContainer, "field 'driveThruContainer' and method 'onViewClicked'");
        target.driveThruContainer = Utils.castView(view, R.id.driveThruContainer, "field 'driveThruContainer'", RelativeLayout.class);
        driveThruView = view;
        driveThruView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButtonPressed'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
        submitView = view;
        // submitButtonPressed takes no argument, so the clicked view is not forwarded.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderTypeActivity target = this.target;
        // A second unbind fails here, because the first call nulls target right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickupInsideContainer = null;
        target.elveTroContainer = null;
        target.driveThruContainer = null;
        target.submitButton = null;

        // Listeners are detached before the view references are dropped, so the views stop calling
        // into the activity.
        pickupInsideView.setOnClickListener(null);
        pickupInsideView = null;
        elveTroView.setOnClickListener(null);
        elveTroView = null;
        driveThruView.setOnClickListener(null);
        driveThruView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

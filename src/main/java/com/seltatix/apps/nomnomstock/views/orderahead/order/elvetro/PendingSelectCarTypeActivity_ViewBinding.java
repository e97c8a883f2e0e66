/*
 * Connects the car type layout to PendingSelectCarTypeActivity: it fills the activity's
 * continueBtn and enterManually fields and sets click listeners on six views. The two buttons call
 * their matching methods, and the four vehicle containers call onViewClicked with the tapped view.
 * unbind clears the two activity fields and this binding's button references.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class PendingSelectCarTypeActivity_ViewBinding implements Unbinder {

    private PendingSelectCarTypeActivity target;

    private View continueBtnView;
    private View enterManuallyView;
    private View carContainerView;
    private View truckContainerView;
    private View suvContainerView;
    private View vanContainerView;

    public PendingSelectCarTypeActivity_ViewBinding(PendingSelectCarTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView then checks that the view is
        // a Button, so changing the layout to another widget type fails at bind time rather than
        // later.
        view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'continueBtn'");
        target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
        continueBtnView = view;
        // Debounced, so a quick double tap on continue reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.enterManually, "field 'enterManually' and method 'enterManually'");
        target.enterManually = Utils.castView(view, R.id.enterManually, "field 'enterManually'", TextView.class);
        enterManuallyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterManually();
            }
        });
        // Containers only get listeners and are not stored on the activity; the tapped container's
        // tag becomes the type value in submit.
        view = Utils.findRequiredView(source, R.id.carContainer, "method 'onViewClicked'");
        carContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.truckContainer, "method 'onViewClicked'");
        truckContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.suvContainer, "method 'onViewClicked'");
        suvContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.vanContainer, "method 'onViewClicked'");
        vanContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity fields are cleared while target is still set, which is why target is nulled
        // last.
        target.continueBtn = null;
        target.enterManually = null;
        continueBtnView = null;
        enterManuallyView = null;

        target = null;
    }
}

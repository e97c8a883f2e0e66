/*
 * Connects the colour screen's layout to PendingSelectCarColorActivity by looking up eleven views
 * by id and giving each one a click listener that calls back into the activity. The nine colour
 * views all call onViewClicked with the clicked view, which is how the activity learns which
 * colour was picked. The manual-entry and continue views call their no-argument methods. unbind
 * drops the reference to the activity and to the two button views.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class PendingSelectCarColorActivity_ViewBinding implements Unbinder {

    private PendingSelectCarColorActivity target;

    private View whiteCarColorView;
    private View greenCarColorView;
    private View grayCarColorView;
    private View goldCarColorView;
    private View blackCarColorView;
    private View tanCarColorView;
    private View blueCarColorView;
    private View redCarColorView;
    private View silverCarColorView;
    private View enterManuallyView;
    private View continueBtnView;

    /**
     * findRequiredView throws if an id is absent from source, so the layout must contain all
     * eleven views. DebouncingOnClickListener ignores clicks on any bound view until the current
     * one has been handled, so a quick double tap fires once.
     */
    public PendingSelectCarColorActivity_ViewBinding(PendingSelectCarColorActivity target, View source) {
        this.target = target;

        View view;
        // White is looked up first; the lookup order only affects which missing id is reported
        // first.
        view = Utils.findRequiredView(source, R.id.whiteCarColor, "method 'onViewClicked'");
        whiteCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The view passed on is the tapped one, so one listener shape serves all nine
                // colours.
                target.onViewClicked(view);
            }
        });
        // Same pattern for green; the colour value itself comes from the view's tag, not from this
        // binding.
        view = Utils.findRequiredView(source, R.id.greenCarColor, "method 'onViewClicked'");
        greenCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.grayCarColor, "method 'onViewClicked'");
        grayCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.goldCarColor, "method 'onViewClicked'");
        goldCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.blackCarColor, "method 'onViewClicked'");
        blackCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tanCarColor, "method 'onViewClicked'");
        tanCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.blueCarColor, "method 'onViewClicked'");
        blueCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.redCarColor, "method 'onViewClicked'");
        redCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.silverCarColor, "method 'onViewClicked'");
        silverCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Manual entry and continue take no view argument; subclasses that override these methods
        // receive the clicks too.
        view = Utils.findRequiredView(source, R.id.enterManually, "method 'enterManually'");
        enterManuallyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterManually();
            }
        });
        // The empty-selection check happens in continueBtn, not here.
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'continueBtn'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the activity and the two button references are released here; the nine colour view
        // references are left as they are.
        target = null;


        continueBtnView = null;
        enterManuallyView = null;
    }
}

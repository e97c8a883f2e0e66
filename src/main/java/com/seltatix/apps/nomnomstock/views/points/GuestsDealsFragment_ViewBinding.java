/*
 * Wires the guest deals sign-up button to GuestsDealsFragment.signUpLogInButton with a debouncing
 * listener, and detaches it on unbind. No view fields are bound, so the button reference here
 * exists only for unbinding.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GuestsDealsFragment_ViewBinding implements Unbinder {
    private GuestsDealsFragment target;
    private View signUpLogInButtonView;

    public GuestsDealsFragment_ViewBinding(final GuestsDealsFragment target, View source) {
        this.target = target;
        // Throws when the layout has no signUpLogInButton, naming the method in the message.
        View view = Utils.findRequiredView(source, R.id.signUpLogInButton, "method 'signUpLogInButton'");
        this.signUpLogInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUpLogInButton();
            }
        });
    }

    /**
     * Clears target first so that a second unbind call hits the exception branch.
     */
    public void unbind() {
        GuestsDealsFragment boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            this.signUpLogInButtonView.setOnClickListener(null);
            this.signUpLogInButtonView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}

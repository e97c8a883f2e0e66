/*
 * Wires start_button to OutOfRangeDialogFragment.startOrder through a debouncing listener and
 * detaches it on unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

public class OutOfRangeDialogFragment_ViewBinding implements Unbinder {
    private OutOfRangeDialogFragment target;

    /**
     * Kept so that unbind can remove the click listener it installs.
     */
    private View startButton;

    public OutOfRangeDialogFragment_ViewBinding(final OutOfRangeDialogFragment target,
                                                View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.start_button, "method 'startOrder'");
        startButton = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startOrder();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes any later unbind throw instead of running twice.
        target = null;

        startButton.setOnClickListener(null);
        startButton = null;
    }
}

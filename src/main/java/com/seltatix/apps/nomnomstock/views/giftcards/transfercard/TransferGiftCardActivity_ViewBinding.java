/*
 * Connects TransferGiftCardActivity's view fields and click handlers to an inflated view tree and
 * later undoes that. The constructor looks up each required view by id, failing with the given
 * description when one is missing or of the wrong type. It fills the activity fields and sends
 * clicks on selectFromContact to onClick and on transferNow to transferNowPressed through
 * debouncing listeners. unbind nulls those fields and detaches both listeners; a binding can be
 * released only once.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class TransferGiftCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private TransferGiftCardActivity target;

    /**
     * Kept so unbind can remove the contact button's listener.
     */
    private View selectContactView;

    /**
     * Kept so unbind can remove the transfer button's listener.
     */
    private View transferButtonView;

    public TransferGiftCardActivity_ViewBinding(TransferGiftCardActivity target, View source) {
        this.target = target;

        target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
        target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
        target.recipientEmailOrNumber = Utils.findRequiredViewAsType(source, R.id.recipientEmailOrNumber, "field 'recipientEmailOrNumber'", EditText.class);

        // One lookup serves both the selectFromContact field and its click listener, and the
        // description string names both for the error message.
        View view = Utils.findRequiredView(source, R.id.selectFromContact, "field 'selectFromContact' and method 'onClick'");
        target.selectFromContact = Utils.castView(view, R.id.selectFromContact, "field 'selectFromContact'", Button.class);
        selectContactView = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);

        // transferNow has no field on the activity, only a click method, so just the view
        // reference is kept.
        transferButtonView = Utils.findRequiredView(source, R.id.transferNow, "method 'transferNowPressed'");
        transferButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transferNowPressed();
            }
        });

    }

    @Override
    public void unbind() {
        TransferGiftCardActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardAmount = null;
        target.cardName = null;
        target.recipientEmailOrNumber = null;
        target.selectFromContact = null;
        target.cardImage = null;

        selectContactView.setOnClickListener(null);
        selectContactView = null;
        transferButtonView.setOnClickListener(null);
        transferButtonView = null;
    }
}

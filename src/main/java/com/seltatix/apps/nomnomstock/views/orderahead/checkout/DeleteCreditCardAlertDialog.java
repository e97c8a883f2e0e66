/*
 * Asks the user to confirm removing a saved card. On confirm it calls deleteCard on the host
 * activity with the position taken from the fragment arguments. Either button then dismisses the
 * dialog.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.BaseDialogFragment;
import com.seltatix.apps.nomnomstock.R;

public class DeleteCreditCardAlertDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delete_credit_card_alert, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ok)
    public void onYesButtonClicked() {
        // The host activity must implement CardDeleteListener or this cast throws; a null activity
        // skips the call. If the arguments lack the position key, getInt returns 0, the first
        // card.
        CardDeleteListener cardDeleteListener = (CardDeleteListener) getActivity();
        if (cardDeleteListener != null) {
            cardDeleteListener.deleteCard(getArguments().getInt("position"));
        }
        // Allowing state loss lets the dismissal go ahead even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel)
    public void cancelButtonClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // Both dimensions wrap content, so the dialog sizes itself to its layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface CardDeleteListener {
        void deleteCard(int position);
    }
}

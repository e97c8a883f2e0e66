/*
 * The sheet is built in code as a vertical pair of buttons. Each button starts its screen with
 * this fragment's own arguments bundle, passed on unchanged, and then dismisses the sheet.
 * getActivity is checked at click time because the sheet may already be detached by then; it is
 * dismissed either way.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.reload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.createcard.CreateCardActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard.AddExistingCardActivity;

/**
 * Offered when the member has no card yet: add a card they already hold, or buy a new digital
 * one. The arguments (whether a card is being sent) travel on to the chosen screen.
 */
public class AddCardOptionsDialogFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(16);
        sheet.setPadding(padding, padding, padding, padding);

        Button existing = new Button(getContext());
        existing.setText(R.string.giftCardAddExistingTitle);
        existing.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // getArguments is null when the sheet was shown without arguments, and it is
                // handed on as is.
                AddExistingCardActivity.start(activity, getArguments());
            }
            // Called after the start attempt so the sheet closes whether or not a screen was
            // opened.
            dismiss();
        });
        sheet.addView(existing);

        Button create = new Button(getContext());
        create.setText(R.string.giftCardNewDigitalTitle);
        create.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                CreateCardActivity.start(activity, getArguments());
            }
            dismiss();
        });
        sheet.addView(create);
        return sheet;
    }
}

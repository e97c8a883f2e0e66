/*
 * Shows a bottom sheet with one tappable "label: address" row per address and reports the tapped
 * address to the hosting activity. The static show builds the sheet and copies the label map into
 * both the contacts field and the arguments bundle before showing it. onCreate then rebuilds the
 * map from the arguments, so the rows can still be built when the system recreates the fragment
 * and only its arguments come back. onCreateView turns that map into rows, and retry is kept the
 * same way and read back through isRetry.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the member pick which of a contact's addresses receives the gift card: one row per
 * address under its label (home, work...). The pick goes to the screen as a
 * RecipientSelectionListener. With retry, the sheet was opened again after a failed transfer.
 */
public class GiftCardTransferContactBottomSheet extends BottomSheetDialogFragment {
    private static final String TAG = "GiftCardTransferContactBottomSheet";
    private static final String ARG_CONTACTS = "contacts";
    private static final String ARG_RETRY = "retry";

    /**
     * Maps each label to its addresses. Rows follow this HashMap's iteration order, not the order
     * in which the caller added labels.
     */
    private final Map<String, List<String>> contacts = new HashMap<>();
    private boolean retry;

    public static void show(FragmentManager fragmentManager, HashMap<String, List<String>> contactsByLabel, boolean retry) {
        GiftCardTransferContactBottomSheet sheet = new GiftCardTransferContactBottomSheet();
        Bundle contactsArgs = new Bundle();
        if (contactsByLabel != null) {
            sheet.contacts.putAll(contactsByLabel);
            for (Map.Entry<String, List<String>> entry : contactsByLabel.entrySet()) {
                // A Bundle stores string lists only as ArrayList, so each list is copied. A null
                // list is stored as null under its label.
                contactsArgs.putStringArrayList(entry.getKey(),
                        entry.getValue() != null ? new ArrayList<>(entry.getValue()) : null);
            }
        }
        sheet.retry = retry;
        Bundle args = new Bundle();
        args.putBundle(ARG_CONTACTS, contactsArgs);
        args.putBoolean(ARG_RETRY, retry);
        sheet.setArguments(args);
        sheet.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            retry = args.getBoolean(ARG_RETRY);
            Bundle contactsArgs = args.getBundle(ARG_CONTACTS);
            if (contactsArgs != null) {
                // Cleared first so that the entries show copied in are replaced by the argument
                // copy rather than merged with it. On a first launch both copies hold the same
                // labels.
                contacts.clear();
                for (String label : contactsArgs.keySet()) {
                    contacts.put(label, contactsArgs.getStringArrayList(label));
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(16);
        sheet.setPadding(padding, padding, padding, padding);
        for (Map.Entry<String, List<String>> entry : contacts.entrySet()) {
            for (final String address : new ArrayList<>(entry.getValue())) {
                TextView row = new TextView(getContext());
                // Uses half the sheet padding above and below each row, so with 16 dp of sheet
                // padding each row gets 8 dp on each side.
                row.setPadding(0, padding / 2, 0, padding / 2);
                row.setText(entry.getKey() + ": " + address);
                // Screen readers announce the same "label: address" text that is shown.
                row.setContentDescription(row.getText());
                // The activity hears the pick only if it implements RecipientSelectionListener.
                // The sheet dismisses either way, so a host without the interface just sees the
                // sheet close.
                row.setOnClickListener(v -> {
                    if (getActivity() instanceof RecipientSelectionListener) {
                        ((RecipientSelectionListener) getActivity()).onRecipientSelected(address);
                    }
                    dismiss();
                });
                sheet.addView(row);
            }
        }
        return sheet;
    }

    public boolean isRetry() {
        return retry;
    }
}

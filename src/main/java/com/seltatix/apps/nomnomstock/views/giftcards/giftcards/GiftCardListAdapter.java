/*
 * Rows are plain TextViews that refresh rebuilds from scratch inside a vertical LinearLayout,
 * which container finds or creates as the scroll view's child. What a tap does depends on the
 * activity. On a CardSelectionListener the card goes to the activity and the rows are redrawn;
 * otherwise the transferring flag opens the transfer screen; otherwise the edit screen opens. The
 * card list is only read here, so changes the caller makes to it appear on the next refresh.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.giftcards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.EditCardActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.mergecards.CardSelectionListener;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity;

import java.util.List;

/**
 * The member's stored-value cards on the card screens: one row per card (name, last digits,
 * balance) in the screen's scroll view. A tap edits the card, or, on a screen that picks cards
 * (transfer, merge, pay), hands it to that screen. refresh redraws the rows from the screen's list.
 */
public class GiftCardListAdapter {
    private final Activity activity;
    private final boolean transferring;
    private final List<StoreValueCard> cards;

    public GiftCardListAdapter(Activity activity, boolean transferring, List<StoreValueCard> cards) {
        this.activity = activity;
        this.transferring = transferring;
        this.cards = cards;
    }

    /**
     * Reuses the scroll view's first child when it is a LinearLayout; anything else is cleared and
     * replaced, since a ScrollView holds a single child. Returns null when the screen has no
     * R.id.scrollView, and refresh then draws nothing.
     */
    private LinearLayout container() {
        ScrollView scroll = activity.findViewById(R.id.scrollView);
        if (scroll == null) {
            return null;
        }
        if (scroll.getChildCount() > 0 && scroll.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) scroll.getChildAt(0);
        }
        scroll.removeAllViews();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    public void refresh() {
        LinearLayout list = container();
        if (list == null) {
            return;
        }
        // Old rows are removed first so that repeated refreshes do not duplicate them.
        list.removeAllViews();
        int padding = DisplayUtils.dpToPx(12);
        for (final StoreValueCard card : cards) {
            TextView row = new TextView(activity);
            row.setPadding(padding, padding, padding, padding);
            String number = card.cardNumber == null ? "" : card.cardNumber;
            // Keeps at most the last four characters: 1234567890 shows 7890, and a number of four
            // or fewer characters is shown whole.
            String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
            String name = card.cardName == null || card.cardName.isEmpty() ? activity.getString(R.string.giftCardDefaultName) : card.cardName;
            String text = name + "  •••• " + last + "  $" + DateFormatter.format(card.balance, 2);
            row.setText(text);
            row.setContentDescription(text);
            boolean picking = activity instanceof CardSelectionListener;
            // A row is marked selected only on a picking screen whose isCardSelected accepts that
            // card.
            row.setSelected(picking && ((CardSelectionListener) activity).isCardSelected(card));
            row.setOnClickListener(v -> onCardTapped(card));
            list.addView(row);
        }
        // The add row also requires the screen not to be picking cards and not to be in transfer
        // mode.
        if (activity instanceof ManageCardsActivity && !(activity instanceof CardSelectionListener) && !transferring) {
            // the manage screen's last row adds a card (ManageCardsActivity.addCard)
            TextView add = new TextView(activity);
            add.setPadding(padding, padding, padding, padding);
            add.setText(R.string.giftCardAddExistingTitle);
            add.setOnClickListener(v -> ((ManageCardsActivity) activity).addCard());
            list.addView(add);
        }
    }

    private void onCardTapped(StoreValueCard card) {
        if (activity instanceof CardSelectionListener) {
            ((CardSelectionListener) activity).onCardClicked(card);
            // Redrawn after the activity has handled the tap, so each row's selected state
            // reflects the updated choice.
            refresh();
        } else if (transferring) {
            com.seltatix.apps.nomnomstock.views.giftcards.transfercard.TransferGiftCardActivity.open(activity, card);
        } else {
            EditCardActivity.launch(activity, card);
        }
    }

    public View getView() {
        // Creates the list layout when it is missing; null when the screen has no scroll view.
        return container();
    }
}

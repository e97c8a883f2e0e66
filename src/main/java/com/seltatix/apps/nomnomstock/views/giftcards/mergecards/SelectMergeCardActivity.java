/*
 * Reuses the card-management screen so the user can pick one other card to merge with a source
 * card. start wraps the source card with Parceler under "sourceCard", and getCards removes it from
 * the shared list every time the list is read. Clicks toggle a single selection held in
 * selectedCards. The done button then shows a confirmation built from both cards' names, their
 * last three digits and the source balance, and confirming calls mergeCards.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.mergecards;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.utils.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.PoorConnectionView;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.MergeCardAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SelectMergeCardActivity extends ManageCardsActivity implements CardSelectionListener {

    /**
     * This field hides the parent's doneButton. The parent binding fills the base field and this
     * class's binding fills this one, both with the same view.
     */
    @BindView(R.id.doneButton) Button doneButton;
    /**
     * Holds at most one card, because selectCard clears the list before adding.
     */
    List<StoreValueCard> selectedCards = new ArrayList<>();

    public static void start(Activity activity, StoreValueCard sourceCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sourceCard", Parcels.wrap(sourceCard));
        ActivityNavigator.launch(activity, SelectMergeCardActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAdapters() {
        String screenTitleString = getString(R.string.giftCardMergeTitle);
        setScreenTitle(screenTitleString);

        StoreValueCard sourceCard = getSourceCard();
        String headerString = String.format(getString(R.string.giftCardMergeHeader), DateFormatter.format(sourceCard.getBalance(), 2));

        setupDoneButton();

        // getCards() strips the source card, but it still returns the same list instance that the
        // base class refills in place.
        cardAdapter = new MergeCardAdapter(this, this, getCards(), headerString);
        poorConnectionView = new PoorConnectionView(poorConnectionViewContainer);
    }

    private void setupDoneButton() {
        doneButton.setText(getString(R.string.giftCardMergeButton));
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setActivated(true);
    }

    @Override
    public void onCardClicked(StoreValueCard card) {
        // Clicking the selected card clears the selection, and clicking another card replaces it.
        // For example, selecting A and then B leaves only B.
        if (isCardSelected(card)) {
            deselectCard(card);
        } else {
            selectCard(card);
        }
    }

    @Override
    public boolean isCardSelected(StoreValueCard card) {
        return selectedCards.contains(card);
    }

    private void deselectCard(StoreValueCard card) {
        selectedCards.remove(card);
        refreshSelection();
    }

    private void selectCard(StoreValueCard card) {
        selectedCards.clear();
        selectedCards.add(card);
        refreshSelection();
    }

    /**
     * A selection change redraws the list through updateDoneButton, which refreshes the adapter.
     */
    private void refreshSelection() {
        updateDoneButton();
    }

    @OnClick(R.id.doneButton) void doneButtonPressed() {
        // With nothing selected, the press is ignored. Otherwise the single selected card becomes
        // the merge target.
        if (!selectedCards.isEmpty()) {
            StoreValueCard card = selectedCards.get(0);
            confirmMerge(card);
        }
    }

    public void confirmMerge(StoreValueCard targetCard) {
        StoreValueCard sourceCard = getSourceCard();

        // Only a null name falls back to the default. An empty name is kept as is.
        String sourceCardName = (sourceCard.getCardName() == null) ? getString(R.string.giftCardDefaultName) : sourceCard.getCardName();
        String targetCardName = (targetCard.getCardName() == null) ? getString(R.string.giftCardDefaultName) : targetCard.getCardName();

        String sourceCardDescription = sourceCardName + String.format(getString(R.string.giftCardMergeParens), sourceCard.lastThreeDigits());
        String targetCardDescription = targetCardName + String.format(getString(R.string.giftCardMergeParens), targetCard.lastThreeDigits());

        // The format gets three arguments: the source description, the raw source balance and the
        // target description.
        String message = String.format(getString(R.string.giftCardMergePrompt), sourceCardDescription, sourceCard.getBalance(), targetCardDescription);
        String title = getString(R.string.giftCardMergeQuestion);
        String action = getString(R.string.giftCardMergeConfirm);
        // Only the confirm action calls mergeCards. The cancel button has no listener.
        AlertUtils.showConfirmDialog(this, message, title, action, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mergeCards(sourceCard, targetCard);
            }
        }, getString(R.string.confirmationCancel), null, true);
    }

    public void mergeCards(StoreValueCard sourceCard, StoreValueCard targetCard) {
    }

    /**
     * Works on this class's own doneButton field, which hides the parent's field.
     */
    @Override protected void updateDoneButton() {
        List<StoreValueCard> cards = getCards();
        if (cardAdapter != null) {
            cardAdapter.refresh();
            if (cards.size() > 0) {
                doneButton.setVisibility(View.VISIBLE);
                doneButton.setEnabled(true);
                doneButton.setActivated(true);
            } else {
                doneButton.setVisibility(View.GONE);
            }
        }
    }

    @Override protected List<StoreValueCard> getCards() {
        // contains and remove rely on StoreValueCard equality. Because the list is shared, the
        // source card stays removed until the next load refills the list, and the next read then
        // strips it again.
        if (cards != null && !cards.isEmpty() && cards.contains(getSourceCard())) {
            cards.remove(getSourceCard());
        }
        return cards;
    }

    private StoreValueCard getSourceCard() {
        // The argument is unwrapped on every call, so each call returns what start stored under
        // "sourceCard".
        return Parcels.unwrap(ActivityNavigator.getArgs(this).getParcelable("sourceCard"));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }
}

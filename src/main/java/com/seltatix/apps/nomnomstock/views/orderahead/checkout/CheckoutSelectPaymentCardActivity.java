/*
 * Reuses the card management screen as a multi-select picker for payment cards. Cards already
 * chosen arrive in the "cards" extra. Each click toggles a card in selectedCards and asks the
 * adapter to redraw. The done button returns the list under "selectedCards" with RESULT_OK.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.mergecards.CardSelectionListener;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSelectPaymentCardActivity extends ManageCardsActivity implements CardSelectionListener {

    @BindView(R.id.doneButton)
    Button doneButton;

    /**
     * Membership checks through contains and remove rely on StoreValueCard.equals.
     */
    List<StoreValueCard> selectedCards = new ArrayList<>();

    @Override
    protected void initAdapters() {
        // Loaded before the adapter is created, with this activity as its selection listener, so
        // the prior selection is already in place.
        loadSelectedCards();
        setToolbarTitle(getString(R.string.selectPaymentTitle));
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setActivated(true);
        cardAdapter = new MergeCardAdapter(this, this, getCards(), getString(R.string.giftCardManageHeader));
    }

    private void loadSelectedCards() {
        List<StoreValueCard> selected = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("cards"));
        // A missing "cards" extra unwraps to null and leaves the selection empty.
        if (selected != null) {
            selectedCards.addAll(selected);
        }
    }

    @Override
    public void onCardClicked(StoreValueCard card) {
        if (isCardSelected(card))
            deselectCard(card);
        else
            selectCard(card);
    }

    @Override
    public boolean isCardSelected(StoreValueCard card) {
        return selectedCards.contains(card);
    }

    private void deselectCard(StoreValueCard card) {
        // remove drops only the first equal entry, so a card listed twice in the incoming extra
        // stays selected after one click.
        selectedCards.remove(card);
        refreshCards();
    }

    private void selectCard(StoreValueCard card) {
        selectedCards.add(card);
        refreshCards();
    }

    private void refreshCards() {
        cardAdapter.refresh();
    }

    @OnClick(R.id.doneButton)
    void doneButtonPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result key differs from the incoming "cards" key.
        bundle.putParcelable("selectedCards", Parcels.wrap(selectedCards));

        intent.putExtras(bundle);
        // The result is set before the screen closes through super.onBackPressed, so the caller
        // receives it.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}

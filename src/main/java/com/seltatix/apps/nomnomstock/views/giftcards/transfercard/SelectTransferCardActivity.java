/*
 * Reuses the manage-cards list screen in a transferring mode to pick a card to transfer. It sets
 * its own toolbar title and reports isTransferring as true. When a screen it started returns
 * RESULT_OK with data, it opens GiftCardPurchaseSuccessActivity for the returned card.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity;

import org.parceler.Parcels;

public class SelectTransferCardActivity extends ManageCardsActivity {

    @Override
    protected void initAdapters() {
        super.initAdapters();
        setToolbarTitle(getString(R.string.giftCardSelectTitle));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are left to the base handling alone.
        if (data != null && resultCode == Activity.RESULT_OK) {
            StoreValueCard card = (StoreValueCard) Parcels.unwrap(data.getParcelableExtra("card"));
            GiftCardPurchaseSuccessActivity.start(this,card);
            return;
        }
    }

    @Override
    protected boolean isTransferring() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}

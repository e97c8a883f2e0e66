/*
 * Offers two ways to send a gift card: buying a new one or transferring an existing one. The buy
 * path opens the design picker for a result under request code 234. When that chain ends with
 * RESULT_OK and data, the returned card is unwrapped and GiftCardPurchaseSuccessActivity is opened
 * for it. The transfer path opens SelectTransferCardActivity when hasTransferableCards allows it
 * and shows the no-cards alert otherwise. Each option has both a button and a layout wired to the
 * same handler.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

public class SendGiftCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_overview);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.giftCardSendTitle));
    }

    @OnClick(R.id.buyNewCardBtn)
    void buyCardPressed() {
        // The request code 234 here must equal the one checked in onActivityResult, or the
        // returned card is ignored.
        ActivityNavigator.startForResult(this, SelectGiftCardDesignActivity.class, null, 234);
    }

    @OnClick(R.id.butGiftCardLayout)
    void buyGiftCardLayout() {
        buyCardPressed();
    }

    @OnClick(R.id.transferExistingCardBtn)
    void transferExistingCardPressed() {
        if (hasTransferableCards()) {
            ActivityNavigator.start(this, SelectTransferCardActivity.class);
        } else {
            //No cards notice
            AlertUtils.showAlert(this, getString(R.string.giftCardSendNoCards));
        }
    }

    @OnClick(R.id.transferLayout)
    void transferLayoutPressed() {
        transferExistingCardPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancellations and null data get only the base handling.
        if (data != null && requestCode == 234 && resultCode == Activity.RESULT_OK) {
            StoreValueCard card = (StoreValueCard) Parcels.unwrap(data.getParcelableExtra("card"));
            GiftCardPurchaseSuccessActivity.start(this,card);
            return;
        }
    }

    private boolean hasTransferableCards(){
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}

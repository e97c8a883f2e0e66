/*
 * start passes the bought card as a Parcels-wrapped extra under EXTRA_CARD. onCreate unwraps it
 * and writes its name, or the default name when the name is empty, above its balance into
 * successText. The done button finishes the screen.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Confirmation after a gift card was bought: the card's name and balance, and a done button.
 */
public class GiftCardPurchaseSuccessActivity extends BaseActivity {
    private static final String EXTRA_CARD = "card";

    public static void start(Activity activity, StoreValueCard card) {
        // Opens nothing when the activity is missing or finishing or when there is no card.
        if (activity == null || activity.isFinishing() || card == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CARD, Parcels.wrap(card));
        ActivityNavigator.startActivity(activity, GiftCardPurchaseSuccessActivity.class, bundle);
    }

    @Override
    protected boolean showsCloseButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_transfer_success);
        StoreValueCard card = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(EXTRA_CARD));
        TextView successText = findViewById(R.id.successText);
        if (card != null && successText != null) {
            String name = TextUtils.isEmpty(card.cardName) ? getString(R.string.giftCardDefaultName) : card.cardName;
            // Formats in the US locale whatever the device locale, so a balance of 25 shows as
            // $25.00.
            successText.setText(name + "\n" + NumberFormat.getCurrencyInstance(Locale.US).format(card.balance));
        }
        // The layout must contain doneBtn, because, unlike successText, it is used without a null
        // check.
        findViewById(R.id.doneBtn).setOnClickListener(v -> finish());
    }
}

/*
 * start packs the design and an optional name as extras and launches for a result under
 * REQUEST_CODE. onCreate builds the page in code with one radio button per amount. buyCard calls
 * OrderManager.purchaseCard through AsyncTasks with the checked amount, then either shows the
 * error or returns the bought card with RESULT_OK and finishes.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.reload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

/**
 * The last step of buying a digital gift card: the member picks how much to load on the card of
 * the chosen design (and name), then buys it. The new card comes back to the caller as the "card"
 * result, which opens the purchase success screen.
 */
public class SelectLoadAmountActivity extends BaseActivity {
    static final int REQUEST_CODE = 7311;
    /**
     * Each amount is also its radio button's view id, so the checked id is the dollar amount
     * itself; the values must therefore stay distinct.
     */
    private static final int[] AMOUNTS = {10, 25, 50, 100};

    private StoreValueCardDesign design;
    private String cardName;
    private RadioGroup amounts;

    public static void start(Activity activity, StoreValueCardDesign design) {
        // Without a name, the cardName extra is null and purchaseCard receives null.
        start(activity, null, design);
    }

    public static void start(Activity activity, String cardName, StoreValueCardDesign design) {
        Bundle extras = new Bundle();
        // Parcels.wrap makes the model Parcelable; onCreate unwraps it under the same key.
        extras.putParcelable("design", Parcels.wrap(design));
        extras.putString("cardName", cardName);
        ActivityNavigator.startForResult(activity, SelectLoadAmountActivity.class, extras, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = ActivityNavigator.getExtras(this);
        design = Parcels.unwrap(extras.getParcelable("design"));
        cardName = extras.getString("cardName");

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(16);
        page.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.giftCardNewDigitalTitle);
        page.addView(title);
        amounts = new RadioGroup(this);
        for (int amount : AMOUNTS) {
            RadioButton choice = new RadioButton(this);
            choice.setId(amount);
            choice.setText("$" + amount);
            amounts.addView(choice);
        }
        // Preselects AMOUNTS[1], so an untouched page buys a 25 card and buyCard always finds a
        // checked id.
        amounts.check(AMOUNTS[1]);
        page.addView(amounts);
        Button buy = new Button(this);
        buy.setText(R.string.giftCardCreateDone);
        buy.setOnClickListener(v -> buyCard());
        page.addView(buy, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(page);
        setToolbarTitle(getString(R.string.giftCardNewDigitalTitle));
    }

    private void buyCard() {
        // Reads dollars straight from the checked id: picking the $50 button yields 50.
        final int amount = amounts.getCheckedRadioButtonId();
        // A one-element array lets the background lambda hand its result to the completion
        // callback, since a lambda cannot assign a local variable.
        final StoreValueCard[] bought = new StoreValueCard[1];
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // A missing design is sent as design id 0.
        AsyncTasks.execute(() -> bought[0] = OrderManager.getInstance().purchaseCard(design == null ? 0 : design.designId, cardName, amount),
                error -> {
                    // The loading dialog is closed on both outcomes; on error the screen stays
                    // open so the member can try again.
                    LoadingDialog.dismiss();
                    if (error != null) {
                        AppUtils.showError(this, error);
                        return;
                    }
                    Intent result = new Intent();
                    result.putExtra("card", Parcels.wrap(bought[0]));
                    setResult(RESULT_OK, result);
                    finish();
                });
    }
}

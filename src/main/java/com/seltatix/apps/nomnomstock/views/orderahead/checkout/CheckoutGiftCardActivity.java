/*
 * Lets the user enter a gift card number and PIN, either fresh or prefilled from an existing card,
 * saves it through OrderManager in the background, and returns the saved card to the caller. The
 * start overloads put the card and its list position into the extras and launch for a result with
 * request code 7073. getCard and getCardIndex read these values back, and whether a card is
 * present switches the screen between add and edit titles. On save, input is validated and a
 * loading dialog is shown. The save runs through GroupAsync, and onSaveResult either shows the
 * error or sets RESULT_OK with the card and index before closing.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.utils.GroupAsync;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class CheckoutGiftCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cardNumber)
    MaterialEditText cardNumber;
    @BindView(R.id.cardPin)
    MaterialEditText cardPin;

    public static void start(Activity activity) {
        // The no-card overload launches in add mode; -1 matches the default that getCardIndex
        // falls back to.
        start(activity, null, -1);
    }

    public static void start(Activity activity, StoreValueCard card, int position) {
        if (activity != null && !activity.isFinishing()) {
            // With no card the Bundle stays null, so no extras are sent.
            Bundle bundle = null;
            if (card != null) {
                bundle = new Bundle();
                bundle.putParcelable("giftCard", Parcels.wrap(card));
                bundle.putInt("cardIndex", position);
            }
            ActivityNavigator.startActivityForResult(activity, CheckoutGiftCardActivity.class, bundle, 7073);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_gift_card);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {

        saveButton.setOnClickListener(this);
        if (getCard() != null) {
            setToolbarTitle(getString(R.string.checkoutSheetEditGiftCard));
            saveButton.setText(R.string.giftCardCheckoutEdit);
        } else {
            setToolbarTitle(getString(R.string.checkoutSheetImportGiftCard));
        }
        populateFields();
    }

    private void populateFields() {
        StoreValueCard giftCard = getCard();
        if (giftCard != null) {
            cardNumber.setText(giftCard.getCardNumber());
            cardPin.setText(giftCard.getCardPin());
        }
    }

    protected StoreValueCard getCard() {
        Bundle extras = ActivityNavigator.getExtras(this);
        // The cast relies on start having wrapped a StoreValueCard under this key.
        Object identity = Parcels.unwrap(extras.getParcelable("giftCard"));
        return (StoreValueCard) identity;
    }

    protected int getCardIndex() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getInt("cardIndex", -1);
    }

    private boolean validatePin() {
        // The PIN must be exactly 4 characters, so "123" and "12345" both fail and set the field
        // error.
        boolean validated = getPin().length() == 4;
        if (!validated) {
            cardPin.setError(getString(R.string.validateNeedPin));
        }
        return validated;
    }

    private boolean validateCardNumber() {
        // Exactly 19 characters are required, and any spaces or separators typed count toward that
        // length.
        boolean validated = getCardNumber().length() == 19;
        if (!validated) {
            cardNumber.setError(getString(R.string.validateNeedCardNumber));
        }
        return validated;
    }

    private boolean validateInputs() {
        // Short-circuits: if the card number fails, the PIN is not checked and its error is not
        // shown.
        return validateCardNumber() && validatePin();
    }

    private String getPin() {
        if (cardPin.getText() != null) {
            return cardPin.getText().toString();
        }
        return "";
    }

    private String getCardNumber() {
        if (cardNumber.getText() != null) {
            return cardNumber.getText().toString();
        }
        return "";
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(saveButton)) {
            if (validateInputs()) {
                // A new card is built from the fields rather than reusing the launched card, so
                // only the number and PIN are carried into the save.
                StoreValueCard newCard = new StoreValueCard();
                newCard.setCardNumber(getCardNumber());
                newCard.setCardPin(getPin());
                saveCard(newCard);
            }
        }
    }

    private void saveCard(StoreValueCard storeValueCard) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // The save call runs on the GroupAsync task, and its result is handed back through
        // GroupAsync.post.
        GroupAsync.execute(() -> {
            // Make the call
            StoreValueCard card = OrderManager.getInstance().saveCard(storeValueCard);
            GroupAsync.post(error -> {
                onSaveResult(card, null);
            });
        }, e -> {
            // Callback when an error is thrown
            if (e != null) {
                // On failure, the card the user entered is passed along with the exception so
                // onSaveResult can show the message.
                onSaveResult(storeValueCard, e);
            }
        });
    }

    private void onSaveResult(StoreValueCard card, Exception e) {
        // Dismissed on both outcomes so the loading dialog does not outlive the call.
        LoadingDialog.dismiss();
        if (e != null) {
            AlertUtils.showAlert(this, e.getMessage());
        } else {
            Intent resultData = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("giftcard", Parcels.wrap(card));
            // The launch index is echoed back so the caller can tell which card was edited; -1
            // means a new card.
            bundle.putInt("cardIndex", getCardIndex());
            resultData.putExtras(bundle);
            setResult(RESULT_OK, resultData);
            // Closes the screen with the result set just above.
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

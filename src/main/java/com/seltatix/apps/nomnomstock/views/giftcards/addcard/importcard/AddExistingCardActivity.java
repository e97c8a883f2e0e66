/*
 * First step of importing an existing gift card. The user types a card number and a security code,
 * and the number is regrouped into blocks of four as it is typed. The add button checks that both
 * fields hold something other than spaces, then copies both values, spaces removed, into the
 * incoming extras under CARD_NUM and SECURITY_CODE and opens ImportSelectCardDesignActivity. When
 * that screen returns RESULT_OK for request code 211, the result is passed to this screen's caller
 * and the screen closes.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.RewardAdapter;
import com.seltatix.NomNomUISDK.Utils.TextFormatter;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class AddExistingCardActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.securityCode)
    EditText securityCode;
    @BindView(R.id.addCard)
    Button addCard;

    public static void start(final Activity activity, Bundle payload) {
        // The caller receives this screen's result under request code 211, the same code this
        // screen uses for its own child.
        ActivityNavigator.startForResult(activity, AddExistingCardActivity.class, payload, 211);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_existing_card);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.giftCardAddExistingTitle));
        setupListeners();
        updateButtonState();
    }

    private void setupListeners() {
        cardNumber.addTextChangedListener(this);
        // The formatter's own setText call fires every listener again, including this activity's,
        // for the regrouped text.
        cardNumber.addTextChangedListener(new CardNumberFormatWatcher(cardNumber));
        securityCode.addTextChangedListener(this);
    }

    @Override
    protected boolean hideKeyboardOnTouchOutside() {
        return true;
    }

    @OnClick(R.id.addCard)
    public void onClick() {
        if (validateInputs()) {
            // Reusing the incoming extras keeps whatever the caller passed along next to the two
            // new strings.
            Bundle payload = ActivityNavigator.getExtras(this);
            if (payload == null) {
                payload = new Bundle();
            }
            payload.putString("CARD_NUM", getCardNumber());
            payload.putString("SECURITY_CODE", getSecurityCode());
            ActivityNavigator.startForResult(this, ImportSelectCardDesignActivity.class, payload, 211);
        }
    }

    /**
     * Method to validate inputs from edit text
     *
     * @return true if all inputs are valid, false otherwise
     */
    private boolean validateInputs() {
        boolean valid = true;
        // Both checks run even when the first fails, so each empty field shows its own error at
        // once.
        if (!isCardNumberFilled()) {
            valid = false;
            cardNumber.setError(getString(R.string.validateNeedCardNumber));
        }
        if (!isSecurityCodeFilled()) {
            valid = false;
            securityCode.setError(getString(R.string.validateNeedPin));
        }
        return valid;
    }

    private boolean isCardNumberFilled() {
        return !getCardNumber().isEmpty();
    }

    private boolean isSecurityCodeFilled() {
        // Spaces are removed first, so a field holding only spaces counts as empty.
        String value = RewardAdapter.removeSpaces(securityCode.getText().toString());
        return !value.isEmpty();
    }

    private String getCardNumber() {
        return RewardAdapter.removeSpaces(cardNumber.getText().toString());
    }

    private String getSecurityCode() {
        return RewardAdapter.removeSpaces(securityCode.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 211:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    // Any result other than RESULT_OK leaves this screen open with the typed
                    // values.
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    private void updateButtonState() {
        addCard.setActivated(true);
    }

    /**
     * Keeps the card number grouped as four characters then a space and moves the cursor after
     * each regrouping. beforeTextChanged records the cursor and length; afterTextChanged rebuilds
     * the text from its space-free form and, only if that differs from what is shown, replaces it
     * and sets the cursor.
     */
    private static class CardNumberFormatWatcher implements TextWatcher {

        EditText editText;
        int selectionEnd = 0;
        int previousLength = 0;
        boolean deletionDetected = false;

        public CardNumberFormatWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Record the previous selection index
            selectionEnd = editText.getSelectionEnd();
            // Record the previous length
            previousLength = editText.getText().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String originalString = editText.getText().toString();
            // Group the digits in blocks of four separated by spaces
            String formattedString = TextFormatter.insertSeparator(RewardAdapter.removeSpaces(originalString), " ", 4);
            // A result shorter than the text before the edit counts as a deletion, which stops the
            // cursor from being pushed forward below.
            deletionDetected = previousLength > formattedString.length();
            // Skipping equal text ends the recursion: setText re-enters this method, and the
            // second pass finds the text already formatted.
            if (!originalString.equals(formattedString)) {
                editText.setText(formattedString);
                // This moves the cursor to match the new formatting
                if (selectionEnd == formattedString.length() - 1) {
                    // The cursor was at the tail, keep it at the end
                    editText.setSelection(editText.getText().length());
                } else if (selectionEnd < formattedString.length()) {
                    // Indices 0, 5, 10 and so on are where a block of four begins; outside a
                    // deletion the cursor moves one step past such an index, otherwise it returns
                    // to the recorded index.
                    if ((selectionEnd % 5 == 0) && !deletionDetected) {
                        editText.setSelection(selectionEnd + 1);
                    } else {
                        editText.setSelection(selectionEnd);
                    }
                } else {
                    // A recorded index at or beyond the new length steps back by one.
                    editText.setSelection(selectionEnd - 1);
                }
            }
        }
    }
}

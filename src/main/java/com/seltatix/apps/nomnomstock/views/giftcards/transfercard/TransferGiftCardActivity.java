/*
 * Shows one stored-value card passed in the launch extras and lets the user name a transfer
 * recipient, either typed as an email or phone number or taken from a device contact. open() wraps
 * the card with Parceler under "storeValueCard", and onCreate closes the screen before touching
 * any view if that key yields no card. Picking a contact starts at ContactPermissions;
 * openContactPicker launches the system picker with request code 1000, and onActivityResult reads
 * the contact's email rows into contactsByLabel and shows them in a bottom sheet.
 * onRecipientSelected, the RecipientSelectionListener callback, fills the field and runs the same
 * check as the transfer button.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.formatting.NumberFormatter;
import com.seltatix.NomNomUISDK.Utils.TextValidator;
import com.seltatix.NomNomUISDK.Utils.ViewUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class TransferGiftCardActivity extends BaseActivity implements RecipientSelectionListener {


    @Override
    protected boolean showsUpButton() {
        return true;
    }

    @BindView(R.id.selectFromContact)
    Button selectFromContact;

    /**
     * contactName holds the display name of the last picked contact and contactId its row id, both
     * set while that contact loads; they start as empty strings, not null.
     */
    String contactName = "", contactId = "";
    /**
     * Maps a label such as "Home Email" to every address the picked contact has under that label;
     * rebuilt on each pick and set to null once the field is edited away from the chosen
     * recipient.
     */
    HashMap<String, List<String>> contactsByLabel;

    /**
     * Last value delivered by onRecipientSelected; while it is null the text watcher never clears
     * contactsByLabel, so plain typing leaves the map alone.
     */
    String selectedRecipient;


    /**
     * Launches this screen for one card; getStoredCard reads the card back from the same
     * "storeValueCard" key.
     */
    public static void open(Activity activity, StoreValueCard storeValueCard)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("storeValueCard", Parcels.wrap(storeValueCard));
        ActivityNavigator.startActivity(activity, TransferGiftCardActivity.class, bundle);
    }

    @BindView(R.id.recipientEmailOrNumber)
    EditText recipientEmailOrNumber;

    @BindView(R.id.cardImage)
    ImageView cardImage;
    @BindView(R.id.cardAmount)
    TextView cardAmount;
    @BindView(R.id.cardName)
    TextView cardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_gift_card);
        // Binding has to follow setContentView so the @BindView fields can find their views, and
        // bindCardDetails needs those fields filled.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.giftCardTransferTitle));

        // bindCardDetails uses the card without a null check, so it runs only when
        // ensureCardPresent found one.
        if (ensureCardPresent()) bindCardDetails();
    }

    private void bindCardDetails() {
        StoreValueCard card = getStoredCard();

        ViewUtils.styleButton(selectFromContact);

        String balance = NumberFormatter.formatDecimal(card.getBalance(), 2);
        cardAmount.setText("$" + balance);

        String cardNameText = card.getCardName();
        // A null or empty card name falls back to the generic gift card string, so the title never
        // starts with a bare " - ".
        if (cardNameText == null || cardNameText.isEmpty()) cardNameText = getString(R.string.giftCardDefault);

        // Joins the name and the card's last three digits, for example "Gift Card - 123".
        cardName.setText(cardNameText + " - " + card.lastThreeDigits());
        // Picasso shows the loading drawable until the card image arrives.
        Picasso.get().load(card.getImage())
                .placeholder(R.drawable.card_loading).into(cardImage);

        // Both watchers stay on the field for the life of the screen. The phone formatter
        // reformats digit input as it is typed, and the second watcher decides when picked-contact
        // entries go stale.
        recipientEmailOrNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        recipientEmailOrNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing away from the chosen recipient drops the loaded contact entries
                if (selectedRecipient != null && !selectedRecipient.equals(recipientEmailOrNumber.getText().toString()))
                {
                    // Only the map is dropped; selectedRecipient keeps its value, so each later
                    // edit that still differs from it clears the map again.
                    contactsByLabel = null;
                }
            }
        });
    }

    /**
     * Runs from the transfer button and from onRecipientSelected. Text that fails
     * TextValidator.hasText puts an error on the field; otherwise the wait dialog is shown.
     */
    @OnClick(R.id.transferNow)
    void transferNowPressed()
    {
        // Validate
        String recipient = recipientEmailOrNumber.getText().toString();
        if (TextValidator.hasText((CharSequence) recipient))
        {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
        }
        else
        {
            recipientEmailOrNumber.setError(getString(R.string.giftCardTransferNeedRecipient));
        }
    }


    /**
     * Reads the card back from the launch extras under the key open() used; ensureCardPresent
     * treats a null result as no card.
     */
    private StoreValueCard getStoredCard()
    {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("storeValueCard"));

    }

    /**
     * Closes the screen when no card came with the launch; a false result tells onCreate to skip
     * view setup.
     */
    private boolean ensureCardPresent()
    {
        StoreValueCard card = getStoredCard();
        if (card == null)
        {
            finish();
            return false;
        }

        return true;
    }

    @OnClick(R.id.selectFromContact)
    public void onClick() {
        // Hands this activity to ContactPermissions; permission results come back to the same
        // helper through onRequestPermissionsResult.
        ContactPermissions.openContactPickerWithCheck(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code openContactPicker passes to startActivityForResult, so only
        // picker results are handled here, and a cancelled pick is ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                handleContactPicked(contactData);
            }
        }
    }

    private void handleContactPicked(Uri contactData)
    {
        // A new map for every pick, so addresses from an earlier contact never mix in; the field
        // points at this map even when the cursor has no rows.
        contactsByLabel = new HashMap<>();
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        // Only the first row of the picked contact Uri is read. If there is none, no sheet is
        // shown and the map stays empty.
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            loadContactEmails(contactsByLabel, id);
            // The sheet gets the same map instance this activity keeps, and it is shown even when
            // the contact has no email rows.
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), contactsByLabel, false);
        }
        // Reached on both branches, so the cursor is closed whether or not a row was found.
        cursor.close();
    }

    /**
     * Finds the Email data rows whose CONTACT_ID equals the picked contact's _ID and files each
     * address under "<type label> Email". It also stores that id in contactId.
     */
    private void loadContactEmails(HashMap<String, List<String>> contactsByLabel, String contactId)
    {
        this.contactId = contactId;

        //retrieve the email addresses of this contact from ContactsContract.CommonDataKinds.Email table
        Cursor cursorEmail = getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        while (cursorEmail.moveToNext())
        {
            String email = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

            int type = cursorEmail.getInt(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
            // getTypeLabelResource turns the numeric email type into a string resource, so a home
            // address is filed under a key like "Home Email".
            String typeName = getResources().getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(type));

            addContactValue(contactsByLabel, typeName + " Email", email);
        }

        cursorEmail.close();
    }


    /**
     * Appends to an existing non-empty list under the label; otherwise it puts a new one-element
     * list, which also replaces an empty or null list. Duplicates are kept, so two home rows a and
     * b give "Home Email" -> [a, b].
     */
    private void addContactValue(HashMap<String, List<String>> contactsByLabel, String label, String email)
    {
        if (contactsByLabel.containsKey(label) && contactsByLabel.get(label) != null && !contactsByLabel.get(label).isEmpty())
        {
            List<String> emails = contactsByLabel.get(label);
            emails.add(email);
            contactsByLabel.put(label, emails);
            return;
        }

        List<String> contacts = new ArrayList<>();
        contacts.add(email);
        contactsByLabel.put(label, contacts);
    }

    /**
     * Request code 1000 here must match the check in onActivityResult.
     */
    void openContactPicker() {

        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, 1000);
    }

    void showContactsPermissionDenied() {

        Toast.makeText(this, R.string.permissionAllowContacts, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result, whatever its request code, to ContactPermissions along
        // with this activity.
        ContactPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onRecipientSelected(String recipient) {
        selectedRecipient = recipient;
        recipientEmailOrNumber.setText(recipient);
        transferNowPressed();
    }
}

/*
 * Shows the screen for a gift card transfer whose recipient could not be reached, and offers ways
 * to go on from there. onCreate reads the recipient, contact name, photo, card and contact details
 * from the launching extras. It then fills the failure text, relabels the send button for email or
 * phone, and loads both avatars. The recipient field stored during that setup is what the send
 * button later uses to choose between an email and an SMS invitation that carries the card
 * balance. Retry reopens the contact bottom sheet when contact details were passed and goes back
 * otherwise, and try again opens the dashboard.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.EmailUtils;
import com.seltatix.NomNomUISDK.Utils.SmsUtils;
import com.seltatix.NomNomUISDK.Utils.StringUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.HashMap;

import org.parceler.Parcels;

/**
 * Implements RecipientSelectionListener, so a recipient picked from the reopened contact sheet
 * comes back through onRecipientChosen.
 */
public class GiftCardTransferFailureActivity extends BaseActivity implements RecipientSelectionListener {

    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.tryAgainBtn)
    Button tryAgainBtn;
    @BindView(R.id.failText)
    NomNomTextView failText;
    @BindView(R.id.failInstructionText)
    NomNomTextView failInstructionText;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.sendMsgBtn)
    Button sendMsgBtn;
    @BindView(R.id.recipientImage)
    ImageView recipientImage;

    /**
     * Email address or phone number, stored by showFailMessage during onCreate; updateSendButton
     * and onClick read it, so they only work once that setup has run.
     */
    String recipient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_transfer_fail);
        ButterKnife.bind(this);
        // showFailMessage must run before updateSendButton, because it is what stores the
        // recipient field that the button label is based on.
        showFailMessage(getRecipient());
        updateSendButton();
        loadAvatars();
        setToolbarTitle(getString(R.string.giftCardTransferTitle));
    }

    /**
     * Puts the signed-in user's photo URL into userAvatar and the photoURI extra into
     * recipientImage, with default_avatar shown while each loads; a missing user, a null or empty
     * URL, or an absent URI leaves that image as the layout set it.
     */
    private void loadAvatars() {
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null) {
            String photoUrl = user.getFacebookImageUrl();
            if (photoUrl != null && !photoUrl.isEmpty()) {
                Picasso.get()
                        .load(photoUrl)
                        .fit()
                        .placeholder(R.drawable.default_avatar)
                        .into(userAvatar);

            }
        }
        Uri photoUri = getPhotoUri();
        if (photoUri != null) {
            Picasso.get()
                    .load(photoUri)
                    .fit()
                    .placeholder(R.drawable.default_avatar)
                    .into(recipientImage);
        }
    }

    /**
     * Email is tested first, so a string valid as both gets the email label; a recipient that is
     * neither keeps the text from the layout.
     */
    private void updateSendButton() {
        boolean isPhone = StringUtils.isValidPhone(recipient, 10);
        if (StringUtils.isValidEmail(recipient)) {
            sendMsgBtn.setText(R.string.giftCardTransferEmail);
        } else if (isPhone) {
            sendMsgBtn.setText(R.string.giftCardTransferMessage);
        }
    }

    /**
     * Stores the recipient, then picks the template: with no contact name the recipient is
     * formatted into giftCardNoMember, otherwise into giftCardNoMemberContact with the contact
     * name appended after the formatted text.
     */
    private void showFailMessage(String recipient) {
        this.recipient = recipient;
        String message;

        if (getContactName().isEmpty()) {
            message = String.format(getString(R.string.giftCardNoMember), recipient);
            TextViewUtils.setText(failText, message);
        } else {
            message = String.format(getString(R.string.giftCardNoMemberContact), recipient) + getContactName();
            TextViewUtils.setText(failText, message);
        }
        String failInstructionMessage = getString(R.string.giftCardTransferFailInstruction);
        TextViewUtils.setText(failInstructionText, failInstructionMessage);

    }

    /**
     * Builds one invitation text for both channels: the contact name gets a leading space when
     * present and becomes an empty string when absent, and the balance is 0 when no card extra was
     * passed. Email wins when the recipient passes both checks, and a recipient that passes
     * neither sends nothing.
     */
    @OnClick(R.id.sendMsgBtn)
    public void onClick() {
        boolean isPhone = StringUtils.isValidPhone(recipient, 10);
        boolean isEmail = StringUtils.isValidEmail(recipient);
        String selfName = SessionManager.getInstance().getCurrentUser().getFirstName();
        String contactName = getContactName().isEmpty() ? "" : " " + getContactName();
        String gcMessage = String.format(getString(R.string.giftCardEmail), contactName, getCardBalance(), selfName);
        if (isEmail) {
            String emailSubject = getString(R.string.giftCardEmailSubject);
            EmailUtils.sendEmail(this, recipient, emailSubject, gcMessage);
        } else if (isPhone) {
            SmsUtils.sendSms(this,recipient, gcMessage);
        }
    }

    @OnClick(R.id.tryAgainBtn)
    public void onTryAgainClick() {
        ActivityNavigator.start(this, DashboardActivity.class);
    }

    /**
     * With a contactDetail extra the contact bottom sheet is shown again over this screen; without
     * one the user is sent back to the previous screen.
     */
    @OnClick(R.id.retryBtn)
    public void retryClicked() {
        HashMap contactDetail = getContactDetail();
        if (contactDetail != null)
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), contactDetail, true);
        else
            onBackPressed();
    }

    /**
     * Each getter reads the launching extras on every call; the keys recipient, photoURI,
     * contactName, card and contactDetail must match the ones set by whoever starts this screen.
     */
    private String getRecipient() {
        return ActivityNavigator.getExtras(this).getString("recipient");
    }

    private Uri getPhotoUri() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("photoURI"));
    }

    private String getContactName() {
        return ActivityNavigator.getExtras(this).getString("contactName");
    }

    /**
     * Falls back to 0 when no card extra was passed, so the invitation text still formats.
     */
    private double getCardBalance() {
        StoreValueCard card = getStoreValueCard();
        if (card != null)
            return card.getBalance();
        return 0;
    }

    private StoreValueCard getStoreValueCard() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("card"));
    }

    private HashMap getContactDetail() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("contactDetail"));
    }

    @Override
    public void onRecipientChosen(String recipient) {
        validateRecipient(recipient);
    }

    /**
     * A recipient valid as email or phone brings up the please-wait loading dialog; anything else
     * gets the giftCardTransferNeedRecipient alert instead.
     */
    void validateRecipient(String recipient) {
        boolean isPhone = StringUtils.isValidPhone(recipient, 10);

        if (StringUtils.isValidEmail(recipient) || isPhone) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
        } else {
            // Display msg
            AlertUtils.showAlert(this, getString(R.string.giftCardTransferNeedRecipient));
        }
    }
}

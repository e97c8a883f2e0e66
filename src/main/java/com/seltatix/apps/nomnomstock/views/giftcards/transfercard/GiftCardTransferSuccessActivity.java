/*
 * Shows the confirmation screen after a gift card transfer, with the sender's and recipient's
 * avatars and a message about the recipient. onCreate binds the views, sets the message and then
 * loads the avatars. When the recipient is a phone number, only that number goes into the message.
 * Otherwise a contact name cut out of the response extra is formatted in together with the
 * recipient. The done button goes back.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.StringUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

public class GiftCardTransferSuccessActivity extends BaseActivity {

    @BindView(R.id.successText)
    NomNomTextView successText;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.recipientImage)
    ImageView recipientImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_transfer_success);
        ButterKnife.bind(this);
        showSuccessText();
        loadAvatars();
    }

    /**
     * Uses the same rules as the failure screen: the user photo loads only for a non-empty URL,
     * and the recipient photo only for a non-null photoURI extra.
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
     * Any recipient that fails the phone check, an email address included, takes the branch that
     * needs a contact name from the response.
     */
    private void showSuccessText() {
        String recipient = getRecipient();
        if (StringUtils.isValidPhone(recipient, 10)) {
            successText.setText(String.format(getString(R.string.giftCardTransferWeNotify), recipient));
        } else {
            successText.setText(String.format(getString(R.string.giftCardTransferWeNotifyUser), getContactName(), recipient));
        }
    }

    /**
     * Reads the Intent's extras directly, while getPhotoUri goes through
     * ActivityNavigator.getExtras.
     */
    private String getRecipient() {
        Bundle bundle = getIntent().getExtras();
        return bundle.getString("recipient");
    }

    private Uri getPhotoUri() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("photoURI"));
    }

    // Takes the name that follows "to " in the response, up to the next period after it
    private String getContactName() {
        Bundle bundle = getIntent().getExtras();
        String msg = bundle.getString("response");
        if (msg != null) {
            // For the response "Card sent to Ana." the text "to" is found at index 10 and the next
            // period at 16, so substring(13, 16) gives "Ana". A missing "to", one at index 0, or
            // no period after it returns an empty string.
            int idx = msg.indexOf("to");
            int idy = idx > 0 ? msg.indexOf(".", idx + 3) : -1;
            if (idx > 0 && idy > 0) {
                msg = msg.substring(idx + 3, idy);
                return msg;
            }
        }

        return "";
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        onBackPressed();
    }
}

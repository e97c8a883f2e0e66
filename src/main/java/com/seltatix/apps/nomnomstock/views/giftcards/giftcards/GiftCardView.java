/*
 * Shows one stored-value card, or a loyalty-card placeholder when given null, inside a
 * RelativeLayout whose child views come from an inflated layout. onFinishInflate looks up the
 * child views, tints the check icon and hides the check and delete icons, so bindCard and
 * setCheckBox only work after inflation has finished. bindCard fills in the amount, name and
 * image, and it remembers the last image URL so that binding the same card again does not reload
 * the picture. setCheckBox shows or hides the selection mark.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.giftcards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.utils.DateFormatter;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;

public class GiftCardView extends RelativeLayout {
    protected StoreValueCard card;
    protected TextView nameText;
    ImageView cardImage;
    TextView amountText,deductionText, editText;
    ImageView checkImage, deleteImage;
    /**
     * URL last handed to Picasso. It is null before any binding and after the loyalty image is
     * shown, so the next card that has an image always loads it.
     */
    String imageUrl;

    public GiftCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the ids may not resolve, so the lookups and styling are skipped.
        if (isInEditMode()) return;

        cardImage = (ImageView) findViewById(R.id.cardImage);
        amountText = (TextView) findViewById(R.id.cardAmount);
        nameText = (TextView) findViewById(R.id.cardName);
        deductionText = (TextView) findViewById(R.id.deductionAmount);
        editText = (TextView) findViewById(R.id.edit);

        checkImage = (ImageView) findViewById(R.id.check);
        checkImage.setColorFilter(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
        checkImage.setVisibility(GONE);

        deleteImage = (ImageView) findViewById(R.id.delete);
        deleteImage.setVisibility(GONE);

        // The params object is the name view's own. Adding the LEFT_OF rule and setting it back
        // keeps long names from running under the check icon.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) nameText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.check);
        nameText.setLayoutParams(layoutParams);



    }

    public void bindCard(StoreValueCard inputCard) {
        card = inputCard;

        if (card != null) {

            amountText.setText("$" + DateFormatter.format(card.getBalance(),2));
            String name = card.getCardName();
            // A null or empty name falls back to the default string. A preferred card then has
            // that name wrapped in the preferred format string, so the label becomes the formatted
            // name, " - ", and the last three digits.
            if (name == null || name.isEmpty()) {
                name = getContext().getString(R.string.giftCardDefault);
            }
            if (card.isPreferred()) {
                name = String.format(getContext().getString(R.string.giftCardPreferred), name);
            }
            nameText.setText(name + " - " + card.lastThreeDigits());
            String imageUrl = card.getImage();
            // An empty URL skips loading and leaves whatever image the view already shows.
            if (!imageUrl.isEmpty()) {
                // Picasso is called only when the URL differs from the one last loaded. Rebinding
                // the same card, for example after a list refresh, keeps the current image without
                // a reload or a flash of the placeholder.
                if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.card_loading)
                            .into(cardImage);
                    this.imageUrl = imageUrl;
                }
            }

            if (card.isSavedBillingAccount()) {
                editText.setVisibility(GONE);
            } else {
                editText.setVisibility(VISIBLE);
            }

        } else {
            // A null card shows the loyalty texts and image. It also resets imageUrl, so the next
            // real card with a URL always reloads.
            amountText.setText(R.string.loyalty_card);
            nameText.setText(R.string.giftCardLoyaltyUse);
            Picasso.get()
                    .load(R.drawable.loyalty_card)
                    .placeholder(R.drawable.card_loading)
                    .into(cardImage);
            this.imageUrl = null;
            editText.setVisibility(GONE);
        }
    }

    public StoreValueCard getCard() {
        return card;
    }

    public void setCheckBox(boolean setChecked){
        if(setChecked){
            checkImage.setVisibility(VISIBLE);
        }else{
            checkImage.setVisibility(GONE);
        }
    }
}

package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.CardDesignChooser;

import java.util.List;

/**
 * The design grid with the card's name in the header row: the member names the card and picks
 * its design. A change of either tells the listener; getSelectionData is the name chosen.
 */
public class CardDesignEditor extends CardDesignChooser {
    private String cardName = "";

    public CardDesignEditor(Activity activity, List<StoreValueCardDesign> designs) {
        super(activity, designs);
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName == null ? "" : cardName;
        notifyItemChanged(0);
    }

    /** What the card is being created with besides its design: the name given. */
    public String getSelectionData() {
        return cardName;
    }

    @Override
    protected View createHeader(ViewGroup parent) {
        EditText name = new EditText(activity);
        int padding = DisplayUtils.dpToPx(16);
        name.setPadding(padding, padding, padding, padding);
        name.setHint(R.string.giftCardDefaultName);
        name.setSingleLine(true);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(cardName)) {
                    cardName = s.toString();
                    notifySelection();
                }
            }
        });
        return name;
    }

    @Override
    protected void bindHeader(View header) {
        EditText name = (EditText) header;
        if (!name.getText().toString().equals(cardName)) {
            name.setText(cardName);
        }
    }
}

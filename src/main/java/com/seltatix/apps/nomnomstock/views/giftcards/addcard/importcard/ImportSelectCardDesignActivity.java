/*
 * Second step of importing an existing gift card. The user picks a design from the shared picker
 * grid, and the done button is enabled only while the CardDesignEditor adapter reports a
 * selection. Done reads the card number and security code from the launching intent. It builds a
 * StoreValueCard with the chosen design and the name from the adapter, and saves it through
 * OrderManager via AsyncTasks while a loading dialog is shown.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.parceler.Parcels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.CardDesignChooser;
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.CardDesignEditor;

public class ImportSelectCardDesignActivity extends BaseSelectCardDesignActivity implements CardDesignChooser.OnCardDesignSelectedListener {
    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.doneBtn)
    Button doneBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        setToolbarTitle(getString(R.string.giftCardDesignTitle));
        ButterKnife.bind(this);
        setupRecyclerView();
        doneBtn.setText(R.string.giftCardImportDone);
    }

    @Override
    protected void createAdapter() {
        cardAdapter = new CardDesignEditor(this, cardDesigns);
        cardAdapter.setOnCardDesignSelectedListener(this);
    }

    @Override
    public void onSelectionChanged(boolean shouldSelect) {
        doneBtn.setClickable(shouldSelect);
        doneBtn.setEnabled(shouldSelect);
        doneBtn.setActivated(shouldSelect);
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        // Without extras there is nothing to import, so the tap does nothing; the number and code
        // are read from the CARD_NUM and SECURITY_CODE entries set by AddExistingCardActivity.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String cardNumber = bundle.getString("CARD_NUM");
        String cardSecurityCode = bundle.getString("SECURITY_CODE");
        StoreValueCardDesign someDesign = cardAdapter.getSelectedDesign();
        // Returning before the dialog is shown means no loading dialog is left open without a task
        // to dismiss it.
        if (someDesign == null) {
            return;
        }
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        saveCard(cardNumber, cardSecurityCode, someDesign);
    }

    /**
     * Adds the card to the member's account with the chosen design. The saved card goes back to
     * AddExistingCardActivity as the "giftcard" result; a refusal (a wrong number or PIN) keeps
     * this screen open under the error.
     */
    private void saveCard(String cardNumber, String cardSecurityCode, StoreValueCardDesign design) {
        final StoreValueCard card = new StoreValueCard();
        card.setCardNumber(cardNumber);
        card.setCardPin(cardSecurityCode);
        card.setCardName(((CardDesignEditor) cardAdapter).getCardName());
        // Only the design id and image are copied from the design onto the card.
        card.designId = design.designId;
        card.image = design.image;
        // A one-element array lets the background task hand its return value to the callback,
        // since captured locals must be effectively final.
        final StoreValueCard[] saved = new StoreValueCard[1];
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                saved[0] = OrderManager.getInstance().saveCard(card);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // The dialog is dismissed before either branch, so it closes on success and on
                // error alike.
                LoadingDialog.dismiss();
                if (e != null) {
                    AppUtils.showError(ImportSelectCardDesignActivity.this, e);
                    return;
                }
                Intent result = new Intent();
                // Parcels.wrap makes the saved card parcelable so it can travel in the result
                // intent under the key giftcard.
                result.putExtra("giftcard", Parcels.wrap(saved[0]));
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }
}

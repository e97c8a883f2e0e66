/*
 * Design picker for a new digital gift card. It builds the shared picker grid with a
 * CardDesignEditor adapter and enables the done button only while the adapter reports a selection.
 * Done passes the selection data and the chosen design on to SelectLoadAmountActivity. When that
 * flow returns RESULT_OK, this screen forwards the same result and intent to its own caller and
 * closes.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.createcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.CardDesignChooser;
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.CardDesignEditor;
import com.seltatix.apps.nomnomstock.views.giftcards.reload.SelectLoadAmountActivity;

public class CreateCardActivity extends BaseSelectCardDesignActivity implements CardDesignChooser.OnCardDesignSelectedListener {

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.doneBtn)
    Button doneBtn;

    public static void start(final Activity activity, Bundle payload) {
        // The caller gets this screen's result in its onActivityResult under request code 123.
        ActivityNavigator.startForResult(activity, CreateCardActivity.class, payload, 123);
    }

    public static void start(final Activity activity) {
        CreateCardActivity.start(activity, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        setToolbarTitle(getString(R.string.giftCardNewDigitalTitle));
        // Binding must come before setupRecyclerView and the button text change, since both use
        // bound fields.
        ButterKnife.bind(this);
        setupRecyclerView();
        doneBtn.setText(R.string.giftCardCreateDone);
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
        StoreValueCardDesign design = cardAdapter.getSelectedDesign();
        if (design != null) {
            // The cast holds because createAdapter always builds a CardDesignEditor.
            SelectLoadAmountActivity.start(this, ((CardDesignEditor) cardAdapter).getSelectionData(), design);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded whatever the request code; other results keep the picker
        // open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}

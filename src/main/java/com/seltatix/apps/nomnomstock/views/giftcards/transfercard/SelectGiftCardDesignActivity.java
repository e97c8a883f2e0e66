/*
 * Lets the user pick a gift card design from the list set up by BaseSelectCardDesignActivity and
 * go on to choose a load amount. This class supplies the adapter, the item spacing, the span size
 * and the done button. setDoneEnabled switches that button on or off. When a later screen returns
 * RESULT_OK, the result is handed straight back to whoever opened this one.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.DimensionUtils;
import com.seltatix.NomNomUISDK.Views.SpacingItemDecoration;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.CardDesignChooser;
import com.seltatix.apps.nomnomstock.views.giftcards.reload.SelectLoadAmountActivity;

public class SelectGiftCardDesignActivity extends BaseSelectCardDesignActivity implements CardDesignChooser.OnCardDesignSelectedListener {

    @BindView(R.id.doneBtn)
    Button doneBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        setToolbarTitle(getString(R.string.giftCardDesignTitle));

        // Binding must follow setContentView so the done button exists, and must come before the
        // doneBtn text is changed.
        ButterKnife.bind(this);
        setupRecyclerView();
        doneBtn.setText(R.string.giftCardDesignDone);
    }

    @Override
    protected void createAdapter() {
        cardAdapter = new CardDesignChooser(this, cardDesigns);
        cardAdapter.setListener(this);
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        if (enabled) {
            doneBtn.setClickable(true);
            doneBtn.setEnabled(true);
            doneBtn.setActivated(true);
        } else {
            doneBtn.setClickable(false);
            doneBtn.setEnabled(false);
            doneBtn.setActivated(false);
        }
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        StoreValueCardDesign design = cardAdapter.getSelectedDesign();
        if (design != null) {
            SelectLoadAmountActivity.start(this,design);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            setResult(resultCode,data);
            finish();
        }
    }

    @Override
    protected void addSpacingDecoration() {
        // Both spacing values are given in dp and converted to pixels before they are used.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(10), DimensionUtils.dpToPx(15), false, false));
    }

    @Override
    protected int getSpanSize(int position) {
        return 1;
    }
}

/*
 * Lists the legal disclaimers of the store behind the current basket. onCreate inflates the layout
 * and binds the recycler view. setUpViews then sets the toolbar title and, only when
 * loadDisclaimers returns a list, attaches a DisclaimerAdapter with a vertical
 * LinearLayoutManager. When there is no current basket the recycler gets no adapter, so nothing is
 * shown.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.List;

public class ProductDisclaimerActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DisclaimerAdapter adapter;

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_disclaimer);
        ButterKnife.bind(this);
        setUpViews();
    }

    private void setUpViews() {
        setToolbarTitle(getString(R.string.LegalDisclaimerTitle));
        // A null result, meaning there is no current basket, skips the whole block and leaves the
        // recycler without an adapter or layout manager.
        if (loadDisclaimers() != null) {
            adapter = new DisclaimerAdapter(this, loadDisclaimers());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }
    /**
     * Because it is protected, a subclass can override the source. It returns null rather than an
     * empty list when OrderManager has no current basket, and otherwise it returns the disclaimers
     * of that basket's store.
     */
    protected List<Disclaimer> loadDisclaimers() {
        Basket basket = OrderManager.getInstance().getCurrentBasket();
        if(basket!=null) {
            return basket.store.getDisclaimers();
        } else
            return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

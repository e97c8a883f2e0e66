/*
 * Looks up StoreHomeFragment's required views in the source view and assigns them to the
 * fragment's fields. It also wires the continue button so a click calls continuePressed. unbind
 * nulls every bound field and detaches that listener, and it returns early on repeat calls because
 * target is cleared first.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class StoreHomeFragment_ViewBinding implements Unbinder {
    private StoreHomeFragment target;
    /**
     * The raw button is kept here because unbind nulls the fragment's continueBtn field before it
     * removes the listener.
     */
    private View continueView;

    public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.storeTabLayout, "field 'tabLayout'", TabLayout.class);
        // The view is fetched once as a plain View. castView then checks that it is a NomNomButton
        // for the field, while the same object keeps the click listener.
        View continueBtn = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'continuePressed'");
        target.continueBtn = Utils.castView(continueBtn, R.id.continueBtn, "field 'continueBtn'", NomNomButton.class);
        this.continueView = continueBtn;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // does not call continuePressed twice.
        continueBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This uses the captured constructor argument, not this.target, so it still
                // reaches the fragment after unbind clears the field; only removing the listener
                // stops it.
                target.continuePressed();
            }
        });
        target.topScreenInstructionText = Utils.findRequiredViewAsType(source, R.id.topScreenInstructionText, "field 'topScreenInstructionText'", TextView.class);
        target.storeHomeParent = Utils.findRequiredViewAsType(source, R.id.storeHomeParent, "field 'storeHomeParent'", RelativeLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
    }

    @Override
    public void unbind() {
        StoreHomeFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tabLayout = null;
        target.continueBtn = null;
        target.topScreenInstructionText = null;
        target.storeHomeParent = null;
        target.timeTextView = null;

        // Clearing the listener drops the anonymous class, and with it the button's path back to
        // the fragment.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}

/*
 * Connects StoreSearchFragment's views to its layout and its click handlers to seven views. Views
 * that get a handler are also kept in the view* fields, because unbind must remove those listeners
 * as well as null the eleven view fields. directionButton, selectFilterBtn and doneBtn have a
 * handler but no field. Every lookup is required, so a layout missing one of these ids fails at
 * bind time with the quoted description.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import org.apmem.tools.layouts.FlowLayout;

public class StoreSearchFragment_ViewBinding implements Unbinder {
    private StoreSearchFragment target;
    private View viewListView;
    private View viewMapView;
    private View viewClearButton;
    private View viewBackButton;
    private View viewDirectionButton;
    private View viewSelectFilterBtn;
    private View viewDoneBtn;

    public StoreSearchFragment_ViewBinding(final StoreSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is cast into its field and given its listener from one lookup, so
        // the field and the click handler refer to the same instance.
        view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'listViewClicked'");
        target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ImageView.class);
        viewListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.listViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'mapViewClicked'");
        target.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", ImageView.class);
        viewMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mapViewClicked();
            }
        });
        // clearButton calls clearAllSelectedAmenities on the fragment.
        view = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton' and method 'clearAllSelectedAmenities'");
        target.clearButton = Utils.castView(view, R.id.clearButton, "field 'clearButton'", Button.class);
        viewClearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearAllSelectedAmenities();
            }
        });
        target.filterBackGround = Utils.findRequiredViewAsType(source, R.id.filterBackGround, "field 'filterBackGround'", ImageView.class);
        target.selectedFilterLayout = Utils.findRequiredViewAsType(source, R.id.selectedFilterLayout, "field 'selectedFilterLayout'", LinearLayout.class);
        // The field name differs from the id: flowLayout is read from R.id.allAmenities.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.allAmenities, "field 'flowLayout'", FlowLayout.class);
        // backButton and horizontalScrollView are assigned as plain View with no type check, so
        // any view type with that id is accepted.
        viewBackButton = target.backButton = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButtonPressed'");
        viewBackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backButtonPressed();
            }
        });
        target.horizontalScrollView = Utils.findRequiredView(source, R.id.horizontalScrollView, "field 'horizontalScrollView'");
        target.searchFragParent = Utils.findRequiredViewAsType(source, R.id.searchFragParent, "field 'searchFragParent'", RelativeLayout.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", FrameLayout.class);
        // timeTextView is read from the timeHeaderText id.
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
        // directionButton triggers myLocationButtonClicked, the same method that
        // StoreMapSearchFragment's location icon reaches through onMyLocationClicked.
        viewDirectionButton = Utils.findRequiredView(source, R.id.directionButton, "method 'myLocationButtonClicked'");
        viewDirectionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myLocationButtonClicked();
            }
        });
        // The filter and done buttons have handlers only, so unbind clears just their listeners.
        viewSelectFilterBtn = Utils.findRequiredView(source, R.id.selectFilterBtn, "method 'onFilterButtonClick'");
        viewSelectFilterBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterButtonClick();
            }
        });
        viewDoneBtn = Utils.findRequiredView(source, R.id.doneBtn, "method 'onDoneButtonClick'");
        viewDoneBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreSearchFragment target = this.target;
        // Clearing target first makes a repeat call throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.mapView = null;
        target.clearButton = null;
        target.filterBackGround = null;
        target.selectedFilterLayout = null;
        target.flowLayout = null;
        target.backButton = null;
        target.horizontalScrollView = null;
        target.searchFragParent = null;
        target.searchContainer = null;
        target.timeTextView = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the fragment.
        viewListView.setOnClickListener(null);
        viewListView = null;
        viewMapView.setOnClickListener(null);
        viewMapView = null;
        viewClearButton.setOnClickListener(null);
        viewClearButton = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
        viewDirectionButton.setOnClickListener(null);
        viewDirectionButton = null;
        viewSelectFilterBtn.setOnClickListener(null);
        viewSelectFilterBtn = null;
        viewDoneBtn.setOnClickListener(null);
        viewDoneBtn = null;
    }
}

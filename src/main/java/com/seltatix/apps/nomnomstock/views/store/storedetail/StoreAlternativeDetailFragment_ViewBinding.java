/*
 * Copies views from the fragment's inflated layout into the fields of a
 * StoreAlternativeDetailFragment and attaches five debounced click listeners that call back into
 * it. The constructor does all the lookups up front, and a required id that is absent or of the
 * wrong type fails there, before any field is used. unbind is the only teardown: it clears every
 * bound field and listener and may run once per binding. Because the moreLabel view and the
 * storeHoursContainer view both call clicked(), the two views share one handler.
 */
package com.seltatix.apps.nomnomstock.views.store.storedetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Constructed with the fragment and its root view; the fragment must not use the bound fields
 * before construction or after unbind.
 */
public class StoreAlternativeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StoreAlternativeDetailFragment target;

  /**
   * This field and the four view fields below it hold the clickable views only so that unbind can
   * detach their listeners.
   */
  private View startNewOrderView;

  private View callContainerView;

  private View moreHoursView;

  private View storeDetailContainerView;

  private View storeHoursContainerView;

  public StoreAlternativeDetailFragment_ViewBinding(final StoreAlternativeDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts to the field's type; the quoted
    // text only names the field or method in the error raised when the lookup fails.
    target.amenitiesContainer = Utils.findRequiredViewAsType(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", FlowLayout.class);
    target.amenitiesText = Utils.findRequiredViewAsType(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
    target.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
    View view;
    // This view is both a bound field and a click target, so it is found once, then cast and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
    target.startNewOrder = Utils.castView(view, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
    startNewOrderView = view;
    // A debounced listener drops a click that follows another too closely, so a quick double tap
    // calls startNewOrderPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startNewOrderPressed();
      }
    });
    target.storeStreet = Utils.findRequiredViewAsType(source, R.id.storeStreet, "field 'storeStreet'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.milesLabel = Utils.findRequiredViewAsType(source, R.id.milesLabel, "field 'milesLabel'", TextView.class);
    target.cellNumber = Utils.findRequiredViewAsType(source, R.id.cellNumber, "field 'cellNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callButtonContainer, "field 'callButtonContainer' and method 'callContainerClicked'");
    target.callButtonContainer = Utils.castView(view, R.id.callButtonContainer, "field 'callButtonContainer'", LinearLayout.class);
    callContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callContainerClicked();
      }
    });
    target.topScreenInstructionText = Utils.findRequiredViewAsType(source, R.id.topScreenInstructionText, "field 'topScreenInstructionText'", TextView.class);
    // The field names and ids cross here: container receives the view with id linearParentView,
    // while parentContainer receives the view with id container.
    target.container = Utils.findRequiredViewAsType(source, R.id.linearParentView, "field 'container'", LinearLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'parentContainer'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", NomNomTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.immediateHoursContainer = Utils.findRequiredViewAsType(source, R.id.immediateHoursContainer, "field 'immediateHoursContainer'", LinearLayout.class);
    // The id is moreLabel but the field is moreHoursLabel, and its click calls clicked().
    view = Utils.findRequiredView(source, R.id.moreLabel, "field 'moreHoursLabel' and method 'clicked'");
    target.moreHoursLabel = Utils.castView(view, R.id.moreLabel, "field 'moreHoursLabel'", TextView.class);
    moreHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
    target.expandedHoursContainer = Utils.findRequiredViewAsType(source, R.id.expandedHoursContainer, "field 'expandedHoursContainer'", LinearLayout.class);
    target.hoursUnavailableText = Utils.findRequiredViewAsType(source, R.id.hoursUnavailableText, "field 'hoursUnavailableText'", TextView.class);
    // storeDetailContainer is bound only for its click, so no fragment field is set and the view
    // is kept solely for unbinding.
    view = Utils.findRequiredView(source, R.id.storeDetailContainer, "method 'storeDetailContainerClicked'");
    storeDetailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.storeDetailContainerClicked();
      }
    });
    // A click here runs the same clicked() as the moreLabel view above.
    view = Utils.findRequiredView(source, R.id.storeHoursContainer, "method 'clicked'");
    storeHoursContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreAlternativeDetailFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment even if a later step throws.
    this.target = null;

    target.amenitiesContainer = null;
    target.amenitiesText = null;
    target.mapFragmentContainer = null;
    target.startNewOrder = null;
    target.storeStreet = null;
    target.storeAddress = null;
    target.distance = null;
    target.milesLabel = null;
    target.cellNumber = null;
    target.callButtonContainer = null;
    target.topScreenInstructionText = null;
    target.container = null;
    target.parentContainer = null;
    target.title = null;
    target.toolbar = null;
    target.immediateHoursContainer = null;
    target.moreHoursLabel = null;
    target.expandedHoursContainer = null;
    target.hoursUnavailableText = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable after unbind.
    startNewOrderView.setOnClickListener(null);
    startNewOrderView = null;
    callContainerView.setOnClickListener(null);
    callContainerView = null;
    moreHoursView.setOnClickListener(null);
    moreHoursView = null;
    storeDetailContainerView.setOnClickListener(null);
    storeDetailContainerView = null;
    storeHoursContainerView.setOnClickListener(null);
    storeHoursContainerView = null;
  }
}

/*
 * Binds the rich message detail screen's image, texts, toolbar and CTA button by id, failing if
 * any is missing or of the wrong class. It routes button clicks to handleButtonPressed. Unbind,
 * allowed once, clears those fields and removes the button's listener.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class RichMessageDetailActivity_ViewBinding implements Unbinder {
  private RichMessageDetailActivity target;

  /**
   * Kept apart from target.button so the listener can still be removed after the activity's field
   * is nulled.
   */
  private View buttonView;

  public RichMessageDetailActivity_ViewBinding(final RichMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.offerName = Utils.findRequiredViewAsType(source, R.id.offerName, "field 'offerName'", NomNomTextView.class);
    target.offerMessage = Utils.findRequiredViewAsType(source, R.id.offerMessage, "field 'offerMessage'", TextView.class);
    // The button is found as a raw View, then cast for the field; the raw reference takes the
    // click listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'handleButtonPressed'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonPressed();
      }
    });
    // The toolbar is bound even though the activity's visible code never reads it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
  }

  @Override
  public void unbind() {
    RichMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.offerName = null;
    target.offerMessage = null;
    target.button = null;
    target.toolbar = null;

    // Detaching the listener drops its captured reference to the activity, so the view no longer
    // keeps it reachable.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

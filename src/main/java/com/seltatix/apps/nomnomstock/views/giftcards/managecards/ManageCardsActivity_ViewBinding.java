/*
 * Connects ManageCardsActivity's annotated view fields to the views in its content layout. The
 * constructor looks up each id under the source view and fails if a view is missing or has the
 * wrong type. unbind nulls those fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.managecards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ManageCardsActivity_ViewBinding implements Unbinder {
  private ManageCardsActivity target;

  public ManageCardsActivity_ViewBinding(ManageCardsActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found as a plain View with no cast, because the field is declared as View.
    target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
  }

  /**
   * Subclass bindings that override unbind must call this version, so the base fields are cleared
   * too.
   */
  @CallSuper
  @Override
  public void unbind() {
    ManageCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail immediately.
    this.target = null;

    target.scrollView = null;
    target.background = null;
    target.swipeRefreshLayout = null;
    target.poorConnectionViewContainer = null;
    target.doneButton = null;
  }
}

/*
 * Binds GetHelpActivity's question and answer text views from a root view and nulls them on
 * unbind, which throws if the bindings were already cleared.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class GetHelpActivity_ViewBinding implements Unbinder {
  private GetHelpActivity target;

  public GetHelpActivity_ViewBinding(GetHelpActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id throws during binding, before loadFaqData fills
    // the views.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", NomNomTextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    GetHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}

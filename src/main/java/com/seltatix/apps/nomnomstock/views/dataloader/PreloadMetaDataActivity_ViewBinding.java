/*
 * Butter Knife binding for PreloadMetaDataActivity: the constructor finds the spinner and both
 * texts by id under source and assigns them to the activity, and unbind clears them. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.dataloader;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class PreloadMetaDataActivity_ViewBinding implements Unbinder {
  private PreloadMetaDataActivity target;

  public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or has another view class, naming the field in the
    // error.
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'progressSpinner'", ProgressBar.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", TextView.class);
    target.fetchingInfoText = Utils.findRequiredViewAsType(source, R.id.fetchingInfoText, "field 'fetchingInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreloadMetaDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressSpinner = null;
    target.welcomeText = null;
    target.fetchingInfoText = null;
  }
}

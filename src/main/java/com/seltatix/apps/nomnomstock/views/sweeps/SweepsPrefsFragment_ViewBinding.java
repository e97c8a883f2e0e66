/*
 * Fills the fragment's four view fields from the inflated layout and clears them again on unbind.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SweepsPrefsFragment_ViewBinding implements Unbinder {
  private SweepsPrefsFragment target;

  public SweepsPrefsFragment_ViewBinding(SweepsPrefsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or the view has the wrong type, so
    // a layout change shows up when the view is bound, not at first use.
    target.prefsSweep = Utils.findRequiredViewAsType(source, R.id.prefs_sweep, "field 'prefsSweep'", ViewStub.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.locations_loading_sweep, "field 'loadingView'", ViewStub.class);
    target.blueBanner = Utils.findRequiredViewAsType(source, R.id.view_master_blue, "field 'blueBanner'", RelativeLayout.class);
    target.redBanner = Utils.findRequiredViewAsType(source, R.id.redBanner, "field 'redBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SweepsPrefsFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefsSweep = null;
    target.loadingView = null;
    target.blueBanner = null;
    target.redBanner = null;
  }
}

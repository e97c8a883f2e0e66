/*
 * Connects the points fragment to its layout with ButterKnife. The constructor looks up nine views
 * into the fragment's fields and routes taps on four more views to fragment methods, and unbind
 * undoes both. The layout must already be inflated in source when the constructor runs, and unbind
 * may run only once per binding. The four view fields keep the clickable views so that unbind can
 * detach their listeners later.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ArcProgressBar;

public class PointsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private PointsFragment target;

  private View viewRewardCatalog;

  private View viewUserDeals;

  private View viewPointsInfoIcon;

  private View viewSignUpLogInButton;

  public PointsFragment_ViewBinding(PointsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the layout lacks the id
    // or the view has another class. A change to the layout or to the fragment's field types must
    // therefore be matched on the other side.
    target.arcProgressView = Utils.findRequiredViewAsType(source, R.id.arcProgressView, "field 'arcProgressView'", ArcProgressBar.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", TextView.class);
    target.pointsUntilNext = Utils.findRequiredViewAsType(source, R.id.pointsUntilNext, "field 'pointsUntilNext'", TextView.class);
    target.pointsDisclaimer = Utils.findRequiredViewAsType(source, R.id.pointsDisclaimer, "field 'pointsDisclaimer'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pointsContainer = Utils.findRequiredViewAsType(source, R.id.pointsContainer, "field 'pointsContainer'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
    // One local variable is reused for each clickable view, and the copy kept in the field is what
    // unbind reaches later.
    view = Utils.findRequiredView(source, R.id.rewardCatalog, "method 'openRewardCatalog'");
    viewRewardCatalog = view;
    // The debouncing listener lets one tap through until the main thread has handled it, so a
    // quick double tap opens the catalog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRewardCatalog();
      }
    });
    view = Utils.findRequiredView(source, R.id.userDeals, "method 'openUserDeals'");
    viewUserDeals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.pointsInfoIcon, "method 'openPointsInfoView'");
    viewPointsInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPointsInfoView();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpLogInButton, "method 'takeToSignUpLogInScreen'");
    viewSignUpLogInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToSignUpLogInScreen();
      }
    });
  }

  @Override
  public void unbind() {
    View view;

    PointsFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcProgressView = null;
    target.qrCode = null;
    target.totalPoints = null;
    target.pointsUntilNext = null;
    target.pointsDisclaimer = null;
    target.swipeRefreshLayout = null;
    target.pointsContainer = null;
    target.parent = null;
    target.timeTextView = null;

    // Each listener captures the fragment, so clearing them stops the kept views from holding the
    // fragment after unbind.
    view = viewRewardCatalog;
    viewRewardCatalog = null;
    view.setOnClickListener(null);

    view = viewUserDeals;
    viewUserDeals = null;
    view.setOnClickListener(null);

    view = viewPointsInfoIcon;
    viewPointsInfoIcon = null;
    view.setOnClickListener(null);

    view = viewSignUpLogInButton;
    viewSignUpLogInButton = null;
    view.setOnClickListener(null);

  }
}

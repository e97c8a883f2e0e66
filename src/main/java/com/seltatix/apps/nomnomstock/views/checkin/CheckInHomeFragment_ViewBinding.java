package com.seltatix.apps.nomnomstock.views.checkin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.nomnomstock.R;

public class CheckInHomeFragment_ViewBinding implements Unbinder {
  private CheckInHomeFragment target;

  /**
   * Assigns the fragment's bound fields from source by id. The three typed lookups pass the
   * expected class, while poorConnectionViewContainer and parent stay plain View.
   */
  public CheckInHomeFragment_ViewBinding(CheckInHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.a.b_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = butterknife.a.b_2.b(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = butterknife.a.b_2.b(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.poorConnectionViewContainer = butterknife.a.b_2.a(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    target.parent = butterknife.a.b_2.a(source, R.id.parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    CheckInHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.poorConnectionViewContainer = null;
    target.parent = null;
  }
}

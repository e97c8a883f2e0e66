/*
 * Shows a full-screen dashboard page with a start-order button and a menu bar that opens the
 * navigation drawer. The view is inflated and set up once and kept in rootView. Each onCreateView
 * rebinds the views and re-attaches the parent fragment as the listener. Pressing the button hands
 * control to that parent through OnStartOrderListener.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

public class GuestOrderFragment extends BaseDashboardFragment
        implements View.OnClickListener {

    /**
     * Set by attachListener from the parent fragment and called directly by onClick, so it must be
     * attached before the button can be pressed.
     */
    OnStartOrderListener listener;
    @BindView(R.id.startOrder)
    Button startOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, the click listener and the icon tint happen only the first time; later calls
        // reuse the cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_guest, container, false);
            ButterKnife.bind(this, rootView);
            startOrder.setOnClickListener(this);
            AppUtils.tintIcon((ImageView) rootView.findViewById(R.id.navDrawerIcon), R.color.white);
            onRefresh();
        }
        // Binding runs on every call so the fields point at rootView's views again, even when the
        // view was reused.
        ButterKnife.bind(this, rootView);
        // The parent fragment must be a BaseFragment that implements OnStartOrderListener, or this
        // throws.
        attachListener((BaseFragment) this.getParentFragment());
        return rootView;
    }

    @OnClick(R.id.app_bar_layout)
    public void menuPressed() {
        // The host is expected to be a DashboardActivity; a null activity, as when detached, is
        // ignored.
        DashboardActivity activity = (DashboardActivity) getActivity();
        if (activity != null) {
            activity.openDrawer();
        }
    }


    @Override
    protected boolean showsToolbar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the start button routes here; app bar clicks go through the generated binding to
        // menuPressed.
        if (view.equals(startOrder)) {
            listener.onStartOrder();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    private void onRefresh() {
    }

    public void attachListener(BaseFragment context) {
        try {
            // A failed cast is rethrown with a message naming the parent and the interface it
            // lacks.
            listener = (OnStartOrderListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement OnStartOrderListener");
        }
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    public interface OnStartOrderListener {
        void onStartOrder();
    }
}

/*
 * Shows a tab with an icon, a message and a sign-up or login button. The icon and message come
 * from resource ids in the fragment arguments. The button records a logout in analytics and then
 * opens sign-up. Dashboard refreshes are passed up to the parent fragment.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

public class GuestOrderTabFragment extends BaseFragment {

    @BindView(R.id.iconImageView)
    ImageView iconImageView;
    @BindView(R.id.messageTextView)
    TextView messageTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and bound only once, then reused whenever the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guest_order_tab, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set, with DRAWABLE_RES and MESSAGE_RES holding resource ids; getInt
        // gives 0 for a missing key. This runs on each view creation, so both are reapplied to the
        // reused view.
        iconImageView.setImageResource(getArguments().getInt("DRAWABLE_RES"));
        messageTextView.setText(getArguments().getInt("MESSAGE_RES"));
    }

    @OnClick(R.id.signUpOrLoginButton)
    public void signUpOrLoginButton(View view) {
        // The logout event is sent before the sign-up screen opens.
        AnalyticsTracker.Companion.getInstance().logout();
        AppUtils.openSignUp(getActivity());
    }

    @Override
    public String getTitle() {
        return getString(R.string.basketOrderHeader);
    }

    @Override
    public void refreshDashboard() {
        // With no parent the call does nothing; a parent that is not a BaseDashboardFragment makes
        // the cast throw.
        Fragment parent = getParentFragment();
        if(parent != null) {
            ((BaseDashboardFragment)parent).refreshDashboard();
        }
    }
}

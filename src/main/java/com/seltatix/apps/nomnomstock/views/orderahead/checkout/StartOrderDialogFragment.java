/*
 * Shows a start-order message whose button broadcasts NotificationStartAnywayClicked and then
 * closes the hosting activity.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.utils.BroadcastUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.NotificationUtils.NotificationEvent;

public class StartOrderDialogFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not this inflate call, adds the view to
        // container.
        View view = inflater.inflate(R.layout.fragment_start_order_dialog, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.start_button)
    void startOrder() {
        // The broadcast goes out before finish, so listeners are told of the tap even though the
        // screen closes right after.
        BroadcastUtils.sendBroadcast(getContext(), NotificationEvent.NotificationStartAnywayClicked.value);
        getActivity().finish();
    }
}

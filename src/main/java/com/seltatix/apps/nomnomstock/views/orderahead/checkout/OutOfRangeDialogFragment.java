/*
 * Shows an out-of-range message whose start button broadcasts NotificationImHereClicked and then
 * closes the hosting activity. trackImHereCanceled sends NotificationImHereCanceled without
 * closing anything and is for callers outside this class.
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

public class OutOfRangeDialogFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_of_range_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.start_button)
    void startOrder() {
        BroadcastUtils.sendBroadcast(getContext(), NotificationEvent.NotificationImHereClicked.value);
        // getActivity is read after the broadcast, so this must run while the fragment is
        // attached.
        getActivity().finish();
    }

    public void trackImHereCanceled() {
        // Uses getContext, so callers must invoke it while the fragment is attached.
        BroadcastUtils.sendBroadcast(getContext(), NotificationEvent.NotificationImHereCanceled.value);
    }
}

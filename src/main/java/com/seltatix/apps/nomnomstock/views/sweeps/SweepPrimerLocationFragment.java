/*
 * Sweeps step shown when location is off. It wires the disclaimer to SweepsActivity, clears the
 * shared submission state each time its view is created, and on the update-settings tap asks the
 * activity to show the location-enabled step.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.nomnomstock.R;

public class SweepPrimerLocationFragment extends Fragment {

    @BindView(R.id.disclaimer)
    SweepDisclaimerView disclaimerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_primer_location_sweep, container, false);
        ButterKnife.bind(this, view);
        disclaimerView.setActivity((SweepsActivity) getActivity());
        // Each arrival at this step clears any earlier submission result held by SweepsHelper.
        SweepsHelper.resetSubmission();
        return view;
    }

    @OnClick(R.id.updateSettingsButton)
    void updateSettingsButton() {
        // getActivity() is null when the fragment is detached, and the tap is then ignored.
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity != null) {
            activity.showLocationEnabledFragment();
        }
    }
}

/*
 * Sweeps success step. It wires the disclaimer to SweepsActivity, clears the shared submission
 * state when its view is created, and on the button tap dismisses the sweeps prompt and closes the
 * activity.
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
import com.seltatix.apps.nomnomstock.utils.AppUtils;

public class SweepSuccessFragment extends Fragment {

    @BindView(R.id.disclaimerView)
    SweepDisclaimerView disclaimerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_success_sweep, container, false);
        ButterKnife.bind(this, view);
        disclaimerView.setActivity((SweepsActivity) getActivity());
        // This runs after SweepsActivity.showSuccess has called markSubmitted, so the shared state
        // is reset once this view is created.
        SweepsHelper.resetSubmission();

        return view;
    }

    @OnClick(R.id.playAndEnterButton)
    void playAndEnterButton() {
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity != null) {
            // Dismissing the prompt needs a live activity, so it happens only inside the null
            // check and before finish.
            AppUtils.dismissSweepsPrompt(getActivity());
            activity.finish();
        }
    }
}

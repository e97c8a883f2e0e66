/*
 * A sweepstakes step that hides the preferences panel and shows the locations loader. Once the
 * view exists, it reads the last device location through AsyncTasks. Its second callback then
 * calls the host SweepsActivity's showConfirmation. The host must be a SweepsActivity, because the
 * cast would fail otherwise.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltatix.NomNomCoreSDK.Utils.LocationHelper;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;

/**
 * Sweepstakes step once location is on: shows the locations loader while the device location
 * is read, then moves on to the confirmation step.
 */
public class SweepLocationEnabledFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sweeps_loader, container, false);
        // The layout views are looked up with null checks, so if one is missing that step is
        // skipped instead of crashing.
        View prefs = view.findViewById(R.id.prefs_sweep);
        if (prefs != null) {
            prefs.setVisibility(View.GONE);
        }
        View loading = view.findViewById(R.id.locations_loading_sweep);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        SweepDisclaimerView disclaimer = view.findViewById(R.id.disclaimer);
        if (disclaimer != null) {
            // The disclaimer needs the host activity, so it is handed over here while the view is
            // being built.
            disclaimer.setActivity((SweepsActivity) getActivity());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is used because the location read can outlive this fragment.
        AsyncTasks.execute(() -> LocationHelper.getLastLocation(requireContext().getApplicationContext()), error -> {
            SweepsActivity activity = (SweepsActivity) getActivity();
            // By the time the callback runs the fragment may be detached, so it moves on only
            // while it is still added to a live activity.
            if (activity != null && isAdded()) {
                activity.showConfirmation();
            }
        });
    }
}

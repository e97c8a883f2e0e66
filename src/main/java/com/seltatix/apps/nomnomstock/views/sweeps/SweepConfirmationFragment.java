/*
 * Confirmation step of the sweeps flow. It inflates its layout, wires the disclaimer to the
 * hosting SweepsActivity so a tap on it can open the rules, shows the formatted game description,
 * and hands the play-and-enter tap to the activity.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.apps.nomnomstock.R;

public class SweepConfirmationFragment extends Fragment {

    @BindView(R.id.disclaimerView)
    SweepDisclaimerView disclaimerView;

    @BindView(com.selnonex.dairyqueen.production.R.id.description)
    TextView description;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_confirmation_sweep, container, false);
        ButterKnife.bind(this, view);
        // The host is cast to SweepsActivity, so this fragment must be hosted by that activity or
        // this line throws ClassCastException.
        disclaimerView.setActivity((SweepsActivity) getActivity());
        TextViewUtils.setFormattedText(description, getString(R.string.play_game_description));

        return view;
    }

    @OnClick(R.id.playAndEnterButton)
    void playAndEnterButtonPressed() {
        // getActivity() is null once the fragment is detached, so a tap that arrives then is
        // ignored.
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity != null) {
            activity.onPlayAndEnter();
        }
    }
}

/*
 * The deals screen for guests: it shows a sign-up button that opens the welcome flow and closes
 * the current activity. It is opened as a child of GuestPointsFragment, so it asks for back
 * navigation, hides the toolbar and keeps the bottom nav visible.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

public class GuestsDealsFragment extends BaseDashboardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once per instance; later calls return the cached
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.deals_fragment, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick(R.id.signUpLogInButton)
    void signUpLogInButton() {
        FragmentActivity context = getActivity();
        if (context != null) {
            // Finishing the host right after starting the welcome screen removes it from the task,
            // so Back from the welcome screen does not return here.
            ActivityNavigator.startActivity(context, WelcomeActivity.class);
            context.finish();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.DealsFragmentTitle);
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    /**
     * These flags are read by BaseDashboardFragment to choose the back arrow, hide the toolbar and
     * show the bottom nav for this child screen.
     */
    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }
}

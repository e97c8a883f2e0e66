// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;


/** A screen that can refresh the dashboard. */
public class ScreenManagerFragment extends androidx.fragment.app.Fragment {
    public void refreshDashboard() {
    }
}

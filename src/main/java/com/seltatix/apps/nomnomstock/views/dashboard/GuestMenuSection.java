/*
 * Gives the drawer the guest section. Its own view is an 8 dp blank spacer, and its one child is
 * the sign-up or login entry, built once in the constructor with the SignUpLogin destination and
 * that destination's position.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import com.seltatix.apps.nomnomstock.R;

/** The guest's part of the navigation drawer: one entry to sign up or log in. */
public class GuestMenuSection implements com.mikepenz.materialdrawer.d.a.c_2 {
    private final DrawerPrimaryItem signUpLogin = new DrawerPrimaryItem();

    public GuestMenuSection(Activity activity) {
        signUpLogin.b(R.string.signUpOrLogin);
        signUpLogin.a((Object) DashboardActivity.Destination.SignUpLogin);
        signUpLogin.a((long) DashboardActivity.Destination.SignUpLogin.position);
    }

    @Override
    public Object k() {
        return null;
    }

    @Override
    public long getIdentifier() {
        return -1;
    }

    @Override
    public View createView(Context context) {
        View spacer = new View(context);
        // 8 dp in pixels, truncated; at density 2.625 that is 21.
        spacer.setMinimumHeight((int) (8 * context.getResources().getDisplayMetrics().density));
        return spacer;
    }

    @Override
    public List<com.mikepenz.materialdrawer.d.a.c_2> getSubItems() {
        // Each call returns the same entry in a one-item list that cannot be modified.
        return Collections.singletonList(signUpLogin);
    }
}

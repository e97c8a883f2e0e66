/*
 * Gives the drawer the member section. Its own view is a header row, and its children are four
 * entries built once in the constructor, in this order: profile and settings, card management,
 * addresses, sign-out. The first three come from entry; sign-out is a SignOutItem, which is also a
 * View.OnClickListener whose onClick does the signing out.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Utils.UserDataCleaner;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's part of the navigation drawer: account settings, stored-value cards, delivery
 * addresses and signing out. The first three are tagged with their destination for the
 * dashboard; signing out clears the member's data and returns to the welcome screen.
 */
public class LoggedInMenuSection implements com.mikepenz.materialdrawer.d.a.c_2 {
    private final List<com.mikepenz.materialdrawer.d.a.c_2> entries = new ArrayList<>();

    public LoggedInMenuSection(final Activity activity) {
        entries.add(entry(R.string.editProfileAndSettings, DashboardActivity.Destination.EditProfile));
        entries.add(entry(R.string.giftCardManageHeader, DashboardActivity.Destination.ManageCards));
        entries.add(entry(R.string.manageAddresses, DashboardActivity.Destination.ManageAddresses));
        entries.add(new SignOutItem(activity));
    }

    /**
     * Each entry gets its name resource, the destination itself and the destination's position as
     * a long, the same three calls SignOutItem makes in its constructor.
     */
    private static DrawerPrimaryItem entry(int nameRes, DashboardActivity.Destination destination) {
        DrawerPrimaryItem item = new DrawerPrimaryItem();
        item.b(nameRes);
        item.a((Object) destination);
        item.a((long) destination.position);
        return item;
    }

    /** The sign-out row: it carries the LogOut destination and signs the member out itself. */
    static class SignOutItem extends DrawerPrimaryItem implements View.OnClickListener {
        private final Activity activity;

        SignOutItem(Activity activity) {
            this.activity = activity;
            b(R.string.my_dq_sign_out);
            a((Object) DashboardActivity.Destination.LogOut);
            a((long) DashboardActivity.Destination.LogOut.position);
        }

        @Override
        public void onClick(View v) {
            // The member's stored data is cleared and the session ended before the welcome screen
            // is started.
            UserDataCleaner.clear(activity);
            SessionManager.getInstance().logout();
            Intent intent = new Intent(activity, WelcomeActivity.class);
            // NEW_TASK with CLEAR_TASK starts the welcome screen in a fresh task and finishes
            // every activity of the old one, so Back cannot lead to member screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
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
        TextView header = new TextView(context);
        // 16 dp on three sides and half that below, truncated to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding / 2);
        header.setText(R.string.profileAccountTitle);
        return header;
    }

    @Override
    public List<com.mikepenz.materialdrawer.d.a.c_2> getSubItems() {
        return entries;
    }
}

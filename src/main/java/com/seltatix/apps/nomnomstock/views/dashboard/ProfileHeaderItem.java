package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;

/**
 * What the drawer's header shows: for a guest a title and a sign-up prompt, for a member the
 * photo, the name and a link to the account settings. A tap on the header runs the action.
 */
public class ProfileHeaderItem {
    public final String imageUrl;
    public final String title;
    public final String subtitle;
    public final boolean showImage;
    public final View.OnClickListener action;

    public ProfileHeaderItem(String title, String subtitle, View.OnClickListener action) {
        this(null, title, subtitle, false, action);
    }

    public ProfileHeaderItem(String imageUrl, String title, String subtitle, boolean showImage, View.OnClickListener action) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.showImage = showImage;
        this.action = action;
    }
}

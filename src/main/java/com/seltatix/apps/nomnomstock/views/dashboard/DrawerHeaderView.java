/*
 * Builds the drawer header once and refreshes it through bind for each ProfileHeaderItem. The
 * layout is inflated without a parent. If its root is a ViewGroup, the photo, title and subtitle
 * views are appended after what it already holds; otherwise the inflated view is dropped and a
 * plain LinearLayout takes them. bind fills the texts, shows or hides the photo, and makes the
 * whole header one described, clickable target.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

/**
 * The header at the top of the navigation drawer: the member's photo, name and a link line, or
 * the guest prompt. The layout is inflated once; bind shows a new ProfileHeaderItem in it.
 */
public class DrawerHeaderView {
    private final ViewGroup view;
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;

    public DrawerHeaderView(Activity activity, int layoutRes, boolean attach) {
        View inflated = LayoutInflater.from(activity).inflate(layoutRes, null, false);
        view = inflated instanceof ViewGroup ? (ViewGroup) inflated : new LinearLayout(activity);
        int padding = DisplayUtils.dpToPx(16);
        view.setPadding(padding, padding, padding, padding);
        image = new ImageView(activity);
        int size = DisplayUtils.dpToPx(56);
        view.addView(image, new ViewGroup.LayoutParams(size, size));
        title = new TextView(activity);
        subtitle = new TextView(activity);
        view.addView(title);
        view.addView(subtitle);
    }

    public View getView() {
        return view;
    }

    public void bind(ProfileHeaderItem item) {
        title.setText(item.title);
        subtitle.setText(item.subtitle);
        // The photo shows only when the item asks for one and has a non-empty URL; otherwise it is
        // GONE and takes no space.
        if (item.showImage && !TextUtils.isEmpty(item.imageUrl)) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(image, item.imageUrl);
        } else {
            image.setVisibility(View.GONE);
        }
        view.setContentDescription(item.title + ", " + item.subtitle);
        view.setOnClickListener(item.action);
    }
}

/*
 * Builds a centered column, image over message, inside the given empty-state container and fills
 * it for the kind of store list that came up empty. setState maps each list kind to a string and a
 * drawable and passes them to setMessage. setMessage also copies the text to the container's
 * content description so screen readers hear it.
 */
package com.seltatix.apps.nomnomstock.views.store.components;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;

/**
 * Fills the empty-state area of a store list: an image and a message saying why no store shows,
 * for nearby, favorite, recent or searched stores.
 */
public class EmptyStateView {
    private final Activity activity;
    private final View root;
    private final ImageView image;
    private final TextView message;

    public EmptyStateView(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
        image = new ImageView(activity);
        message = new TextView(activity);
        message.setGravity(Gravity.CENTER);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Anything already in the container is removed so that only this column shows. A root
            // that is not a ViewGroup gets no children; setMessage then updates views that are not
            // on screen and sets only the root's description.
            group.removeAllViews();
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.addView(image);
            column.addView(message);
            group.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setMessage(String text, int imageRes) {
        message.setText(text);
        image.setImageResource(imageRes);
        root.setContentDescription(text);
    }

    /** The message for the list shown; the order type names what is looked for near by. */
    public void setState(AppConfig.EmptyStateType type, DeliveryMode orderType) {
        switch (type) {
            case Favorite:
                setMessage(activity.getString(R.string.find_location_favorite_location), R.drawable.location_favorite_no);
                break;
            case Recent:
                setMessage(activity.getString(R.string.storeTitleRecent), R.drawable.location_favorite_no);
                break;
            case Search:
                setMessage(activity.getString(R.string.storeNoStoreFoundRegion), R.drawable.img_location_search_graphic_rebrand);
                break;
            // Nearby and any kind not listed above get the no-nearby-stores message. Favorite and
            // Recent share the same image.
            case NearBy:
            default:
                setMessage(activity.getString(R.string.find_location_there_are_no_nearby_dq_stores), R.drawable.img_location_search_graphic_rebrand);
                break;
        }
    }
}

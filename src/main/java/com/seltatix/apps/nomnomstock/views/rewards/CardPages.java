/*
 * Builds the page card shared by the bonus-tile and deal pagers, in code: a padded vertical layout
 * with a square, center-cropped image and a centered title beneath it.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

/** The card shown on each page of the rewards home's cover-flow pagers: an image over a title. */
final class CardPages {
    /**
     * Used only through its static method; no instances are made.
     */
    private CardPages() {
    }

    static LinearLayout card(Context context, String imageUrl, String title) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DisplayUtils.dpToPx(8);
        card.setPadding(padding, padding, padding, padding);
        // A fixed 120dp square, so every card keeps the same size whatever the image.
        int imageSize = DisplayUtils.dpToPx(120);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
        // The URL may be null when the item has no image; it is passed to ImageLoader unchanged.
        ImageLoader.loadImage(image, imageUrl);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(title);
        card.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The card as a whole is read out by its title.
        card.setContentDescription(title);
        return card;
    }
}

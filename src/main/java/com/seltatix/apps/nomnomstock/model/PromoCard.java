/*
 * Holds one promo tile's texts and link and turns its colour strings into Android colour ints.
 * Text falls back to white and the button to transparent when a colour is missing or unreadable.
 */
package com.seltatix.apps.nomnomstock.model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * One promo tile of the rewards screen: image, two lines of text, button colour and link.
 */
public class PromoCard {
    public String imageUrl;
    public String imageDescription;
    public String topText;
    public String bottomText;
    public String link;
    public String topTextColor;
    public String bottomTextColor;
    public String buttonColor;

    public int getTopTextColor() {
        return parse(topTextColor, Color.WHITE);
    }

    public int getBottomTextColor() {
        return parse(bottomTextColor, Color.WHITE);
    }

    public int getButtonColor() {
        return parse(buttonColor, Color.TRANSPARENT);
    }

    private static int parse(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            // A leading "#" is added when missing, so "FF0000" parses as "#FF0000".
            // Color.parseColor throws IllegalArgumentException for text it can't read, and that
            // case returns the fallback.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}

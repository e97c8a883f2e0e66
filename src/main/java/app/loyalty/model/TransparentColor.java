/*
 * Pairs an integer image with a long colour as one RedeemableBackground value, comparing, hashing
 * and printing by both fields.
 */
package app.loyalty.model;

import androidx.compose.ui.graphics.w_2;

import kotlin.ULong;

public final class TransparentColor implements RedeemableBackground {
    public final long color;
    public final int image;

    public TransparentColor(int image, long color) {
        this.image = image;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransparentColor)) {
            return false;
        }
        TransparentColor transparentColor = (TransparentColor) obj;
        // Two instances are equal only when their images match and w_2.c accepts the two colours.
        return this.image == transparentColor.image && w_2.c(this.color, transparentColor.color);
    }

    @Override
    public final int hashCode() {
        // The hash adds 31 times the image to the colour's hash, so an image of 2 with a colour
        // hashing to 5 gives 67.
        return Long.hashCode(this.color) + (this.image * 31);
    }

    @Override
    public final String toString() {
        // The colour is formatted through w_2.i rather than printed as its raw long.
        String colorText = w_2.i(this.color);
        return "Transparent(image=" + this.image + ", color=" + colorText + ")";
    }
}

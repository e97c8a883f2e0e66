// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer.a;

/** A badge's look (BadgeStyle): background drawable, colours, text colour. */
public class a_2 {
    public final int drawableRes;
    public final int color;
    public final int colorPressed;
    public final int textColor;

    public a_2(int drawableRes, int color, int colorPressed, int textColor) {
        this.drawableRes = drawableRes;
        this.color = color;
        this.colorPressed = colorPressed;
        this.textColor = textColor;
    }
}

// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer.d;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A drawer entry with a name, an icon, a badge and a tag. Setters return the item: b(int) name,
 * a(int) icon, e/f(int) text and selected text colours, c/d(int) icon colours, d(boolean)
 * selectable, c(boolean) enabled badge style, a(Typeface), a(Object) tag, a(long) identifier,
 * a(BadgeStyle), a(String) content description; k() the tag.
 */
public class h implements com.mikepenz.materialdrawer.d.a.c_2 {
    protected int nameRes;
    protected int iconRes;
    protected int textColor;
    protected int selectedTextColor;
    protected int iconColorRes;
    protected int selectedIconColorRes;
    protected boolean selectable = true;
    protected boolean badgeEnabled = true;
    protected Typeface typeface;
    protected Object tag;
    protected long identifier = -1;
    protected com.mikepenz.materialdrawer.a.a_2 badgeStyle;
    protected String badge = "";
    protected String contentDescription;
    protected TextView row;

    public h b(int nameRes) { this.nameRes = nameRes; return this; }
    public h a(int iconRes) { this.iconRes = iconRes; return this; }
    public h e(int color) { this.textColor = color; return this; }
    public h f(int color) { this.selectedTextColor = color; return this; }
    public h c(int colorRes) { this.selectedIconColorRes = colorRes; return this; }
    public h d(int colorRes) { this.iconColorRes = colorRes; return this; }
    public h d(boolean selectable) { this.selectable = selectable; return this; }
    public h c(boolean badgeEnabled) { this.badgeEnabled = badgeEnabled; return this; }
    public h a(Typeface typeface) { this.typeface = typeface; return this; }
    public h a(Object tag) { this.tag = tag; return this; }
    public h a(long identifier) { this.identifier = identifier; return this; }
    public h a(com.mikepenz.materialdrawer.a.a_2 badgeStyle) { this.badgeStyle = badgeStyle; return this; }

    public h a(String contentDescription) {
        this.contentDescription = contentDescription;
        if (row != null) {
            row.setContentDescription(contentDescription);
        }
        return this;
    }

    @Override
    public Object k() {
        return tag;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    /** Shows the badge text beside the name; empty hides it. */
    public void setBadge(String badge) {
        this.badge = badge == null ? "" : badge;
        if (row != null) {
            bind(row);
        }
    }

    @Override
    public View createView(Context context) {
        row = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (iconRes != 0) {
            row.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
        }
        if (typeface != null) {
            row.setTypeface(typeface);
        }
        if (textColor != 0) {
            row.setTextColor(textColor);
        }
        bind(row);
        return row;
    }

    private void bind(TextView view) {
        String name = nameRes == 0 ? "" : view.getContext().getString(nameRes);
        view.setText(badge.isEmpty() ? name : name + "  " + badge);
        view.setContentDescription(contentDescription != null ? contentDescription : view.getText());
    }
}

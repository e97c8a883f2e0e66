package com.seltatix.apps.nomnomstock.views.bottomnavigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's bottom tabs (Home, Points, Order, Find). Each tab shows its icon over its title,
 * in the accent colour when selected and the inactive colour otherwise, with a count badge when a
 * notification is set. A tap selects the tab and tells the listener.
 */
public class NomNomBottomNavigation extends LinearLayout {

    /** Told which tab was chosen, and whether it was already the selected one. */
    public interface b_2 {
        void a(int position, boolean wasSelected);
    }

    /** The activity the tabs belong to. */
    public Activity host;

    private final List<com.aurelhubert.ahbottomnavigation.b_2> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private b_2 listener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int notificationBackgroundColor = Color.RED;
    private boolean colored;

    public NomNomBottomNavigation(Context context) {
        this(context, null);
    }

    public NomNomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        a();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        a();
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        a();
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        a();
    }

    public void setOnTabSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    /** Adds a tab at the end. */
    public void a(com.aurelhubert.ahbottomnavigation.b_2 item) {
        items.add(item);
        notifications.add("");
        a();
    }

    public com.aurelhubert.ahbottomnavigation.b_2 a(int position) {
        return items.get(position);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects a tab; with useCallback the listener is told as if it had been tapped. */
    public void a(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        currentItem = position;
        a();
        if (useCallback && listener != null) {
            listener.a(position, wasSelected);
        }
    }

    /** Shows count as a badge on the tab at position; 0 clears it. Positions past the tabs are ignored. */
    public void a(int count, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        notifications.set(position, count > 0 ? String.valueOf(count) : "");
        a();
    }

    /** Draws the tabs again from their items, selection and badges. */
    public void a() {
        removeAllViews();
        Context context = getContext();
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            com.aurelhubert.ahbottomnavigation.b_2 item = items.get(i);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            String title = item.a(context);
            String badge = notifications.get(i);
            tab.setText(badge.isEmpty() ? title : title + " (" + badge + ")");
            Drawable icon = item.b(context);
            if (icon != null) {
                Drawable tinted = icon.mutate();
                tinted.setTint(i == currentItem ? accentColor : inactiveColor);
                tab.setCompoundDrawablesWithIntrinsicBounds(null, tinted, null, null);
            }
            tab.setTextColor(i == currentItem ? accentColor : inactiveColor);
            if (!badge.isEmpty() && colored) {
                tab.setBackgroundColor(notificationBackgroundColor);
            }
            tab.setSelected(i == currentItem);
            tab.setContentDescription(badge.isEmpty() ? title : title + ", " + badge);
            tab.setOnClickListener(v -> a(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

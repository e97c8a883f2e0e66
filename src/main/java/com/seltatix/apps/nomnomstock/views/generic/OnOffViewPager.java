/*
 * ViewPager whose swiping can be switched off through the public swipeEnabled flag. While it is
 * false, or while no page is present, both touch handling and touch interception return false, so
 * drags are neither consumed nor taken from child views.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class OnOffViewPager extends ViewPager {

    public boolean swipeEnabled = true;


    public OnOffViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (this.swipeEnabled) {
            return hasContent() && super.onTouchEvent(event);

        }
        return false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.swipeEnabled) {
            return hasContent() && super.onInterceptTouchEvent(event);

        }
        return false;

    }

    /**
     * Returns <tt>true</tt> when there's at least one page attached;
     * <tt>false</tt> otherwise.
     */
    private boolean hasContent() {
        PagerAdapter adapter = getAdapter();
        // A current item other than zero counts as content even before any page view has been
        // attached as a child.
        return adapter != null && adapter.getCount() != 0 && (getCurrentItem() != 0 || getChildCount() != 0);
    }


}

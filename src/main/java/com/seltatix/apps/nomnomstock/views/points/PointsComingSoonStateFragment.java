/*
 * Fills in the points text for the shared coming-soon screen: it supplies the points subheading,
 * an empty title and no dashboard root.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.view.View;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.orderahead.order.BaseComingSoonStateFragment;

public class PointsComingSoonStateFragment extends BaseComingSoonStateFragment {

    @Override
    public int getSubHeadResId() {
        return R.string.comingSoonPointsSubHead;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }
}

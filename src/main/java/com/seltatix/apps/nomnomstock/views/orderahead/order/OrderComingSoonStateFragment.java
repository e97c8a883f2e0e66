/*
 * Coming-soon dashboard page for ordering: it gives its own sub head string through onRefresh, an
 * empty title and no dashboard root.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;

import com.seltatix.apps.nomnomstock.R;

public class OrderComingSoonStateFragment extends BaseComingSoonStateFragment {

    @Override
    public int onRefresh() {
        return R.string.comingSoonOderSubHead;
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

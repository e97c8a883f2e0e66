/*
 * Shows a coming-soon page inside the dashboard. The view inflates a fixed layout and fills its
 * sub head from the string resource that onRefresh returns, which by default comes from
 * getSubHeadResId. The page hides the bottom navigation, shows a close button and uses the
 * statusBarTransparency colour for the status bar.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.NomNomUISDK.Utils.AccessibilityUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;

public abstract class BaseComingSoonStateFragment extends BaseDashboardFragment {

    TextView subHeadTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_coming_soon_state, container, false);
        subHeadTextView = view.findViewById(R.id.subHead);

        // The text is set once per onCreateView, and getString looks the id up directly, so
        // onRefresh must return a real string resource.
        AccessibilityUtils.setText(subHeadTextView, getString(onRefresh()));
        return view;
    }

    /** String resource shown as the sub head. */
    public int onRefresh() {
        return getSubHeadResId();
    }

    /** The sub head under the name some pages give it; a page answers through one of the two. */
    public int getSubHeadResId() {
        return 0;
    }

    @Override
    public int getBottomNavVisibility(){
        return View.GONE;
    }

    @Override
    protected boolean showsCloseButton() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.statusBarTransparency;
    }
}

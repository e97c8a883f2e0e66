package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import androidx.fragment.app.Fragment;

/**
 * Base of the reward and deal detail pages: when a page becomes the one the user sees it is
 * tracked and its disclaimer is shown.
 */
public class BaseRewardDetailFragment extends Fragment {
    private boolean shown;

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && !shown) {
            shown = true;
            onDetailShown();
        }
    }

    @Override
    public void onPause() {
        shown = false;
        super.onPause();
    }

    protected void onDetailShown() {
        trackRewardView();
        showDisclaimer();
    }

    protected void showDisclaimer() {
    }

    protected void trackRewardView() {
    }
}

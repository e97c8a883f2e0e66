/*
 * Supplies the onboarding pager with one fragment per page model, built from the model and its
 * position. The page count is read from the list on each call, so the list is kept as the caller
 * gave it.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One onboarding page per model.
 */
public class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {
    private final List<OnBoardingViewPagerModel> pages;

    public OnBoardingPagerAdapter(FragmentManager fm, List<OnBoardingViewPagerModel> pages) {
        // With this behavior only the page on screen is resumed, and the neighboring pages stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return OnBoardingFragment.newInstance(pages.get(position), position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}

/*
 * Fragments get lifecycle guard checks plus recursive fan-out through the child fragment manager.
 * refresh and refreshDashboard both walk the added child BaseFragments. handleBackPressed offers
 * the press to visible children first, depth first, before popping this level's own child back
 * stack.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the legacy fragments: keeps the inflated root view, reports whether the fragment can
 * still touch its views, and passes refresh and back requests down to child fragments.
 */
public class BaseFragment extends Fragment {
    protected View rootView;

    public boolean isFragmentActive() {
        // False while detached, while the host activity is finishing, or while the fragment is
        // being removed, so callers can test it before touching the activity.
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && !isRemoving();
    }

    public boolean isViewActive() {
        return isFragmentActive() && getView() != null;
    }

    public boolean isFragmentVisible() {
        // getUserVisibleHint narrows isVisible further, so a fragment that is shown but carries a
        // false visibility hint counts as not visible.
        return isFragmentActive() && isVisible() && getUserVisibleHint();
    }

    public String getTitle() {
        return "";
    }

    public String getToolbarTitle() {
        return getTitle();
    }

    public int getToolbarLogo() {
        return 0;
    }

    public int getToolbarBackground() {
        return 0;
    }

    protected String getDefaultSubtitle() {
        return null;
    }

    public void refresh() {
        refreshChildFragments();
    }

    public void refreshDashboard() {
        refreshChildFragments();
    }

    protected void refreshChildFragments() {
        // The child manager is only used while attached, so a detached fragment refreshes nothing.
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Children get refreshDashboard, not refresh; with the base implementations this
            // descends through every added BaseFragment in the tree.
            if (child instanceof BaseFragment && child.isAdded()) {
                ((BaseFragment) child).refreshDashboard();
            }
        }
    }

    /**
     * Gives the fragment the back press first; true when it consumed it.
     */
    public boolean handleBackPressed() {
        if (!isAdded()) {
            return false;
        }
        FragmentManager children = getChildFragmentManager();
        for (Fragment child : children.getFragments()) {
            // The first visible child that consumes the press ends the loop, so only one branch
            // handles each press.
            if (child instanceof BaseFragment && child.isVisible() && ((BaseFragment) child).handleBackPressed()) {
                return true;
            }
        }
        // Only when no child consumed the press does this level pop its own child stack, one entry
        // per press: with two entries pushed, two presses are consumed here and the third returns
        // false to the host.
        if (children.getBackStackEntryCount() > 0) {
            children.popBackStack();
            return true;
        }
        return false;
    }

    public boolean isBackHandled() {
        return handleBackPressed();
    }

    public void popChildFragments() {
        if (!isAdded()) {
            return;
        }
        FragmentManager children = getChildFragmentManager();
        if (children.getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once and
            // synchronously, unlike the single queued pop in handleBackPressed.
            children.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}

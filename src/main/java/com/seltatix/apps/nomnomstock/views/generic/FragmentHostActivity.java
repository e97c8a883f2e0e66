/*
 * Each pushed fragment replaces the one in R.id.container and is recorded on the back stack under
 * its tag, so a back press restores the previous one. onBasketUpdated calls refresh on the
 * top-level added BaseFragments, which pass it down to their children.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.nomnomstock.R;

/**
 * Screen that stacks fragments in its container and refreshes them when the basket changes.
 */
public class FragmentHostActivity extends BaseActivity {

    public void pushFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void onBasketUpdated() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isAdded()) {
                ((BaseFragment) fragment).refresh();
            }
        }
    }
}

/*
 * Hosts a store-search fragment in R.id.container and is launched through start, which passes an
 * isFacebook flag as an extra. On first creation it builds the fragment; after recreation the
 * fragment manager has already restored one, so onCreate only looks it up again and keeps
 * searchFragment pointing at the instance on screen. Back presses go to that fragment first and
 * reach the default handling only when it reports them unhandled. The cancel button takes the same
 * path.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;
import com.seltatix.apps.nomnomstock.views.store.storesearch.SupportedLocationStoreSearchFragment;

public class ParticipatingLocationsActivity extends ToolbarActivity {
    StoreSearchFragment searchFragment;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.fragmentContainer)
    View fragmentContainer;
    @BindView(R.id.locationsContainer)
    View locationsContainer;

    /**
     * Does nothing when context is null or already finishing, so a closing screen cannot launch
     * this one.
     */
    public static void start(Activity context, boolean isFacebook) {
        if (context != null && !context.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFacebook", isFacebook);
            ActivityNavigator.navigate(context, ParticipatingLocationsActivity.class, bundle, 8100);
        }
    }

    /**
     * Falls back to false when the extra is absent.
     */
    private boolean isFacebook() {
        return ActivityNavigator.getExtras(this).getBoolean("isFacebook", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participating_locations);
        ButterKnife.bind(this);

        setToolbarMode(8);
        // A null bundle means first creation; otherwise the restored fragment is kept instead of
        // being replaced by a fresh one.
        if (savedInstanceState == null) {
            showSearchFragment();
        } else {
            fragmentContainer.setVisibility(View.VISIBLE);
            locationsContainer.setVisibility(View.GONE);
            // The cast assumes the fragment in container is a StoreSearchFragment and throws
            // ClassCastException otherwise; a null result leaves onBackPressed on the default
            // path.
            searchFragment = (StoreSearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Hides locationsContainer, puts the search fragment into R.id.container and, when it replaces
     * an earlier fragment, adds it to the back stack, so Back can pop it.
     */
    public void showSearchFragment() {
        fragmentContainer.setVisibility(View.VISIBLE);
        locationsContainer.setVisibility(View.GONE);
        // The fragment comes from setMapVisible with the extra's flag, so the isFacebook value
        // chosen in start reaches it here.
        searchFragment = SupportedLocationStoreSearchFragment.setMapVisible(isFacebook());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, searchFragment);
        if (fragmentManager.findFragmentById(R.id.container) != null)
            transaction.addToBackStack("SupportedLocationStoreSearchFragment");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (searchFragment != null) {
            // handleBackPressed returns true when the fragment consumed the press, so the activity
            // finishes only once the fragment has nothing left to undo.
            if (!searchFragment.handleBackPressed())
                super.onBackPressed();
        } else super.onBackPressed();
    }

    @OnClick({R.id.cancelButton})
    public void onCancelClicked() {
        onBackPressed();
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

}

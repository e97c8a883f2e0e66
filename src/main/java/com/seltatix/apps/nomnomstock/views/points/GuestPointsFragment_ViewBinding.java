/*
 * Connects GuestPointsFragment's annotated fields and click methods to views in the inflated
 * layout, and later detaches them. The constructor looks up each required view, assigns it to the
 * fragment's field, and attaches debouncing click listeners that call the fragment's handlers. It
 * keeps the clickable views so unbind can remove their listeners, and it clears the fragment's
 * view fields.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GuestPointsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and a second unbind call uses that
     * to detect the repeat.
     */
    private GuestPointsFragment target;
    /**
     * Kept only so unbind can remove the listener later; the fragment holds the button itself
     * through its own field.
     */
    private View signUpLogInButtonView;
    private View rewardCatalogView;
    private View userDealsView;
    private View pointsInfoIconView;

    public GuestPointsFragment_ViewBinding(final GuestPointsFragment target, View source) {
        this.target = target;
        // Utils.findRequiredView throws when the id is missing from source, and the quoted text
        // names the field or method in that error.
        target.pointsUntilNext = Utils.findRequiredViewAsType(source, R.id.pointsUntilNext, "field 'pointsUntilNext'", TextView.class);
        // One lookup serves both the signUpLogInButton field and its click method, so the view is
        // cast and wired in consecutive steps.
        View view = Utils.findRequiredView(source, R.id.signUpLogInButton, "field 'signUpLogInButton' and method 'signUpLogInButton'");
        target.signUpLogInButton = Utils.castView(view, R.id.signUpLogInButton, "field 'signUpLogInButton'", Button.class);
        this.signUpLogInButtonView = view;
        // DebouncingOnClickListener drops further clicks that come in rapid succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUpLogInButton();
            }
        });
        target.qrContainer = Utils.findRequiredView(source, R.id.qrContainer, "field 'qrContainer'");
        target.pointsDisclaimer = Utils.findRequiredViewAsType(source, R.id.pointsDisclaimer, "field 'pointsDisclaimer'", TextView.class);
        target.guestDisclaimer = Utils.findRequiredViewAsType(source, R.id.guestDisclaimer, "field 'guestDisclaimer'", TextView.class);
        target.signUpEarnPtsText = Utils.findRequiredViewAsType(source, R.id.signUpEarnPtsText, "field 'signUpEarnPtsText'", TextView.class);
        target.dealsAndPointsLayout = Utils.findRequiredView(source, R.id.dealsAndPointsLayout, "field 'dealsAndPointsLayout'");
        target.guestLayout = Utils.findRequiredView(source, R.id.guestLayout, "field 'guestLayout'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // This view is only wired for clicks, so no fragment field receives it.
        View clickView = Utils.findRequiredView(source, R.id.rewardCatalog, "method 'openRewardCatalog'");
        this.rewardCatalogView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRewardCatalog();
            }
        });
        clickView = Utils.findRequiredView(source, R.id.userDeals, "method 'openUserDeals'");
        this.userDealsView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openUserDeals();
            }
        });
        // The parameter source is reused here to hold the info icon, so every lookup that needs
        // the root view has to come before this line.
        source = Utils.findRequiredView(source, R.id.pointsInfoIcon, "method 'pointsInfoIcon'");
        this.pointsInfoIconView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pointsInfoIcon();
            }
        });
    }

    /**
     * Clears the fragment's view fields so they stop referencing the old layout, then detaches
     * each click listener so no clicks reach the fragment afterwards.
     */
    public void unbind() {
        GuestPointsFragment boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.pointsUntilNext = null;
            boundTarget.signUpLogInButton = null;
            boundTarget.qrContainer = null;
            boundTarget.pointsDisclaimer = null;
            boundTarget.guestDisclaimer = null;
            boundTarget.signUpEarnPtsText = null;
            boundTarget.dealsAndPointsLayout = null;
            boundTarget.guestLayout = null;
            boundTarget.swipeRefreshLayout = null;
            this.signUpLogInButtonView.setOnClickListener(null);
            this.signUpLogInButtonView = null;
            this.rewardCatalogView.setOnClickListener(null);
            this.rewardCatalogView = null;
            this.userDealsView.setOnClickListener(null);
            this.userDealsView = null;
            this.pointsInfoIconView.setOnClickListener(null);
            this.pointsInfoIconView = null;
        } else {
            // A second unbind call fails here, because target was set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}

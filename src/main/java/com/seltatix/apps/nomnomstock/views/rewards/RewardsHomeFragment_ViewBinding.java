/*
 * Wires the rewards home fragment to its layout. The constructor looks up each view by id in the
 * given root, stores most of them in the fragment's fields, and attaches click listeners that call
 * the fragment's handler methods. Views that take clicks are also kept in this object's own
 * fields, so unbind can later detach their listeners. Unbind can run once: it clears the
 * fragment's view fields, removes every listener this object set, and drops its reference to the
 * fragment.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.CustomPTRView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class RewardsHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RewardsHomeFragment target;

  /**
   * The eleven fields from here down hold the clickable views. They are kept apart from the
   * fragment's fields because unbind nulls those first, and three of the clickable views have no
   * fragment field at all.
   */
  private View navDrawerIconView;

  private View scanToEarnPointsView;

  private View userPointsForRewardsView;

  private View belowNavContainerView;

  private View learnMoreRewardsView;

  private View rewardRowBgView;

  private View viewDealsView;

  private View viewBonusTilesView;

  private View signUpLogButtonView;

  private View viewAllMessagesView;

  private View viewAllLocationsView;

  /**
   * Each lookup throws if the id is not found in source or the view is not of the requested class.
   * The quoted text names the field or method in that error, so the layout must hold every id
   * below before the fragment can be bound.
   */
  public RewardsHomeFragment_ViewBinding(final RewardsHomeFragment target, View source) {
    this.target = target;

    View view;
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menuContainer, "field 'menuContainer'", RelativeLayout.class);
    // For views that are both a field and a click target, the raw View is found first and then
    // cast. The uncast reference is what gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.navDrawerIcon, "field 'navDrawerIcon' and method 'openNavigationDrawer'");
    target.navDrawerIcon = Utils.castView(view, R.id.navDrawerIcon, "field 'navDrawerIcon'", ImageView.class);
    navDrawerIconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNavigationDrawer();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", NomNomTextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", NomNomTextView.class);
    // Tapping the deals link opens the full deals list through the fragment's viewAllDeals
    // handler.
    view = Utils.findRequiredView(source, R.id.viewDeals, "field 'viewDeals' and method 'viewAllDeals'");
    target.viewDeals = Utils.castView(view, R.id.viewDeals, "field 'viewDeals'", NomNomTextView.class);
    viewDealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllDeals();
      }
    });
    target.bonusTilesParent = Utils.findRequiredViewAsType(source, R.id.bonusTilesParent, "field 'bonusTilesParent'", ViewGroup.class);
    target.bonusTilesHeading = Utils.findRequiredViewAsType(source, R.id.bonusTilesHeading, "field 'bonusTilesHeading'", TextView.class);
    target.bonusTilesViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.bonusTilesViewPagerContainer, "field 'bonusTilesViewPagerContainer'", PagerContainer.class);
    target.dealsViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.dealsViewPagerContainer, "field 'dealsViewPagerContainer'", PagerContainer.class);
    // The reward row background image is itself clickable and routes to addPointsFragment.
    view = Utils.findRequiredView(source, R.id.rewardRowBg, "field 'rewardRowBg' and method 'addPointsFragment'");
    target.rewardRowBg = Utils.castView(view, R.id.rewardRowBg, "field 'rewardRowBg'", NomNomImageView.class);
    rewardRowBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPointsFragment();
      }
    });
    target.zeroPointsText = Utils.findRequiredViewAsType(source, R.id.zeroPointsText, "field 'zeroPointsText'", NomNomTextView.class);
    // The field and the layout id differ here, as they also do for promoTileView,
    // backgroundHeader, backgroundHeaderUnavailable, pointsView and timeTextView. Renaming one
    // side means updating this lookup to match.
    target.zeroPointsDisclaimerText = Utils.findRequiredViewAsType(source, R.id.zeroPointsDisclaimer, "field 'zeroPointsDisclaimerText'", NomNomTextView.class);
    target.rowRewardPoints = Utils.findRequiredViewAsType(source, R.id.rowRewardPoints, "field 'rowRewardPoints'", RelativeLayout.class);
    target.promoTileView = Utils.findRequiredViewAsType(source, R.id.rowPromoTile, "field 'promoTileView'", PromoTileView.class);
    target.backgroundHeader = Utils.findRequiredViewAsType(source, R.id.backgroundHeaderAvailable, "field 'backgroundHeader'", NomNomImageView.class);
    // Unlike backgroundHeader, the unavailable header is bound to its LinearLayout container
    // rather than to an image.
    target.backgroundHeaderUnavailable = Utils.findRequiredViewAsType(source, R.id.backgroundHeaderUnavailableContainer, "field 'backgroundHeaderUnavailable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewAllLocations, "field 'viewAllLocations' and method 'viewAllLocations'");
    target.viewAllLocations = Utils.castView(view, R.id.viewAllLocations, "field 'viewAllLocations'", NomNomTextView.class);
    viewAllLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllLocations();
      }
    });
    target.locationPagerContainer = Utils.findRequiredViewAsType(source, R.id.locationPagerContainer, "field 'locationPagerContainer'", PagerContainer.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CustomPTRView.class);
    // A second route to openNavigationDrawer, besides the drawer icon. The container is stored as
    // a plain View, so no cast is done.
    view = Utils.findRequiredView(source, R.id.belowNavContainer, "field 'belowNavContainer' and method 'openNavigationDrawer'");
    target.belowNavContainer = view;
    belowNavContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNavigationDrawer();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.messageCount, "field 'messageCount'", TextView.class);
    target.userMessagesRecycler = Utils.findRequiredViewAsType(source, R.id.userMessagesRecycler, "field 'userMessagesRecycler'", RecyclerView.class);
    // Bound without a class check, so any view type in the layout is accepted for this field.
    target.messagesView = Utils.findRequiredView(source, R.id.messagesView, "field 'messagesView'");
    target.dealParentContainer = Utils.findRequiredViewAsType(source, R.id.dealParentContainer, "field 'dealParentContainer'", NomNomRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.userPointsForRewards, "field 'userPointsForRewards' and method 'userPointsForRewards'");
    target.userPointsForRewards = Utils.castView(view, R.id.userPointsForRewards, "field 'userPointsForRewards'", TextView.class);
    userPointsForRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userPointsForRewards();
      }
    });
    // pointsButtonsContainer, userPointsContainer and dealsParent are also plain Views with no
    // type check.
    target.pointsButtonsContainer = Utils.findRequiredView(source, R.id.pointsButtonsContainer, "field 'pointsButtonsContainer'");
    view = Utils.findRequiredView(source, R.id.learnMoreRewards, "field 'learnMoreRewards' and method 'learnMoreRewards'");
    target.learnMoreRewards = view;
    learnMoreRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.learnMoreRewards();
      }
    });
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.locationProgress, "field 'locationProgress'", ProgressBar.class);
    target.youHave1 = Utils.findRequiredViewAsType(source, R.id.youHave1, "field 'youHave1'", TextView.class);
    target.youHave = Utils.findRequiredViewAsType(source, R.id.youHave, "field 'youHave'", TextView.class);
    target.userPoints = Utils.findRequiredViewAsType(source, R.id.userPoints, "field 'userPoints'", TextView.class);
    target.nextPointsUntil = Utils.findRequiredViewAsType(source, R.id.nextPointsUntil, "field 'nextPointsUntil'", TextView.class);
    target.useNowText = Utils.findRequiredViewAsType(source, R.id.useNowText, "field 'useNowText'", TextView.class);
    target.userPointsContainer = Utils.findRequiredView(source, R.id.userPointsContainer, "field 'userPointsContainer'");
    target.pointsView = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.timeContainer, "field 'timeContainer'", RelativeLayout.class);
    target.dealsParent = Utils.findRequiredView(source, R.id.dealsParent, "field 'dealsParent'");
    view = Utils.findRequiredView(source, R.id.signUpLogButton, "field 'signUpLogButton' and method 'signUpLogInBtnClicked'");
    target.signUpLogButton = Utils.castView(view, R.id.signUpLogButton, "field 'signUpLogButton'", Button.class);
    signUpLogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpLogInBtnClicked();
      }
    });
    // scanToEarnPoints, viewBonusTiles and viewAllMessages are bound only for their clicks. No
    // fragment field refers to them, so the stored View is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.scanToEarnPoints, "method 'scanToEarnPoints'");
    scanToEarnPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanToEarnPoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBonusTiles, "method 'viewBonusTiles'");
    viewBonusTilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewBonusTiles();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAllMessages, "method 'viewAllMessages'");
    viewAllMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllMessages();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before anything else, so a failure later in this method
    // still leaves the binding marked as cleared.
    this.target = null;

    target.menuContainer = null;
    target.navDrawerIcon = null;
    target.name = null;
    target.welcomeText = null;
    target.viewDeals = null;
    target.bonusTilesParent = null;
    target.bonusTilesHeading = null;
    target.bonusTilesViewPagerContainer = null;
    target.dealsViewPagerContainer = null;
    target.rewardRowBg = null;
    target.zeroPointsText = null;
    target.zeroPointsDisclaimerText = null;
    target.rowRewardPoints = null;
    target.promoTileView = null;
    target.backgroundHeader = null;
    target.backgroundHeaderUnavailable = null;
    target.viewAllLocations = null;
    target.locationPagerContainer = null;
    target.swipeRefreshLayout = null;
    target.belowNavContainer = null;
    target.scrollView = null;
    target.messageCount = null;
    target.userMessagesRecycler = null;
    target.messagesView = null;
    target.dealParentContainer = null;
    target.userPointsForRewards = null;
    target.pointsButtonsContainer = null;
    target.learnMoreRewards = null;
    target.locationProgress = null;
    target.youHave1 = null;
    target.youHave = null;
    target.userPoints = null;
    target.nextPointsUntil = null;
    target.useNowText = null;
    target.userPointsContainer = null;
    target.pointsView = null;
    target.timeTextView = null;
    target.timeContainer = null;
    target.dealsParent = null;
    target.signUpLogButton = null;

    // Removing the listeners breaks the path from these views back to the fragment, which each
    // anonymous listener captures. This holds even if something else keeps the views alive.
    navDrawerIconView.setOnClickListener(null);
    navDrawerIconView = null;
    viewDealsView.setOnClickListener(null);
    viewDealsView = null;
    rewardRowBgView.setOnClickListener(null);
    rewardRowBgView = null;
    viewAllLocationsView.setOnClickListener(null);
    viewAllLocationsView = null;
    belowNavContainerView.setOnClickListener(null);
    belowNavContainerView = null;
    userPointsForRewardsView.setOnClickListener(null);
    userPointsForRewardsView = null;
    learnMoreRewardsView.setOnClickListener(null);
    learnMoreRewardsView = null;
    signUpLogButtonView.setOnClickListener(null);
    signUpLogButtonView = null;
    scanToEarnPointsView.setOnClickListener(null);
    scanToEarnPointsView = null;
    viewBonusTilesView.setOnClickListener(null);
    viewBonusTilesView = null;
    viewAllMessagesView.setOnClickListener(null);
    viewAllMessagesView = null;
  }
}

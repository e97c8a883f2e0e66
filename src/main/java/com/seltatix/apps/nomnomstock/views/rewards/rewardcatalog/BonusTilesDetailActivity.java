/*
 * Hosts a swipeable pager of bonus tiles that can open at the tile whose rich message was passed
 * in. onCreate sets the layout and registers for account status broadcasts. It then fills the time
 * header and calls loadRewards with cached data. loadRewards fetches tiles on a background thread,
 * and on the main thread it refills the shared rewards list and rebuilds the pager. Each account
 * status broadcast reloads the tiles the same way, and onDestroy unregisters the receiver. While
 * paging is disabled, Back opens an expire confirmation dialog; its answer either turns paging
 * back on and reloads, or finishes the activity.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.broadcast.EventBroadcaster;
import com.seltatix.NomNomCoreSDK.constants.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.constants.DataFetchPolicy;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.utils.CustomViewPager;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;
import util.logging.Logger;

public class BonusTilesDetailActivity extends BaseActivity implements ExpireDealConfirmationDialog.ExpireConfirmListener{
  NomNomTextView timeHeader;
  CustomViewPager viewPager;
  DealPagerAdapter adapter;
  /**
   * Its contents are replaced by each load, and this same list instance is handed to the adapter.
   */
  List<BonusTile> rewards = new ArrayList<>();
  ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Passes no extras, so setupPager starts on the first page.
     */
    public static void start(Activity activity){
        ActivityNavigator.startActivity(activity,BonusTilesDetailActivity.class);
    }

    public static void startWithItem(Activity activity, BonusTile bonusTile){
        Bundle bundle = new Bundle();
        // This is the same key that getRichMessage reads to choose the starting page.
        bundle.putParcelable("richMessage", Parcels.wrap(bonusTile.getRichMessage()));
        ActivityNavigator.startActivity(activity,BonusTilesDetailActivity.class,bundle);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail_activity);
        overridePendingTransition(R.anim.enter_from_right_with_alpha, R.anim.exit_to_left);
        // Registered on the application instance before the first load; onDestroy unregisters it
        // on the same instance.
        registerStatusReceiver();

    timeHeader = (NomNomTextView) findViewById(R.id.timeHeaderText);
    updateTimeHeader();

        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        PagerContainer pagerContainer = (PagerContainer) findViewById(R.id.pager_container);
        viewPager = (CustomViewPager) pagerContainer.getViewPager();
        loadRewards(DataFetchPolicy.CachedData);
    }

  private void updateTimeHeader() {
    // A null or empty header text hides the view entirely; this runs again after every load, so
    // the header can appear or vanish.
    if (getTimeHeaderText() == null || getTimeHeaderText().isEmpty()) {
      timeHeader.setVisibility(View.GONE);
      return;
    }

    if (getTimeHeaderText() != null) {
      timeHeader.setVisibility(View.VISIBLE);
      timeHeader.setText(getTimeHeaderText());
      timeHeader.setContentDescription(String.format(getString(R.string.adaDealDetails), getTimeHeaderText()));
    }

  }

  /**
   * Any account status update refreshes the account status and then reloads the tiles from cache.
   */
  BroadcastReceiver statusReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            refreshAccountStatus();
            loadRewards(DataFetchPolicy.CachedData);
          }
        };

    private void registerStatusReceiver() {
        EventBroadcaster.registerReceiver(NomNomApplication.getInstance(), statusReceiver, BroadcastEvent.AccountStatusUpdated);
    }

    @Override
    protected void onDestroy() {
        EventBroadcaster.unregisterReceiver(NomNomApplication.getInstance(), statusReceiver);
        super.onDestroy();
    }

  private void loadRewards(final DataFetchPolicy policy) {
    AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
      @Override
      public void run() throws Exception {
        // The fetch runs off the main thread; the list is then handed to the main thread, because
        // views may only change there.
        final List<BonusTile> bonusTiles = DealManager.getBonusTiles(policy);

        AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
          @Override
          public void run(Exception error) {
            updateTimeHeader();
            // Clearing first makes the list hold exactly the latest fetch, so tiles are never
            // duplicated across reloads.
            rewards.clear();
            rewards.addAll(bonusTiles);
            setupPager(rewards);
          }
        });
      }
    });
  }

  private void setupPager(List<BonusTile> rewards) {
    // When the activity is no longer active, a late background result leaves the pager untouched.
    if (!isActivityActive()) return;
    // Each load builds a new adapter over the refreshed list instead of updating the old one.
    adapter = new DealPagerAdapter(rewards,getSupportFragmentManager());
    viewPager.setAdapter(this.adapter);
    viewPager.setClipChildren(false);
    // Keeps up to three pages on each side of the current one alive, so neighbouring cards stay
    // built while swiping.
    viewPager.setOffscreenPageLimit(3);
    // The previous listener is removed before a new one is added, so reloads don't pile up
    // listeners.
    if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.log("onPageScrolled");
      }

      @Override
      public void onPageSelected(int position) {
        Logger.log("onPageSelected");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        Logger.log("onPageScrollStateChanged");
      }
    };
    viewPager.addOnPageChangeListener(pageChangeListener);
    // Without any of the three extras the pager opens at the first tile; otherwise it opens where
    // findInitialPosition points.
    if (getLoyaltyReward() == null && getRedeemableReward() == null && getRichMessage() == null) {
      viewPager.setCurrentItem(0);
    } else {
      viewPager.setCurrentItem(findInitialPosition(rewards));
    }
    me.crosswall.lib.coverflow.a_2.a_3 coverflowHelper = new me.crosswall.lib.coverflow.a_2.a_3();
    coverflowHelper.a(viewPager);
    coverflowHelper.a(getResources().getDimensionPixelSize(R.dimen.pager_margin));
    coverflowHelper.b(15.0f);
    coverflowHelper.a();
  }

  /**
   * Returns the index of the first tile whose message id equals the passed message's id; if the id
   * matches the tile at index 2, the result is 2, and with no match or no passed message the
   * result is 0.
   */
  private int findInitialPosition(List<BonusTile> rewards) {
    getLoyaltyReward();
    RichMessage richMessage = getRichMessage();
    getRedeemableReward();

    for (int i = 0; i < rewards.size(); i++) {
      BonusTile dealItem = rewards.get(i);
      if (dealItem.getRichMessage() != null && richMessage != null &&
          dealItem.getRichMessage().messageId.equals(richMessage.messageId)) {
        return i;
      }
    }
    return 0;
  }

    private LoyaltyReward getLoyaltyReward(){
        return  Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("loyaltyReward"));
    }

    private LoyaltyRedeemableReward getRedeemableReward(){
        return  Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("loyaltyRedeemableReward"));
    }

    private RichMessage getRichMessage(){
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("richMessage"));
    }

    @Override
    public void finish() {
        super.finish();
        // Swaps in the exit animation for the closing transition.
        overridePendingTransition(0, R.anim.exit_to_right_with_alpha);
    }
    /**
     * Turning paging off also changes Back, which then asks for confirmation instead of leaving.
     */
    public void setSwipeEnabled(boolean isEnable){
        viewPager.setPagingEnabled(isEnable);
    }

    @Override
    public void onBackPressed() {
        if (!viewPager.isPagingEnabled()){
            ExpireDealConfirmationDialog.show(this,true);
        } else {
            super.onBackPressed();
        }
    }
  @Override
  public void onExpireConfirmed(boolean isReally) {
    if (!isReally){
      setSwipeEnabled(true);
      loadRewards(DataFetchPolicy.CachedData);
    } else {
      finish();
    }
    EventBroadcaster.sendBroadcast(NomNomApplication.getInstance(), BroadcastEvent.RewardsUpdated);
  }

}

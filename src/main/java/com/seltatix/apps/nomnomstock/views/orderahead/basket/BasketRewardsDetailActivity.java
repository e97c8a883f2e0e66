/*
 * Pages through a list of loyalty rewards in a cover-flow pager, one BasketRewardDetailFragment
 * per reward, starting at the reward the caller selected. start packs the selected reward and the
 * full list into the launch extras, and setupPager reads both back. A header shows a time string
 * read from PreferenceStore under a key derived from BasketActivity's class name, and is hidden
 * when that string is empty. Custom slide animations replace the defaults on entry and in finish.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.utils.PreferenceStore;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;

import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class BasketRewardsDetailActivity extends AppCompatActivity {

  RewardsPagerAdapter pagerAdapter;
  NomNomTextView timeText;

  public static void start(Activity activity, LoyaltyReward selectedReward,
      List<LoyaltyReward> loyaltyRewards) {
    Bundle args = new Bundle();
    args.putParcelable("selectedReward", org.parceler.Parcels.wrap(selectedReward));
    args.putParcelable("loyaltyRewards", org.parceler.Parcels.wrap(loyaltyRewards));

    ActivityNavigator.startActivity(activity, BasketRewardsDetailActivity.class, args);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deal_detail_activity);

    // Replaces the default transition: this screen enters from the right while the one below exits
    // to the left.
    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

    ImageView closeBtn = (ImageView) findViewById(R.id.closeBtn);
    closeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    setupPager();

    timeText = (NomNomTextView) findViewById(R.id.timeHeaderText);
    updateTimeHeader();
  }

  private void updateTimeHeader() {
    String time = getTimeHeaderText();

    // A missing preference yields the "" default, so both the absent and empty cases hide the
    // header.
    if (time == null || time.isEmpty()) {
      timeText.setVisibility(View.GONE);
    } else if (time != null) {
      timeText.setVisibility(View.VISIBLE);
      timeText.setText(time);
      timeText.setContentDescription(
          String.format(getString(R.string.adaDealDetails), getTimeHeaderText()));
    }
  }

  /**
   * The key is the format_pref string formatted with "BasketActivity", so this reads whatever
   * value is stored under that same key, or "" when none is.
   */
  protected String getTimeHeaderText() {
    String rewardHeaderPrefKey = NomNomApplication.getInstance().getString(R.string.format_pref);
    rewardHeaderPrefKey = String.format(rewardHeaderPrefKey, BasketActivity.class.getSimpleName());

    return PreferenceStore.getString(rewardHeaderPrefKey, "");
  }

  private void setupPager() {
    List<LoyaltyReward> rewards = getRewards();
    LoyaltyReward selectedReward = getSelectedReward();

    PagerContainer container = findViewById(R.id.pager_container);
    ViewPager pager = container.getViewPager();

    pagerAdapter = new RewardsPagerAdapter(rewards, getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);
    // Lets pages draw beyond the pager's bounds so neighbouring cards stay visible.
    pager.setClipChildren(false);
    // Keeps up to three pages on each side of the current one alive, so the neighbours drawn in
    // the cover flow stay built.
    pager.setOffscreenPageLimit(3);

    if (selectedReward != null) {
      // indexOf relies on LoyaltyReward.equals. A result of -1 when nothing matches leaves the
      // pager on its first page.
      int pos = rewards.indexOf(selectedReward);
      if (pos >= 0) {
        pager.setCurrentItem(pos);
      }
    }

    // The cover flow is applied to the same pager after its adapter and current item are set.
    CoverFlow.Builder coverFlow = new CoverFlow.Builder();
    coverFlow.with(pager);
    coverFlow.a(getResources().getDimensionPixelSize(R.dimen.pager_margin));
    coverFlow.b(15.0f);
    coverFlow.build();
  }

  private LoyaltyReward getSelectedReward() {
    Bundle extras = ActivityNavigator.getExtras(this);
    return org.parceler.Parcels.unwrap(extras.getParcelable("selectedReward"));
  }

  private List<LoyaltyReward> getRewards() {
    Bundle extras = ActivityNavigator.getExtras(this);
    return org.parceler.Parcels.unwrap(extras.getParcelable("loyaltyRewards"));
  }

  /**
   * 0 means no entering animation for the screen below, while exit_to_right slides this one out.
   */
  public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.exit_to_right);
  }

  /**
   * FragmentPagerAdapter calls getItem only for positions it has no fragment for yet, so each
   * reward's fragment is created once per fragment manager and then reused.
   */
  public static class RewardsPagerAdapter extends FragmentPagerAdapter {
    List<LoyaltyReward> rewards;

    public RewardsPagerAdapter(List<LoyaltyReward> rewards, FragmentManager fm) {
      super(fm);
      this.rewards = rewards;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
      return BasketRewardDetailFragment.newInstance(rewards.get(position));
    }

    @Override
    public int getCount() {
      return rewards.size();
    }
  }
}

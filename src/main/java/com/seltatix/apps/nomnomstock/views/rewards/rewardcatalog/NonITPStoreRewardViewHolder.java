/*
 * Inflates a reward card with the reward's name, its image and a number taken from its properties,
 * then plays an animation and runs a 15-minute countdown shown as mm:ss. When the countdown ends,
 * stopTimer cancels it and turns paging back on, the activity is sent back, and a RewardsUpdated
 * broadcast goes out. showIn must run first, since it binds the views that every other method
 * writes to. The fragment's activity is cast to DealItemsDetailActivity, which both the swipe
 * handling and the timer end call into.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

/**
 * Shows a non-ITP store reward with a 15 minute countdown, after which the
 * screen is closed and the rewards are refreshed.
 * A horizontal swipe on the view is passed to the hosting activity.
 */
public class NonITPStoreRewardViewHolder {

    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;
    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;
    @BindView(R.id.rewardNumber)
    NomNomTextView rewardNumber;
    @BindView(R.id.dealExpTime)
    NomNomTextView dealExpTime;
    @BindView(R.id.lottieAnimation)
    LottieAnimationView lottieAnimation;

    DealRewardFragment fragment;
    LoyaltyReward reward;
    Store store;
    /**
     * Null until showIn starts the countdown.
     */
    CountdownTimer timer;

    /**
     * Set on ACTION_DOWN and compared with the x position of the later ACTION_UP to measure
     * horizontal travel.
     */
    private float touchDownX;
    private float touchCurrentX;
    public NonITPStoreRewardViewHolder(DealRewardFragment dealRewardFragment, LoyaltyReward r, Store s) {
        fragment = dealRewardFragment;
        reward = r;
        store = s;

    }

    public void showIn(RelativeLayout parentLayout) {
        parentLayout.removeAllViews();
        // The cast throws ClassCastException if the fragment sits in any other activity; the
        // result is also used by the swipe listener below.
        DealItemsDetailActivity activity = (DealItemsDetailActivity) fragment.getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View viewToInflate = inflater.inflate(R.layout.front_redeem_non_itp_view, parentLayout, false);
        ButterKnife.bind(this, viewToInflate);
        bindDetails();
        parentLayout.addView(viewToInflate);
        startTimer();
        viewToInflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only down and up are handled; moves and all other actions return false at once.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }
                // On ACTION_DOWN this equals touchDownX, so the distance is zero and false is
                // returned. On ACTION_UP, a press at x 40 released at x 170 gives 130, which opens
                // the cancel confirmation.
                touchCurrentX = event.getX();
                // Horizontal movement of more than 100 pixels counts as a swipe
                if (Math.abs(touchDownX - touchCurrentX) > 100){
                    activity.showCancelConfirmation();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindDetails() {
        backRewardName.setText(reward.getName());
        String url = reward.getImageUrl();
        ImageLoader.load(backRewardImage, url);
        bindRewardNumber();
    }

    /**
     * Shows the first comma-separated property that is a whole number once all spaces are removed,
     * so "gold, 12 ,x" shows "12" and "1 2" also shows "12". If the properties are null or empty,
     * or no piece is numeric, the text is left as it was.
     */
    private void bindRewardNumber() {
        String properties = reward.getRewardProperties();
        if (!TextUtils.isEmpty(properties)) {
            String[] propertyValues = properties.split(",");
            for (String value : propertyValues) {
                String trimmedValue = value.replace(" ", "");
                if (trimmedValue.matches("-?\\d+")) {
                    rewardNumber.setText(trimmedValue);
                    return;
                }
            }
        }
    }

    private void startTimer() {
        lottieAnimation.playAnimation();
        // Runs for 900000 ms in total with a tick every 1000 ms; each tick passes the milliseconds
        // left to updateTimerText, and the end runs onTimerFinished.
        timer = new CountdownTimer(15 * 60 * 1000, 1000,
                millisUntilFinished -> updateTimerText(millisUntilFinished),
                () -> onTimerFinished());
        timer.start();
    }

    /**
     * Turns milliseconds left into "mm:ss". For example, 61500 ms gives time 61.5, rounded up
     * to 62 seconds in total, so minutes 1 and seconds 2, shown as "01:02".
     */
    private void updateTimerText(long millisUntilFinished) {
        double time = (double)millisUntilFinished/1000;
        // At the start, 900000 ms gives 900 seconds and shows "15:00".
        int totalSeconds = (int)Math.ceil( time );
        int seconds = totalSeconds % 60;
        // Minutes come from the rounded-up total, so 59.5 seconds left shows as "01:00".
        int minutes = totalSeconds/60;

        String timeString = String.format("%02d",minutes) + ":" + String.format("%02d",seconds);
        dealExpTime.setText(timeString);
    }
    private void onTimerFinished() {
        stopTimer();
        DealItemsDetailActivity activity = (DealItemsDetailActivity) fragment.getActivity();
        // The activity is null once the fragment is detached; in that case only the broadcast is
        // sent.
        if(activity != null){
            activity.onBackPressed();
        }
        BroadcastHelper.send(NomNomApplication.getInstance(), BroadcastEvent.RewardsUpdated);
    }
    public void stopTimer(){
        if(timer != null){
           timer.cancel();
        }
        DealItemsDetailActivity activity = (DealItemsDetailActivity) fragment.getActivity();
        if(activity != null){
            activity.setPagingEnabled(true);
        }
    }

    @OnClick({R.id.additionalDetailsText, R.id.flipIcon})
    public void additionalDetailsText() {
        fragment.flipCard();
    }

}

/*
 * A card view for one loyalty reward, showing a title, a cached image, an expiry line, a check
 * mark when applied and a points triangle. onFinishInflate looks up the child views, and bind or
 * bindApplied then fills them from the reward. Binding before inflation has finished would reach
 * null views.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter.DateFormatStyle;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;

import java.util.Date;

import jp.shts.android.library.TriangleLabelView;

public class RewardCardView extends CardView {

    ImageView checkIcon;
    ImageView rewardImage;
    TextView titleView;
    TextView expireDateView;
    private TriangleLabelView pointsLabel;
    /**
     * The last URL handed to ImageLoader, used to skip reloading the same image when the card is
     * rebound.
     */
    String imageUrl;
    private LoyaltyReward reward;

    public RewardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkIcon = (ImageView) findViewById(R.id.check);
        rewardImage = (ImageView) findViewById(R.id.rewardImage);
        titleView = (TextView) findViewById(R.id.rewardTitle);
        expireDateView = (TextView) findViewById(R.id.expireDate);
        pointsLabel = (TriangleLabelView) findViewById(R.id.pointsText);
    }

    public void bind(LoyaltyReward reward) {
        bindApplied(reward, false);
    }

    public void bindApplied(LoyaltyReward reward, boolean applied) {
        this.reward = reward;

        titleView.setText(reward.getName());

        String newImageUrl = reward.getImageUrl();
        // Reloads only when the URL differs; while imageUrl is still null the first bind always
        // loads, even if the new URL is null too.
        if (imageUrl == null || !(imageUrl.equals(newImageUrl))) {
            ImageLoader.loadImage(rewardImage, newImageUrl);
            imageUrl = newImageUrl;
        }

        // When the display date is null the expiry line is removed; a date that falls on today
        // reads as the today string instead of a valid-through date.
        Date estDate = AppUtils.toDisplayDate(reward.getExpiresOn());
        if (estDate != null) {
            String dateString = DateFormatter.format(estDate, DateFormatStyle.Date);

            String validThroughText;
            if (DateUtils.isToday(estDate.getTime())) {
                validThroughText = getContext().getString(R.string.today);
            } else {
                validThroughText = String.format(getContext().getString(R.string.rewardValidThrough), dateString);
            }

            expireDateView.setText(validThroughText);
            expireDateView.setVisibility(VISIBLE);
        } else {
            expireDateView.setVisibility(GONE);
        }

        if (applied) {
            checkIcon.setVisibility(VISIBLE);
            pointsLabel.setVisibility(GONE);
            titleView.setContentDescription(String.format(getContext().getString(R.string.adaConcat),
                                                          reward.getName(),
                                                          getContext().getString(R.string.adaRewardApplied)));
        } else {
            // INVISIBLE rather than GONE keeps the check icon's space, so the layout does not
            // shift between applied and unapplied cards.
            checkIcon.setVisibility(INVISIBLE);
            pointsLabel.setVisibility(VISIBLE);
            titleView.setContentDescription(reward.getName());
        }

        // This runs after the applied branch. An applied card keeps the label hidden even when a
        // redeemable is found, because only its text is set here. An unapplied card with no
        // redeemable hides the label that was shown above.
        LoyaltyRedeemableReward redeemableReward = DealManager.getRedeemableReward(reward);
        if (redeemableReward != null) {
            pointsLabel.setPrimaryText("" + redeemableReward.getPointsRequiredToRedeem());
        } else {
            pointsLabel.setVisibility(GONE);
        }
    }

    public LoyaltyReward getReward() {
        return reward;
    }

    public void setReward(LoyaltyReward reward) {
        this.reward = reward;
    }
}

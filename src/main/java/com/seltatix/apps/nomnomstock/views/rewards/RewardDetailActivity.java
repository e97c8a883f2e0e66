/*
 * Shows the detail page of one loyalty reward passed as a Parceler-wrapped "loyaltyReward" extra,
 * and finishes at once when it is missing. populateViews fills the title, image, availability
 * line, name, description and a QR code, and onCreate then logs the view to analytics. The date
 * line has three cases: a future reward shows its start date, an available reward with an expiry
 * shows its end date and turns red within a week, and any other reward shows empty text.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter.DateFormatStyle;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.util.Calendar;
import java.util.Date;

public class RewardDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The value is in seconds, so it is multiplied by 1000 before being compared with millisecond
     * differences: 604,800 s becomes 604,800,000 ms.
     */
    private static long expiringSoonThresholdSeconds = 60 * 60 * 24 * 7; // 7 days
    private String loadedImageUrl;
    @BindView(R.id.bckImage)
    ImageView backgroundImage;
    @BindView(R.id.rewardDate)
    TextView date;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.rewardMessage)
    TextView rewardMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    private LoyaltyReward reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);

        // This generic title is replaced in populateViews by the campaign-type title once the
        // reward is known.
        setToolbarTitle(getString(R.string.rewardTitle));

        Bundle extras = getIntent().getExtras();
        reward = Parcels.unwrap(extras.getParcelable("loyaltyReward"));
        if (reward == null) {
            finish();
            return;
        }

        populateViews();
        AnalyticsTracker.Companion.getInstance().trackRewardViewed(reward.getName(), reward.getRewardId());
    }

    /**
     * Any view that uses this activity as its listener simply goes back.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    public void populateViews() {
        // The QR view is hidden first and shown again only at the end, once the code is generated.
        qrCode.setVisibility(View.GONE);
        setToolbarTitle(getString(reward.getCampaignType() == LoyaltyReward.CampaignType.Loyalty ? R.string.rewardCampaignType : R.string.offerCampaignType));

        String imageUrl = reward.getImageUrl();
        // Null URLs are skipped, and a URL that is already loaded is not loaded again.
        if (imageUrl != null && (loadedImageUrl == null || !loadedImageUrl.equals(imageUrl))) {
            ImageLoader.loadImage(backgroundImage, imageUrl);
            loadedImageUrl = imageUrl;
        }

        Date estDate = reward.getExpiresOn();
        Date availableFrom = reward.getAvailableFrom();

        if (reward.isFuture()) {
            String availableFromFormatted = DateFormatter.format(availableFrom, DateFormatStyle.MonthAndDayAndYear);
            String dateString = getString(R.string.rewardAvailableFrom);
            date.setText(String.format(dateString, availableFromFormatted));
            date.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (reward.isAvailableNow() && estDate != null) {
            String dateString = DateFormatter.format(estDate, DateFormatStyle.MonthAndDayAndYear);

            String expiresDateStr;
            if (DateUtils.isToday(estDate.getTime())) {
                expiresDateStr = getString(R.string.today);
            } else {
                expiresDateStr = String.format(getString(R.string.rewardValidThrough), dateString);
            }
            date.setText(expiresDateStr);

            // Highlight rewards that expire soon
            if ((estDate.getTime() - Calendar.getInstance().getTime().getTime()) < expiringSoonThresholdSeconds * 1000L) {
                // For example, an expiry 3 days ahead leaves 259,200,000 ms, which is below
                // 604,800,000 ms, so the date turns red; at 10 days the color is left as it is.
                date.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorError));
            }
        } else {
            date.setText("");
        }

        rewardName.setText(reward.getName());
        rewardMessage.setText(reward.getDescription());
        qrCode.setVisibility(View.VISIBLE);
        User user = SessionManager.getInstance().getCurrentUser();
        // The QR payload is a pipe, the user's QR code, another pipe and the reward id, for
        // example "|ABC|42"; without a current user it becomes "||42".
        String qr_string = "|" + ((user != null) ? user.getQrCode() : "") + "|" + reward.getRewardId();
        AppUtils.setQrCode(qrCode, qr_string);
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }
}

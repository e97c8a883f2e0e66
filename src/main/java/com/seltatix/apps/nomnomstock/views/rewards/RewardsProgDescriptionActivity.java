/*
 * Shows the rewards program tiers as a list. The launch helper opens the screen only from a live
 * activity. On creation the screen binds its single container and then inflates one row per cached
 * loyalty tier, filling in its title and description. A lookup or build failure is logged instead
 * of crashing, which can leave the list partly filled.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.data.DataSource;
import com.seltatix.NomNomCoreSDK.managers.LoyaltyManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.List;

import logging.errors.ErrorLogger;

public class RewardsProgDescriptionActivity extends BaseActivity {
    @BindView(R.id.tierDescriptionContainer)
    LinearLayout tierDescriptionContainer;

    /**
     * Does nothing if the caller is null or already finishing, so no activity is started from a
     * closing screen.
     */
    public static void launch(Activity fromActivity) {
        if (fromActivity != null && !fromActivity.isFinishing()) {
            ActivityNavigator.startActivity(fromActivity, RewardsProgDescriptionActivity.class);
        }
    }

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_prog_description);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.rewardProgressTitle));
        // Must follow ButterKnife.bind, because rows are added to tierDescriptionContainer, which
        // is null until binding.
        populateTierDescriptions();
    }

    private void populateTierDescriptions() {
        try {
            // Reads only cached tier data, with no network fetch, so what appears depends on what
            // was cached earlier.
            List<LoyaltyTier> loyaltyTiers = LoyaltyManager.getInstance().getLoyaltyTiers(DataSource.CachedData);
            int limit = loyaltyTiers.size();
            for (int i = 0; i < limit; i++) {
                LayoutInflater inflator = LayoutInflater.from(this);
                // Inflating with attachToRoot false uses the container's layout params but leaves
                // the row unattached. The explicit addView below attaches it once its text is set.
                View tierDescription = inflator.inflate(R.layout.row_reward_program_description, tierDescriptionContainer, false);
                final LoyaltyTier tier = loyaltyTiers.get(i);
                final TextView tierLabelTextView = tierDescription.findViewById(R.id.tierLabel);
                TextView tierTitleTextView = tierDescription.findViewById(R.id.tierTitle);

                // The first tier shows only its name; later tiers also show the points needed to reach them
                if (i == 0) {
                    tierTitleTextView.setText(tier.getName());
                } else {
                    String tierReached = getString(R.string.rewardTierReached);
                    // The tier name fills the format's first argument and the tier's minimum
                    // points the second. For example, the tier at index 1 gets a title built from
                    // its name and its minimum points.
                    tierTitleTextView.setText(String.format(tierReached, tier.getName(), tier.getMinimumPoints()));
                }
                tierLabelTextView.setText(tier.getDescription());
                tierDescriptionContainer.addView(tierDescription);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

    }

}

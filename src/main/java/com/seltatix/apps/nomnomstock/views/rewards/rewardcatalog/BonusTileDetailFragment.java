/*
 * Shows one bonus tile's rich message as a detail card with a title, hero image, body text and an
 * expiry line, and keeps the points label hidden. newInstance stores only the message, wrapped by
 * Parceler under "richMessage". Each bind step unwraps it again from the arguments instead of
 * keeping a field. onCreateView inflates the layout, binds the annotated views and then runs
 * populate. Tapping the additional details text opens the terms and conditions screen.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.views.points.TermsAndConditionsActivity;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.shts.android.library.TriangleLabelView;

public class BonusTileDetailFragment extends BaseRewardDetailFragment {
    /**
     * Shared by every instance; it prints the expiry as two-digit month, day and year in the
     * device's default locale.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
  private View rootView;

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;
    @BindView(R.id.pointsText)
    TriangleLabelView pointsText;
    @BindView(R.id.expiresText)
    NomNomTextView expiresText;
    @BindView(R.id.frontCardView)
    View frontCardView;

    /**
     * Only the tile's rich message goes into the arguments; the tile itself is rebuilt from it
     * later by createCatalogItem.
     */
    public static Fragment newInstance(BonusTile bonusTile){
        BonusTileDetailFragment fragment = new BonusTileDetailFragment();
        Bundle args=new Bundle();
        args.putParcelable("richMessage", Parcels.wrap(bonusTile.getRichMessage()));
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_bonus_tile_detail, container, false);
        // Binding has to happen before populate, since every bind step reads the annotated view
        // fields.
        ButterKnife.bind(this, rootView);
        populate();
        return rootView;
    }

    private void populate() {
        bindHeader();
        bindExpiry();
        hideOptionalViews();
        bindDetailsText();
    }

    private void bindDetailsText() {
        TextView detailsView = rootView.findViewById(R.id.bonusTileDetailsView);
        RichMessage richMessage = getRichMessage();
        detailsView.setText(richMessage.body);

    }

    private void bindHeader() {
        RichMessage richMessage = getRichMessage();
        rewardName.setText(richMessage.title);
        // With no hero content the image load is skipped, but the content description is still set
        // from the title.
        if (richMessage.heroContent != null)
            ImageLoader.loadImage(rewardImage, richMessage.heroContent.url);
        // The title is put into the localized description template, so the image is announced with
        // the tile's name.
        rewardImage.setContentDescription(String.format(getString(R.string.bonus_tile_image_content_description),richMessage.title));
    }

    @OnClick(R.id.additionalDetailsText)
    public void onLimitationClick(){
        TermsAndConditionsActivity.start(getActivity(),getString(R.string.activity_terms_and_conditions_title), AppUtils.getTermsAndConditionsUrl(), true);
    }

    @Override
    protected void trackRewardView() {
        RichMessage item = getRichMessage();
        // Reports the view with the message title and its chain product id.
        AnalyticsTracker.Companion.getInstance().trackRewardViewed(item.title, item.getChainProductId());
    }

    private void bindExpiry() {
        BonusTile bonusTile = createCatalogItem();
        // A tile that expires today gets the fixed "today only" text; any other tile gets the
        // "through" text filled with its deletedAt date in dateFormat.
        if (bonusTile.expiresToday()) {
            expiresText.setText(R.string.bonus_tile_today_only);
        } else {
            expiresText.setText(rootView.getResources().getString(R.string.bonus_tile_through, dateFormat.format(bonusTile.getRichMessage().deletedAt)));
        }
    }

    /**
     * Builds a new BonusTile from the unwrapped message on each call; nothing is cached.
     */
    private BonusTile createCatalogItem() {
        return new BonusTile(getRichMessage());
    }

    private RichMessage getRichMessage(){
        // Relies on arguments set by newInstance; without them getArguments returns null and this
        // call throws.
        return Parcels.unwrap(getArguments().getParcelable("richMessage"));
    }


  /**
   * The points label is always hidden on this card, whatever the tile holds.
   */
  private void hideOptionalViews() {
        hidePointsText();
    }

    private void hidePointsText() {
        pointsText.setVisibility(View.GONE);
    }

}

/*
 * Shows one promotional tile built from the PromoInfo held by DisclaimerManager. setPromoData
 * stores the activity and info and either hides the tile or calls bindPromoCard. bindPromoCard
 * picks a card variant through getPromoCard and fills the heading, learn-more link, two-line
 * button and background image. The click handlers reuse the stored card, info and activity, so
 * setPromoData must run before any tap can be handled.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.BranchLinkHandler;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.model.PromoCard;
import com.seltatix.apps.nomnomstock.model.PromoInfo;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.sweeps.SweepsHelper;

public class PromoTileView extends RelativeLayout {

    @BindView(R.id.promoTileHeading)
    TextView promoTileHeading;

    @BindView(R.id.learnMorePromo)
    TextView learnMorePromo;

    @BindView(R.id.promoButton)
    LinearLayout promoButton;

    @BindView(R.id.promoButtonTextBottom)
    TextView promoButtonTextBottom;

    @BindView(R.id.promoButtonTextTop)
    TextView promoButtonTextTop;

    @BindView(R.id.promoBg)
    ImageView promoBg;

    PromoCard promoCard;
    PromoInfo promoInfo;
    Activity activity;

    public PromoTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Each path through this call sets the tile's visibility, so calling it again with new data
     * can switch the tile between shown and hidden.
     */
    public void setPromoData(Activity activity) {
        this.promoInfo = DisclaimerManager.getInstance().getPromoInfo();
        this.activity = activity;
        if (promoInfo == null || activity == null) {
            setVisibility(GONE);
            return;
        }

        String BuildFlavor = activity.getString(R.string.productionBuildFlavor);
        // True only when the flavor string is "production" in any letter case and the promo asks
        // to be hidden there; for example, a "Production" flavor with hideInProduction false still
        // binds the card.
        boolean isProduction = "production".equalsIgnoreCase(BuildFlavor) && promoInfo.hideInProduction;
        if (!isProduction) {
            bindPromoCard();
        } else {
            setVisibility(GONE);
        }
    }

    private void bindPromoCard() {
        this.promoCard = getPromoCard();
        if (promoCard != null) {
            setVisibility(VISIBLE);
            promoTileHeading.setText(promoInfo.heading);
            // With no learn-more text the link is removed entirely; otherwise its spoken
            // description joins the heading and the link text through the adaConcat format.
            if (TextUtils.isEmpty(promoInfo.learnMoreText)) {
                learnMorePromo.setVisibility(GONE);
            } else {
                learnMorePromo.setText(promoInfo.learnMoreText);
                learnMorePromo.setContentDescription(String.format(activity.getString(R.string.adaConcat), promoInfo.heading, promoInfo.learnMoreText));
                learnMorePromo.setVisibility(VISIBLE);
            }
            promoButtonTextTop.setText(promoCard.topText);
            promoButtonTextTop.setTextColor(promoCard.getTopTextColor());
            // The lower button line is shown only for a non-empty bottomText, so a one-line card
            // collapses the button to its top text.
            if (!promoCard.bottomText.isEmpty()) {
                promoButtonTextBottom.setVisibility(VISIBLE);
                promoButtonTextBottom.setText(promoCard.bottomText);
                promoButtonTextBottom.setTextColor(promoCard.getBottomTextColor());
            } else {
                promoButtonTextBottom.setVisibility(GONE);
            }
            promoButton.setBackgroundColor(promoCard.getButtonColor());

            // Glide shows card_loading until the image arrives and is given the application
            // instance, so the request is not bound to an activity's lifecycle.
            if (!TextUtils.isEmpty(promoCard.imageUrl)) {
                Glide.with(NomNomApplication.getInstance())
                    .load(promoCard.imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.card_loading))
                    .into(promoBg);

                if (promoCard.imageDescription != null) {
                    promoBg.setContentDescription(promoCard.imageDescription);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.promoButton)
    void promoButtonPressed() {
        // An empty or null link makes the tap do nothing, and SweepsHelper is notified only after
        // that check passes.
        String link = promoCard.link;
        if (TextUtils.isEmpty(link)) {
            return;
        }
        SweepsHelper.onPromoButtonPressed();
        // Links containing the branchLinkSubdomain string go to BranchLinkHandler, and all others
        // go to LinkNavigator.
        if (link.contains(activity.getString(R.string.branchLinkSubdomain))) {
            BranchLinkHandler.openBranchLink(activity, link);
        } else {
            LinkNavigator.openLink(activity, link);
        }
    }

    @OnClick(R.id.learnMorePromo)
    void learnMorePromoPressed() {
        LinkNavigator.openLink(activity, promoInfo.learnMoreUrl);
    }

    /**
     * Guests always get the guest card; logged-in users get the member card when there is no
     * sweeps, the sweeps card before entering, and the sweeps-entered card once SweepsHelper
     * reports an entry.
     */
    private PromoCard getPromoCard() {
        boolean isLoggedin = SessionManager.getInstance().isLoggedIn();
        return isLoggedin ?
            promoInfo.hasSweeps() ? SweepsHelper.hasEntered() ? promoInfo.getSweepsEnteredCard() : promoInfo.getSweepsCard() : promoInfo.getMemberCard()
            : promoInfo.getGuestCard();
    }
}

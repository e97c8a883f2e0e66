/*
 * Shows a deal's rich message as a two-sided card whose message arrives in the fragment arguments
 * and is read back through getMessage by every step that needs it. onCreateView inflates the
 * layout and binds the views, then setupViews puts the title, hero image and expiry on both faces
 * and hides the barcode, points, lock, helper and location views. The only mutable state is
 * flipped, which flipCard and onBackTopButtonClick share so that each face animates in only from
 * the other. Clicks open the terms text, the message body or a dashboard deep link.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;
import com.seltatix.NomNomCoreSDK.Utils.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.Analytics;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.views.checkin.CardFlipAnimation;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.points.TermsAndConditionsActivity;

import java.util.Date;
import java.util.List;

import jp.shts.android.library.TriangleLabelView;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

public class DealRichMessageDetailFragment extends BaseRewardDetailFragment
{
    /**
     * True while the back face is showing. Both flip handlers check it, so a tap that would flip
     * toward the face already shown is ignored.
     */
    private boolean flipped = false;
    @BindView(R.id.rewardImage)
    NomNomImageView rewardImage;
    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;
    @BindView(R.id.rewardName)
    NomNomTextView rewardName;
    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;
    @BindView(R.id.purchaseBtnText)
    TextView purchaseBtnText;
    @BindView(R.id.backPurchaseBtnText)
    TextView backPurchaseBtnText;
    @BindView(R.id.lockImage)
    ImageView lockImage;
    @BindView(R.id.backLockImage)
    ImageView backLockImage;
    @BindView(R.id.barCode)
    ImageView barCode;
    @BindView(R.id.backBarCode)
    ImageView backBarCode;
    @BindView(R.id.pointsText)
    TriangleLabelView pointsText;
    @BindView(R.id.helperText)
    TextView helperText;
    @BindView(R.id.backHelperText)
    TextView backHelperText;
    @BindView(R.id.backCardView)
    View backCardView;
    @BindView(R.id.frontCardView)
    View frontCardView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.termsLayout)
    View termsLayout;
    @BindView(R.id.expiresText)
    NomNomTextView expiresText;
    @BindView(R.id.backExpiresText)
    NomNomTextView backExpiresText;
    @BindView(R.id.purchaseBtn)
    LinearLayout purchaseBtn;
    @BindView(R.id.backPurchaseBtn)
    LinearLayout backPurchaseBtn;
    @BindView(R.id.backPurchaseBtnTop)
    ImageView backPurchaseBtnTop;
    @BindView(R.id.purchaseBtnTop)
    ImageView purchaseBtnTop;
    @BindView(R.id.locationLayout)
    View locationLayout;
    @BindView(R.id.tooltipView)
    ToolTipRelativeLayout tooltipView;
    @BindView(R.id.available_all_locations)
    TextView disclaimer;

    /**
     * Root of the inflated layout, kept in a field after onCreateView returns it.
     */
    private View rootView;

    /**
     * Stores the message under the "richMessage" key through Parceler, and getMessage reads that
     * same key. A fragment built without these arguments has null from getArguments() there.
     */
    public static Fragment newInstance(RichMessage message)
    {
        DealRichMessageDetailFragment fragment = new DealRichMessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("richMessage", Parcels.wrap(message));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reset on every view creation because the fragment object can outlive its view. The new
        // layout's accessibility setup in setupViews assumes the front face is showing.
        flipped = false;
        rootView = inflater.inflate(R.layout.fragment_deal_detail, container, false);
        // Fills every @BindView field and wires the @OnClick handlers. setupViews uses those
        // fields, so binding has to come first.
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews()
    {
        bindHeader();
        setupExpiry();
        hideBarCodes();
        // Depends on its own first step, hidePointsAndLock, which forces the purchase button views
        // visible before the CTA check decides whether to hide them.
        setupPurchaseButton();
        hideLocation();
        // At first only the front face is reachable by screen readers. The two flip handlers swap
        // this setting between the faces.
        backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    private void bindHeader()
    {
        // The same title and hero image go on both faces so the card matches after a flip. Without
        // heroContent, no image is loaded into either view.
        RichMessage message = getMessage();
        rewardName.setText(message.title);
        backRewardName.setText(message.title);
        RichMessageHeroContent heroContent = message.heroContent;
        if (heroContent != null)
        {
            ImageLoader.loadImage(rewardImage, heroContent.url);
            ImageLoader.loadImage(backRewardImage, heroContent.url);
        }
    }

    // Tracks the deal view and shows the location disclaimer.
    @Override
    protected void onDetailShown()
    {
        RichMessage message = getMessage();
        Analytics.AnalyticsTracker.getInstance().trackProductView(message.title, message.getChainProductId());
        disclaimer.setText(DisclaimerManager.getInstance().getDisclaimerText());
        disclaimer.setVisibility(View.VISIBLE);
    }

    private void setupExpiry()
    {
        // takeDownTime is used as the expiry. When it is null the front expiry line is hidden.
        Date takeDownTime = getMessage().takeDownTime;
        if (takeDownTime != null)
        {
            String expireStr = DateFormatter.format(takeDownTime, DateFormatter.DateFormatStyle.Date);
            // DateUtils.isToday compares against the device's current day. For example, a
            // take-down at 23:00 today selects the "expiring today" strings instead of a formatted
            // date.
            if (DateUtils.isToday(takeDownTime.getTime()))
            {
                expiresText.setText(getString(R.string.dealExpiringToday));
                backExpiresText.setText(getString(R.string.rewardExpiringToday));
            }
            else
            {
                // Front and back use different format resources, and both are filled with the same
                // formatted date string.
                expiresText.setText(String.format(getString(R.string.dealDetailExpireAt), expireStr));
                backExpiresText.setText(String.format(getString(R.string.rewardCatalogExpireAt), expireStr));
            }
            expiresText.setVisibility(View.VISIBLE);
        }
        else
        {
            expiresText.setVisibility(View.GONE);
        }
    }

    private RichMessage getMessage()
    {
        // Reads the message back from the arguments on each call instead of keeping it in a field.
        return Parcels.unwrap(getArguments().getParcelable("richMessage"));
    }

    private void setupPurchaseButton()
    {
        final RichMessage message = getMessage();

        // Hides the points, lock and helper views and shows all purchase button views. When ctas
        // is null or empty the block below is skipped, and the buttons keep this state.
        hidePointsAndLock();

        List<RichMessageCta> ctas = message.ctas;
        if (ctas != null && !ctas.isEmpty())
        {
            // First call to action marked as primary, or null
            RichMessageCta cta = Observable
                    .from(ctas)
                    .filter(new Func1<RichMessageCta, Boolean>()
                    {
                        @Override
                        public Boolean call(RichMessageCta richMessageCta)
                        {
                            // This is an exact, case-sensitive match, so a ctaType of "Primary" is
                            // not selected.
                            return richMessageCta.ctaType.equals("primary");
                        }
                    })
                    .toBlocking()
                    .firstOrDefault(null);
            // A primary CTA with a null or empty label is treated like no primary CTA, and all
            // four button views are hidden.
            if (cta != null && !TextUtils.isEmpty(cta.label))
            {
                // The label comes from the primary CTA. The click handler picks its link
                // separately by cta.type, so it may use a different CTA.
                purchaseBtnText.setText(cta.label);
                backPurchaseBtnText.setText(cta.label);
                purchaseBtnText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_blue));
                backPurchaseBtnText.setTextColor(ContextCompat.getColor(getContext(), R.color.app_blue));
                purchaseBtn.setVisibility(View.VISIBLE);
                backPurchaseBtn.setVisibility(View.VISIBLE);
                purchaseBtnTop.setVisibility(View.VISIBLE);
                backPurchaseBtnTop.setVisibility(View.VISIBLE);
            }
            else
            {
                purchaseBtn.setVisibility(View.GONE);
                backPurchaseBtn.setVisibility(View.GONE);
                purchaseBtnTop.setVisibility(View.GONE);
                backPurchaseBtnTop.setVisibility(View.GONE);
            }
        }
    }

    private void hideBarCodes()
    {
        barCode.setVisibility(View.GONE);
        backBarCode.setVisibility(View.GONE);
        // Removes every child of the tooltip layout so no tooltip stays on this screen.
        tooltipView.removeAllViews();
    }

    private void hideLocation()
    {
        locationLayout.setVisibility(View.GONE);
    }

    private void hidePointsAndLock()
    {
        pointsText.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
        backLockImage.setVisibility(View.GONE);
        helperText.setVisibility(View.GONE);
        backHelperText.setVisibility(View.GONE);
        purchaseBtn.setVisibility(View.VISIBLE);
        backPurchaseBtn.setVisibility(View.VISIBLE);
        purchaseBtnTop.setVisibility(View.VISIBLE);
        backPurchaseBtnTop.setVisibility(View.VISIBLE);
        purchaseBtnText.setVisibility(View.VISIBLE);
        backPurchaseBtnText.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.termsLayout)
    public void onTermsAndConditionsClick()
    {
        // Shows the app-wide terms text from AppUtils rather than anything from the message. The
        // last argument is true here and false for the description screen.
        TermsAndConditionsActivity.start(getActivity(), getString(R.string.activity_terms_and_conditions_title), AppUtils.getTermsAndConditions(), true);
    }

    @OnClick(R.id.descriptionLayout)
    public void onDescriptionClick()
    {
        RichMessage message = getMessage();
        // Without a message or body, the click does nothing.
        if (message != null && message.body != null)
        {
            String details = message.body;
            TermsAndConditionsActivity.start(getActivity(), getString(R.string.activity_description_title), details, false);
        }
    }

    @OnClick({R.id.topBtn, R.id.additionalDetailsText})
    public void flipCard()
    {
        // While the back is already showing this does nothing, so repeated taps on topBtn or
        // additionalDetailsText cannot restart the animation.
        if (!flipped)
        {
            flipped = true;

            // The animation runs on the container that holds both faces. The accessibility flags
            // switch right away rather than when the animation ends.
            CardFlipAnimation flipAnimation = new CardFlipAnimation(frontCardView, backCardView);
            container.startAnimation(flipAnimation);
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @OnClick(R.id.backTopBtn)
    public void onBackTopButtonClick()
    {
        // Mirrors flipCard. It runs only while the back is showing, and it starts the same
        // front/back animation after calling reverse() on it.
        if (flipped)
        {
            flipped = false;

            CardFlipAnimation flipAnimation = new CardFlipAnimation(frontCardView, backCardView);
            flipAnimation.reverse();
            container.startAnimation(flipAnimation);
            frontCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            backCardView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    // Opens the dashboard for the first deep link call to action
    @OnClick({R.id.purchaseBtn,R.id.backPurchaseBtn})
    void purchaseButtonPressed()
    {
        RichMessage message = getMessage();
        if (message != null && message.ctas != null)
        {
            // Walks ctas in list order, matching on cta.type rather than the ctaType used for the
            // button label. CTAs of other types are skipped.
            for (RichMessageCta cta : message.ctas)
            {
                if (cta.type.equals(RichMessage.ActionType.DeepLink.value))
                {
                    Uri deepLink = Uri.parse(cta.link);
                    // For example, a link ending in ?type=deal&id=42 gives type "deal" and id
                    // "42". A missing type is stored as null, and a missing or empty id is left
                    // out of the bundle.
                    String type = deepLink.getQueryParameter("type");
                    String id = deepLink.getQueryParameter("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    if (id != null && !id.isEmpty())
                    {
                        bundle.putString("id",id);
                    }
                    // Set on every dashboard launch from this screen, together with type and the
                    // optional id.
                    bundle.putBoolean("openProductDetail",true);
                    ActivityNavigator.startActivity(getActivity(), DashboardActivity.class, bundle);
                    // Stops after the first launch, so one click starts at most one dashboard
                    // activity.
                    return;
                }
            }

        }
    }
}

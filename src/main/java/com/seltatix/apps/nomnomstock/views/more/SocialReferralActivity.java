/*
 * Shows the signed-in user's referral code and lets them share it or copy it. onCreate binds the
 * views and fills the header, detail and image from cached remote copy. It then writes the code
 * into promoCode, styles the toolbar and loads the background. Tapping share sends a plain-text
 * invite through a chooser; tapping the code copies it to the clipboard and briefly swaps in a
 * copied label. Each handler reads the current user from SessionManager again rather than keeping
 * it in a field.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.data.DataSource;
import com.seltatix.NomNomCoreSDK.managers.CacheManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import logging.util.Logger;

import org.json.JSONObject;

public class SocialReferralActivity extends BaseActivity {
    @BindView(R.id.headerText)
    NomNomTextView headerText;
    @BindView(R.id.detailText)
    NomNomTextView detailText;
    @BindView(R.id.promoCode)
    NomNomTextView promoCode;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.copiedPromoCode)
    NomNomTextView copiedPromoCode;

    /**
     * Milliseconds the copied label stays up before the code returns; 2000 means two seconds.
     */
    private int promoCodeResetDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_referral);
        // Binding must come before loadSocialReferralCopy and showReferralCode, because both write
        // into the bound views.
        ButterKnife.bind(this);
        loadSocialReferralCopy();
        showReferralCode();
        setToolbarColor(R.color.app_gold);
        setupToolbar();
        setToolbarTitle("");
        Picasso.get().load(R.drawable.social_referral_bg).into(background);
    }

    private void showReferralCode() {
        User user = SessionManager.getInstance().getCurrentUser();
        String code = user.getReferralCode();
        // onClickPromoCode compares the shown text with this value, so promoCode must hold exactly
        // the plain code.
        promoCode.setText(code);
    }

    @OnClick(R.id.shareBtn)
    public void onClick() {
        User u = SessionManager.getInstance().getCurrentUser();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.socialReferralSubject));
        // The body string resource is a format pattern, and the referral code fills its first
        // placeholder.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.socialReferralBody), u.getReferralCode()));
        // createChooser makes the system show the app picker, headed by inviteTitle, on every
        // share.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.inviteTitle)));
    }

    private void loadSocialReferralCopy() {
        try {
            // The whole cached data blob is read as one JSON string; the referral copy lives under
            // its socialReferral key.
            String data = CacheManager.getInstance().getStore(DataSource.CachedData).getContent();
            JSONObject jsonObject = new JSONObject(data).getJSONObject("socialReferral");
            if (jsonObject == null) return;
            boolean hasDetailText = jsonObject.has("descriptionCopy");
            boolean hasHeaderText = jsonObject.has("titleCopy");
            boolean hasImage = jsonObject.has("imageUrl");
            String copy;
            // Each of the three keys is optional, and a missing key leaves that view with its
            // layout default.
            if (hasHeaderText) {
                copy = jsonObject.getString("titleCopy");
                headerText.setText(copy);
            }
            if (hasImage) {
                String imageUrl = jsonObject.getString("imageUrl");
                // card_loading shows while the image downloads and also stays if the download
                // fails.
                Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).error(R.drawable.card_loading).into(imageView);
            }
            if (hasDetailText) {
                copy = jsonObject.getString("descriptionCopy");
                detailText.setText(copy);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    @Override
    protected int getThemeColorRes() {
        return R.color.white;
    }

    @OnClick(R.id.promoCode)
    public void onClickPromoCode() {
        User user = SessionManager.getInstance().getCurrentUser();
        String code = user.getReferralCode();
        // The copy happens only while the view still shows the current user's code.
        if (promoCode.getText().toString().equals(code)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.clipTextKey), code);
            clipboard.setPrimaryClip(clip);
            // INVISIBLE rather than GONE keeps the code's space reserved while the copied label is
            // shown.
            promoCode.setVisibility(View.INVISIBLE);
            copiedPromoCode.setVisibility(View.VISIBLE);

            // The Handler is created on the main thread here, so the restore runs on the UI thread
            // after promoCodeResetDelay. Repeated taps each schedule their own restore.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    promoCode.setVisibility(View.VISIBLE);
                    copiedPromoCode.setVisibility(View.GONE);
                }
            }, promoCodeResetDelay);
        }
    }
}

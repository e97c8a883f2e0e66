/*
 * Inflates a redeem card for one reward into a given layout and fills it with the reward's name,
 * its image and a QR code. The QR code encodes the signed-in user's token together with the reward
 * id. showIn must be the entry point: ButterKnife.bind fills the view fields there, and
 * bindDetails writes to those fields, so calling it earlier would hit null views. Taps on the
 * details text or the flip icon hand control back to the owning fragment to flip the card.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.services.SessionManager;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.BarCodeGenerator;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import timber.log.Timber;

/**
 * Shows an ITP store reward together with a QR code for redemption.
 */
public class ITPStoreRewardViewHolder {
    @BindView(R.id.backRewardImage)
    NomNomImageView backRewardImage;
    @BindView(R.id.backRewardName)
    NomNomTextView backRewardName;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    DealRewardFragment fragment;
    LoyaltyReward reward;
    Store store;
    public ITPStoreRewardViewHolder(DealRewardFragment dealRewardFragment, LoyaltyReward r, Store s) {
        fragment = dealRewardFragment;
        reward = r;
        store = s;
    }

    private void bindDetails() {
        backRewardName.setText(reward.getName());
        String url = reward.getImageUrl();
        ImageLoader.load(backRewardImage, url);
        // Any failure while reading the user or building the code is only logged; the name and
        // image are already set, so the card still shows and the QR view is left as it was.
        try {
            String token = SessionManager.getInstance().getUser().getQrCode();
            // For a token "abc" and reward id 42 the encoded text is "|abc|reward:42".
            String data = "|" + token + "|" +"reward:" + reward.getRewardId();
            BarCodeGenerator.generate(data, qrCode);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @OnClick({R.id.additionalDetailsText, R.id.flipIcon})
    public void additionalDetailsText() {
       fragment.flipCard();
    }

    public void showIn(RelativeLayout parentLayout) {
        parentLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // The view is inflated unattached, bound and filled first, and only then added to the
        // parent.
        View viewToInflate = inflater.inflate(R.layout.front_redeem_itp_view, parentLayout, false);
        ButterKnife.bind(this, viewToInflate);
        bindDetails();
        parentLayout.addView(viewToInflate);
    }
}

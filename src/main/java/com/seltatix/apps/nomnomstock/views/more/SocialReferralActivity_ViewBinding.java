/*
 * Wires SocialReferralActivity's annotated fields and click handlers to views in an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required id under
 * source, assigns it to the activity's package-private fields, and attaches click listeners to the
 * code and the share button. unbind clears the same fields and listeners so the activity no longer
 * holds the views.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class SocialReferralActivity_ViewBinding implements Unbinder {
    private SocialReferralActivity target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View promoCodeView;
    private View shareBtnView;

    public SocialReferralActivity_ViewBinding(final SocialReferralActivity target, View source) {
        this.target = target;

        View view;
        // promoCode is both a bound field and a click target, so it is looked up once and then
        // cast. A missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.promoCode, "field 'promoCode' and method 'onClickPromoCode'");
        target.promoCode = Utils.castView(view, R.id.promoCode, "field 'promoCode'", NomNomTextView.class);
        promoCodeView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap runs onClickPromoCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPromoCode();
            }
        });
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", NomNomTextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", NomNomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.copiedPromoCode = Utils.findRequiredViewAsType(source, R.id.copiedPromoCode, "field 'copiedPromoCode'", NomNomTextView.class);
        // The share button has no field, only a click handler, so the view is kept locally for
        // unbind.
        view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SocialReferralActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoCode = null;
        target.headerText = null;
        target.detailText = null;
        target.imageView = null;
        target.background = null;
        target.copiedPromoCode = null;

        promoCodeView.setOnClickListener(null);
        promoCodeView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}

/*
 * Binds PromoTileView's annotated fields to views found under the given source view and attaches
 * debounced click listeners to the learn-more link and the promo button; unbind reverses all of it
 * and can succeed only once.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.apps.nomnomstock.R;

public class PromoTileView_ViewBinding implements Unbinder {
    private PromoTileView target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields have been cleared.
     */
    private View viewPromoButton;

    private View viewLearnMorePromo;

    /**
     * Each lookup throws if the id is missing or has the wrong type, and the quoted field and
     * method names appear in the error message.
     */
    public PromoTileView_ViewBinding(final PromoTileView target, View source) {
        this.target = target;

        View view;
        target.promoTileHeading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promoTileHeading, "field 'promoTileHeading'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.learnMorePromo, "field 'learnMorePromo' and method 'learnMorePromoPressed'");
        target.learnMorePromo = butterknife.internal.Utils.castView(view, R.id.learnMorePromo, "field 'learnMorePromo'", TextView.class);
        viewLearnMorePromo = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the first one has
        // finished dispatching, so a quick double tap opens the link only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.learnMorePromoPressed();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.promoButton, "field 'promoButton' and method 'promoButtonPressed'");
        target.promoButton = butterknife.internal.Utils.castView(view, R.id.promoButton, "field 'promoButton'", LinearLayout.class);
        viewPromoButton = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.promoButtonPressed();
            }
        });
        target.promoButtonTextTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promoButtonTextTop, "field 'promoButtonTextTop'", TextView.class);
        target.promoButtonTextBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promoButtonTextBottom, "field 'promoButtonTextBottom'", TextView.class);
        target.promoBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promoBg, "field 'promoBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        PromoTileView target = this.target;
        // A second unbind call throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.promoTileHeading = null;
        target.learnMorePromo = null;
        target.promoButton = null;
        target.promoButtonTextTop = null;
        target.promoButtonTextBottom = null;
        target.promoBg = null;

        // Listeners are removed from the saved views so taps on them no longer call into the
        // detached tile.
        viewLearnMorePromo.setOnClickListener(null);
        viewLearnMorePromo = null;
        viewPromoButton.setOnClickListener(null);
        viewPromoButton = null;
    }
}

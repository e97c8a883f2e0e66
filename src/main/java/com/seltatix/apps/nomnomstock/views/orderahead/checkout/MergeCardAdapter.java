package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.giftcards.GiftCardListAdapter;

import java.util.List;

/**
 * The card list of the screens that pick cards (merge into one, pay at checkout): a header line,
 * then the cards, each tap going to the screen's CardSelectionListener.
 */
public class MergeCardAdapter extends GiftCardListAdapter {
    private final Activity activity;
    private final String header;

    public MergeCardAdapter(Activity activity, Activity selectionListener, List<StoreValueCard> cards, String header) {
        super(selectionListener, false, cards);
        this.activity = activity;
        this.header = header;
    }

    @Override
    public void refresh() {
        super.refresh();
        ScrollView scroll = activity.findViewById(R.id.scrollView);
        if (scroll == null || header == null || !(scroll.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        TextView title = new TextView(activity);
        int padding = DisplayUtils.dpToPx(12);
        title.setPadding(padding, padding, padding, padding);
        title.setText(header);
        ((LinearLayout) scroll.getChildAt(0)).addView(title, 0);
    }
}

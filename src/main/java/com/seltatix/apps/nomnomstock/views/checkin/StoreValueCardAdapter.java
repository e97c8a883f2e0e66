/*
 * Feeds a RecyclerView three bands of rows: position 0 is the signed-in user's code, then one row
 * per entry of items, then one row per StoreValueCard. Rows are built in code as vertical
 * LinearLayouts, and which child is the TextView depends on the view type, so binding reads
 * children by index. The constructor keeps both lists as given, so a caller that changes them must
 * notify the adapter.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.helpers.DateFormatter;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.BarCodeGenerator;
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.EditCardActivity;

import java.util.List;

/**
 * The check-in screen: the member's code to scan at the register first, then any extra rows the
 * screen passes, then the member's stored-value cards with their balances. A tap on a card
 * opens it.
 */
public class StoreValueCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item rows and card rows share TYPE_ROW and recycle into each other, which is why binding an
     * item clears the listener and description a card row may have left.
     */
    private static final int TYPE_CODE = 0;
    private static final int TYPE_ROW = 1;

    private final Activity activity;
    private final Fragment fragment;
    private final List<StoreValueCard> cards;
    private final List<?> items;

    public StoreValueCardAdapter(Activity activity, Fragment fragment, List<StoreValueCard> cards, List<?> items) {
        this.activity = activity;
        this.fragment = fragment;
        this.cards = cards;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CODE : TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        // The code row always counts, so an empty screen still has 1 row; with 2 items and 3 cards
        // the count is 6.
        return 1 + items.size() + cards.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        if (viewType == TYPE_CODE) {
            ImageView code = new ImageView(activity);
            row.addView(code, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(120)));
        }
        row.addView(new TextView(activity));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        if (position == 0) {
            User user = SessionManager.getInstance().getCurrentUser();
            String qr = user == null ? null : user.getQrCode();
            TextView text = (TextView) row.getChildAt(1);
            // Without a signed-in user, or with a user who has no code, nothing is drawn into the
            // image and the text shows the signUpOrLogin string instead.
            if (qr != null) {
                BarCodeGenerator.generateInto(qr, new ImageView[]{(ImageView) row.getChildAt(0)});
                text.setText(qr);
            } else {
                text.setText(R.string.signUpOrLogin);
            }
            row.setContentDescription(text.getText());
            return;
        }
        TextView text = (TextView) row.getChildAt(0);
        // With 2 items, positions 1 and 2 map to items 0 and 1, and position 3 maps to card 3-1-2
        // = 0.
        int index = position - 1;
        if (index < items.size()) {
            Object item = items.get(index);
            text.setText(String.valueOf(item));
            row.setContentDescription(null);
            row.setOnClickListener(null);
            return;
        }
        final StoreValueCard card = cards.get(index - items.size());
        String number = card.cardNumber == null ? "" : card.cardNumber;
        // A number of four characters or fewer is shown whole; a longer one shows only its last
        // four, so 1234567890 appears as •••• 7890.
        String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
        String label = (card.cardName == null ? "" : card.cardName) + "  •••• " + last + "  $" + DateFormatter.format(card.balance, 2);
        text.setText(label);
        row.setContentDescription(label);
        row.setOnClickListener(v -> EditCardActivity.launch(activity, card));
    }
}

/*
 * Lists the fragment's userMessages, showing each RewardItem as its title over its date. The
 * adapter holds no copy: the count and rows are read from the fragment each time, so the fragment
 * must notify after changing its list. Each holder builds its row once and keeps the item last
 * bound to it. The row's single click listener reads that item to decide what a tap does.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

/**
 * The member's messages on the rewards home, read from the fragment's own list: the title and
 * the date of each. A rich message opens in full on a tap.
 */
public class UserMessagesAdapter extends RecyclerView.Adapter<UserMessagesAdapter.MessageViewHolder> {
    private final Activity activity;
    private final RewardsHomeFragment fragment;

    public UserMessagesAdapter(Activity activity, RewardsHomeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A bare LinearLayout; the holder lays it out and adds its two texts.
        return new MessageViewHolder(new LinearLayout(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(fragment.userMessages.get(position));
    }

    @Override
    public int getItemCount() {
        return fragment.userMessages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        /**
         * Set by bind and read by the click listener, so a reused row always acts on the item it
         * now shows.
         */
        RewardItem item;

        MessageViewHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DisplayUtils.dpToPx(12);
            row.setPadding(padding, padding, padding, padding);
            title = new TextView(activity);
            date = new TextView(activity);
            row.addView(title);
            row.addView(date);
            row.setOnClickListener(v -> {
                // The item is null before the first bind; news items open nothing on a tap.
                if (item != null && item.isRichMessage()) {
                    RichMessageDetailActivity.start(activity, item.richMessage);
                }
            });
        }

        void bind(RewardItem item) {
            this.item = item;
            title.setText(item.getTitle());
            // With no date the line is empty; otherwise the time in milliseconds goes to
            // AppUtils.formatTimeHeader.
            date.setText(item.getDate() == null ? "" : AppUtils.formatTimeHeader(item.getDate().getTime()));
            // The row is read out by its title.
            itemView.setContentDescription(item.getTitle());
        }
    }
}

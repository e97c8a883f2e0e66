/*
 * Shows RewardItem messages in a RecyclerView, one row each, built in code: a vertical
 * LinearLayout with a title TextView and an age TextView. MessageViewHolder holds both views, so
 * binding needs no lookups. Binding sets the title and a relative age, and adds a click listener
 * that opens the rich-message detail screen for rich messages and the plain message detail screen
 * otherwise.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.nomnomstock.views.rewards.RewardItem;
import com.seltatix.apps.nomnomstock.views.rewards.RichMessageDetailActivity;

import java.util.List;

/**
 * The inbox rows: each message's title and age; a tap opens the message.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    private final Activity activity;
    private final List<RewardItem> items;

    public MessagesAdapter(Activity activity, List<RewardItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(activity);
        TextView age = new TextView(activity);
        row.addView(title);
        row.addView(age);
        return new MessageViewHolder(row, title, age);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        RewardItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A missing date leaves the age line empty; otherwise the date's epoch milliseconds are
        // shown relative to now, such as 2 hours ago.
        holder.age.setText(item.getDate() == null ? ""
                : DateUtils.getRelativeTimeSpanString(item.getDate().getTime()));
        // The listener is replaced on each bind and captures the item bound here, so a recycled
        // row opens the message it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (item.isRichMessage()) {
                RichMessageDetailActivity.start(activity, item.richMessage);
            } else {
                MessageDetailActivity.start(activity, item.newsItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return items == null ? 0 : items.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView age;

        MessageViewHolder(LinearLayout row, TextView title, TextView age) {
            super(row);
            this.title = title;
            this.age = age;
        }
    }
}

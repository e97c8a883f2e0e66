/*
 * Builds the inbox from the loyalty API's rich messages and news items, sorted newest first, and
 * keeps two counters for badges: the total and the unread count. Read state lives only in the
 * in-memory READ set, so it does not outlast the process. fetchMessages recounts unread rows
 * against that set, while markAsRead and deleteMessage adjust the counters in between. Reading a
 * rich message is also reported to the API on a background task.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.rewards.RewardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The member's inbox: rich messages and news items from the loyalty API, newest first, with
 * the read state kept for this run (and sent to the API for rich messages).
 */
public final class MessageManager {
    /**
     * Keys carry a "news:" or "rich:" prefix, so a news item and a rich message with the same id
     * are tracked separately.
     */
    private static final Set<String> READ = Collections.synchronizedSet(new HashSet<>());
    private static volatile int messageCount;

    private MessageManager() {
    }

    private static String key(NewsItem item) {
        return "news:" + item.id;
    }

    private static String key(RichMessage message) {
        return "rich:" + message.messageId;
    }

    /** The messages as rows, newest first; the count is kept for the badges. */
    public static List<RewardItem> fetchMessages(Enum<?> source) throws Exception {
        // The one flag derived from source goes to both loyalty calls, so both lists follow the
        // same caching choice.
        boolean cached = Sdk.cached(source);
        List<RewardItem> items = new ArrayList<>();
        for (RichMessage message : Loyalty.messages(cached)) {
            items.add(new RewardItem(message));
        }
        for (NewsItem item : Loyalty.news(cached)) {
            items.add(new RewardItem(item));
        }
        Collections.sort(items, (a, b) -> {
            // Undated rows sort last: if a has no date and b has one, the result is 1 and a goes
            // after b, and two undated rows compare equal. Dated rows compare in reverse order,
            // which puts the newest first.
            if (a.getDate() == null || b.getDate() == null) {
                return a.getDate() == null ? (b.getDate() == null ? 0 : 1) : -1;
            }
            return b.getDate().compareTo(a.getDate());
        });
        int unread = 0;
        for (RewardItem item : items) {
            String key = item.isRichMessage() ? key(item.richMessage) : key(item.newsItem);
            if (!READ.contains(key)) {
                unread++;
            }
        }
        messageCount = items.size();
        unreadCount = unread;
        return items;
    }

    private static volatile int unreadCount;

    public static List getMessages(Enum<?> source) throws Exception {
        return fetchMessages(source);
    }

    public static int getMessageCount() {
        return messageCount;
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    public static void markAsRead(NewsItem item) {
        // add returns false for a key already in the set, so reading the same item twice lowers
        // the count only once. The count never goes below zero.
        if (item != null && READ.add(key(item))) {
            unreadCount = Math.max(0, unreadCount - 1);
        }
    }

    public static void markAsRead(RichMessage message) {
        if (message == null || !READ.add(key(message))) {
            return;
        }
        unreadCount = Math.max(0, unreadCount - 1);
        final String messageId = message.messageId;
        AsyncTasks.execute(() -> Loyalty.markMessageRead(messageId));
    }

    public static void deleteMessage(final Activity activity, final NewsItem item, final Runnable onDeleted) {
        LoadingDialog.show(activity, "");
        AsyncTasks.execute(() -> Loyalty.removeNews(item), error -> {
            LoadingDialog.dismiss();
            if (error != null) {
                AppUtils.showError(activity, error);
            } else {
                // Only the total is lowered here; markAsRead lowers the unread count only if the
                // item had not already been read.
                messageCount = Math.max(0, messageCount - 1);
                markAsRead(item);
                onDeleted.run();
            }
        });
    }

    /** Rich messages can't be deleted through the loyalty API; they are marked read and closed. */
    public static void deleteMessage(Activity activity, RichMessage message, Runnable onDeleted) {
        // messageCount is left unchanged, and onDeleted runs at once on the calling thread.
        markAsRead(message);
        onDeleted.run();
    }
}

/*
 * Wraps either a rich message or a news item behind one title and one date, so the message list
 * can show both the same way.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;

import java.util.Date;

/**
 * One row of the member's messages: a rich message or a plain news item.
 */
public class RewardItem {
    public final RichMessage richMessage;
    public final NewsItem newsItem;

    public RewardItem(RichMessage richMessage) {
        this.richMessage = richMessage;
        this.newsItem = null;
    }

    public RewardItem(NewsItem newsItem) {
        this.richMessage = null;
        this.newsItem = newsItem;
    }

    /**
     * The rich-message constructor is the only one that sets richMessage, so this tells which
     * constructor made the item.
     */
    public boolean isRichMessage() {
        return richMessage != null;
    }

    /**
     * Uses the rich message's title and creation time when there is one; otherwise the news item's
     * message and creation time.
     */
    public String getTitle() {
        return richMessage != null ? richMessage.title : newsItem.message;
    }

    public Date getDate() {
        return richMessage != null ? richMessage.createdAt : newsItem.createdAt;
    }
}

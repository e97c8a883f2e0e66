// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.util.List;

/** The member's news feed. */
public class NewsItemManager {
    private static final NewsItemManager INSTANCE = new NewsItemManager();

    public static NewsItemManager getInstance() {
        return INSTANCE;
    }

    public List<NewsItem> getNewsItems(Enum<?> source) throws PunchhException {
        return Loyalty.news(Sdk.cached(source));
    }

    public void removeNewsItem(NewsItem item) throws PunchhException {
        Loyalty.removeNews(item);
    }
}

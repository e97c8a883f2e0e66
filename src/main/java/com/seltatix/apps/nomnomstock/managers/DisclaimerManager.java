/*
 * Holds the app's editable copy as one Content object that Gson builds from the ordering API's
 * "content" document. load() fetches and parses the document on a background task, then swaps the
 * whole object in with one volatile write. The getters read the current object on each call, so
 * they see either the empty defaults or a fully loaded document. Text getters turn null into an
 * empty string, promo info and background images can be null, and the configuration is kept
 * non-null.
 */
package com.seltatix.apps.nomnomstock.managers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.model.BackgroundImages;
import com.seltatix.apps.nomnomstock.model.PromoInfo;

/**
 * The app's editable copy (disclaimers, promo block, background images, links), read from the
 * content document of the ordering API. Until it has loaded, every text is empty.
 */
public final class DisclaimerManager {
    private static final DisclaimerManager INSTANCE = new DisclaimerManager();

    /**
     * This object is replaced whole and never edited in place. The field is volatile so that a
     * swap made on the background task is seen by readers on other threads.
     */
    private volatile Content content = new Content();

    /** Links and settings of the content document. */
    public static class Configuration {
        public String officialRulesUrl;
        public String termsUrl;
        public String privacyPolicyUrl;
        public String accessibilityUrl;
        public String faqsUrl;
        public String contactUsUrl;
        public String restaurantFeedbackUrl;
        public String shopOnlineUrl;
        public String sweepsCouponCode;
    }

    /**
     * Gson matches these field names against the document's keys, and a key that is absent leaves
     * its field null.
     */
    static class Content {
        String disclaimer;
        String disclaimerText;
        String bonusTilesHeading;
        String dealsDisclaimer;
        String orderAheadDisclaimer;
        String rewardsDisclaimer;
        String aboutText;
        PromoInfo promoInfo;
        BackgroundImages backgroundImages;
        Configuration configuration = new Configuration();
    }

    private DisclaimerManager() {
    }

    public static DisclaimerManager getInstance() {
        return INSTANCE;
    }

    /** Loads the content document in the background. */
    public void load() {
        AsyncTasks.execute(() -> {
            JsonObject document = Ordering.document("content", false);
            Content loaded = new Gson().fromJson(document, Content.class);
            // A document without a configuration object would leave this null, so one is created
            // here to keep getConfiguration's result non-null.
            if (loaded.configuration == null) {
                loaded.configuration = new Configuration();
            }
            content = loaded;
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getDisclaimer() {
        return text(content.disclaimer);
    }

    public String getDisclaimerText() {
        // This falls back to the short disclaimer only when disclaimerText is null. A document
        // with just disclaimer "A" yields "A", while an empty disclaimerText stays empty.
        return text(content.disclaimerText != null ? content.disclaimerText : content.disclaimer);
    }

    public String getBonusTilesHeading() {
        return text(content.bonusTilesHeading);
    }

    public String getDealsDisclaimer() {
        return text(content.dealsDisclaimer);
    }

    public String getOrderAheadDisclaimer() {
        return text(content.orderAheadDisclaimer);
    }

    public String getRewardsDisclaimer() {
        return text(content.rewardsDisclaimer);
    }

    public String getAboutText() {
        return text(content.aboutText);
    }

    public PromoInfo getPromoInfo() {
        return content.promoInfo;
    }

    public BackgroundImages getBackgroundImages() {
        return content.backgroundImages;
    }

    public Configuration getConfiguration() {
        return content.configuration;
    }
}

// Stand-in for the content management store: content entries by type and language, searched with "+field:value" terms.
package stubs.content;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each entry is a map of fields with "__typename" set to its content type, plus "LanguageId" and
 * "live". A search keeps the entries that every "+field:value" term matches; when no entry of the
 * type exists in the asked language, the default language (1) answers.
 */
public final class ContentStore {

    public static final String DEFAULT_LANGUAGE = "1";
    private static final String IMAGE_ROOT = "/dA/content/";
    private static final Pattern TERM = Pattern.compile("\\+([A-Za-z_]+):(\"(?:[^\"\\\\]|\\\\.)*\"|\\S+)");

    private final List<Map<String, Object>> entries = new ArrayList<>();

    public ContentStore() {
        seed();
    }

    public synchronized void add(Map<String, Object> entry) {
        entries.add(entry);
    }

    /**
     * Only terms written as +field:value are read, with the value bare or in double quotes, and
     * each must equal the entry's field, ignoring case. In this stub, terms without a leading +,
     * such as OR or minus terms, are ignored, and wildcards or ranges are compared as literal
     * text, unlike a Lucene-style query, which interprets them.
     */
    public synchronized List<Map<String, Object>> search(String query) {
        Map<String, String> terms = new LinkedHashMap<>();
        Matcher m = TERM.matcher(query == null ? "" : query);
        while (m.find()) {
            String v = m.group(2);
            if (v.startsWith("\"")) v = v.substring(1, v.length() - 1).replace("\\\"", "\"");
            terms.put(m.group(1), v);
        }
        List<Map<String, Object>> out = find(terms);
        if (out.isEmpty() && terms.containsKey("LanguageId") && !DEFAULT_LANGUAGE.equals(terms.get("LanguageId"))) {
            Map<String, String> fallback = new LinkedHashMap<>(terms);
            fallback.put("LanguageId", DEFAULT_LANGUAGE);
            out = find(fallback);
        }
        return out;
    }

    private List<Map<String, Object>> find(Map<String, String> terms) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries) {
            boolean ok = true;
            for (Map.Entry<String, String> t : terms.entrySet()) {
                String key = t.getKey().equals("contentType") ? "__typename" : t.getKey();
                Object v = e.get(key);
                if (v == null || !String.valueOf(v).toLowerCase(Locale.US).equals(t.getValue().toLowerCase(Locale.US))) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(e);
        }
        return out;
    }

    // ----- seed -----

    private static Map<String, Object> entry(String type, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", type);
        m.put("LanguageId", DEFAULT_LANGUAGE);
        m.put("live", true);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> image(String fileName) {
        return obj("fileName", fileName, "fileAsset", obj("idPath", IMAGE_ROOT + fileName));
    }

    private static Map<String, Object> promo(String id, String type, String headline, String description, String button,
                                             String productId, String dealId, String categoryId, String tab,
                                             Map<String, Object> secondary) {
        return obj("identifier", id, "widgetTitle", headline, "promotionType", List.of(type), "promoHeadline", headline,
                "promoDescription", description, "visibility", "ALL", "promoAccessoryText", null,
                "promoImage", image("promo-" + id + ".png"), "buttonText", button, "backgroundColorHex", "#FFF4E5",
                "productId", productId, "dealId", dealId, "webLinkUrl", null, "categoryId", categoryId, "tab", tab,
                "secondaryPromoButtonText", secondary == null ? null : "Learn more",
                "relatedSecondaryPromoContent", secondary == null ? null : List.of(secondary),
                "secondaryPromoContent", secondary == null ? null : List.of(secondary));
    }

    private void seed() {
        Map<String, Object> treatPromo = entry("AppSecondaryPromo", "title", "Blended Treat of the Month",
                "widgetTitle", "Blended Treat of the Month", "secondaryPromoHeadline", "Cookie dough, every day",
                "secondaryPromoBody", "Our blended treat of the month is back for a limited time.");
        Map<String, Object> rewardsPromo = entry("AppSecondaryPromo", "title", "Rewards Welcome",
                "widgetTitle", "Rewards Welcome", "secondaryPromoHeadline", "Earn points on every order",
                "secondaryPromoBody", "Ten points for every dollar. Redeem them for free treats.");
        entries.add(treatPromo);
        entries.add(rewardsPromo);

        List<Object> promos = List.of(
                promo("promo-treat", "PRODUCT", "Blended Treat of the Month", "Cookie dough in every spoonful",
                        "Order now", "P2001", null, "20", "menu", secondary(treatPromo)),
                promo("promo-deal", "DEAL", "Free Fries", "Free regular fries with any purchase", "See deal",
                        null, "D1", null, "deals", null),
                promo("promo-rewards", "TAB", "Earn points on every order", "Join rewards in the app",
                        "Learn more", null, null, null, "rewards", secondary(rewardsPromo)));
        entries.add(entry("AppDashboardPromotionDisplayOrder", "dashboardPromotions", promos,
                "texasDashboardPromotions", List.of(promos.get(0))));
        entries.add(entry("AppDashboardPromotionDisplayOrderAbTest", "dashboardPromotions", List.of(promos.get(1), promos.get(0))));

        entries.add(entry("AppDealsContent",
                "dealLegalCopy", "Deals valid at participating locations. One per order.",
                "signedInDealsHeaderTitle", "Your deals", "signedInDealsHeaderDescription", "Use them in the app or in store.",
                "signedInDealsEmptyStateBodyTitle", "No deals right now", "signedInDealsEmptyStateBodyCopy", "Check back soon for new offers.",
                "txSignedInDealsHeaderTitle", "Your deals", "txSignedInDealsHeaderDescription", "Use them in the app or in store.",
                "txSignedInDealsEmptyStateBodyTitle", "No deals right now", "txSignedInDealsEmptyStateBodyCopy", "Check back soon.",
                "title", "Deals", "dealsHeaderTitle", "Get app-only deals", "dealsHeaderDescription", "Sign in to unlock deals.",
                "dealsBulletListTitle", "Why join", "dealsHeaderImage", image("deals-header.png"),
                "txGuestDealsHeaderTitle", "Get app-only deals", "txGuestDealsHeaderDescription", "Sign in to unlock deals.",
                "txGuestDealsHeaderImage", image("deals-header-tx.png"), "txGuestDealsBulletListTitle", "Why join",
                "dealsBullet1Image1", image("deals-bullet-1.png"), "dealsBullet1Description", "New deals every week",
                "txGuestDealsBullet1Description", "New deals every week", "txGuestDealsBullet1Image", image("deals-bullet-1.png"),
                "dealsBullet2Image", image("deals-bullet-2.png"), "dealsBullet2Description", "Redeem in the app or in store",
                "txGuestDealsBullet2Description", "Redeem in the app or in store", "txGuestDealsBullet2Image", image("deals-bullet-2.png")));

        entries.add(entry("AppDealsRewardsContent",
                "rewardLegalCopy", "Points have no cash value. Rewards at participating locations.",
                "signedInRewardsHeaderTitle", "Your rewards", "signedInRewardsHeaderDescription", "Spend points on free treats.",
                "guestBulletHeaderTitle", "How it works", "title", "Rewards", "guestRewardTitle", "Join rewards",
                "guestRewardHeaderDescription", "Earn ten points for every dollar.",
                "guestRewardBullet1Image", image("rewards-1.png"), "guestRewardBullet1Description", "Order in the app or scan in store",
                "guestRewardBullet2Image", image("rewards-2.png"), "guestRewardBullet2Description", "Collect points on every order",
                "guestRewardBullet3Image", image("rewards-3.png"), "guestRewardBullet3Description", "Redeem points for free treats"));

        entries.add(entry("CouponWidget", "activeCoupons", List.of(obj("title", "Five off delivery", "couponCode", "DELIVER5",
                "spendMinimum", "15", "maxDeliveryFee", "5.0", "supportedHandoffMethods", "delivery,dispatch",
                "successHeader", "Coupon applied", "successBody", "You saved on delivery.",
                "dealError", "Coupons can't be combined with deals.", "rewardError", "Coupons can't be combined with rewards.",
                "dealDisclaimer", "Removing the coupon lets you use a deal.", "rewardDisclaimer", "Removing the coupon lets you use a reward.",
                "trackerEligible", "You qualify for a coupon", "trackerEligibleDisclaimer", "Spend $15 to qualify.",
                "trackerApplied", "Coupon applied", "trackerError", "Coupon could not be applied",
                "couponAppliedErrorReceived", "Something went wrong with your coupon."))));

        entries.add(entry("DeliveryFeeInfoDisclaimer", "value", "3.99", "title", "About delivery fees",
                "disclaimerBody", "Delivery fees and prices may be higher than in store.",
                "cartDisclaimerCopy", "Delivery prices may be higher.", "cartModalHeader", "Delivery pricing",
                "cartModalBody", "Menu prices for delivery can be higher than in store.",
                "deliveryDetailsDisclaimerCopy", "A delivery fee applies.", "deliveryDetailsModalHeader", "Delivery fee",
                "deliveryDetailsModalBody", "The fee covers the cost of bringing your order to you.",
                "checkoutDisclaimerCopy", "Fees shown at checkout.", "checkoutModalHeader", "Fees",
                "checkoutModalBody", "Fees are set by the restaurant and delivery partner."));

        entries.add(entry("AppDispatchDspSupportContacts", "deliveryServiceProvider", "In-house",
                "dspEmail", "delivery-help@example.com", "dspPhoneNumber", "5550100000"));

        Map<String, Object> eyebrow = obj("image", image("digital-exclusive.png"), "headline", "App exclusive",
                "badge", "NEW", "productId", "P2003", "category", List.of("Frozen Treats"));
        Map<String, Object> digital = entry("DigitalExclusiveEyebrowAggregator", "usDigitalExclusiveEyebrow", List.of(eyebrow),
                "caDigitalExclusiveEyebrow", List.of(), "txDigitalExclusiveEyebrow", List.of(eyebrow));
        entries.add(digital);

        entries.add(entry("FanReferralProgram", "fanReferralCtaHeader", "Give treats, get treats",
                "fanReferralCtaDescription", "Invite friends and earn points when they join.", "fanReferralCtaBadge", "true",
                "fanReferralCtaHighlight", "100 points", "fanReferralShareScreenHeader", "Share your code",
                "fanReferralShareScreenHeaderLine2", "and earn 100 points", "fanReferralShareScreenDescription",
                "Friends who join with your code get a welcome treat.", "fanReferralInstructionsHeader", "How it works",
                "fanReferralShareInstructionsStep1", "Share your code", "fanReferralShareInstructionsStep2", "Your friend signs up",
                "fanReferralShareInstructionsStep3", "They enter your code", "fanReferralShareInstructionsStep4", "They place an order",
                "fanReferralShareInstructionsStep5", "You both earn points", "fanReferralShareMessage",
                "Join me and get a free treat. Use my code when you sign up.", "fanReferralShareMessageSubject", "A treat for you",
                "fanReferralSignupSuccessMessage", "Your friend's code was applied.", "fanReferralDisclaimer",
                "Points are added after your friend's first order."));

        // As the CMS answers them: the flag as a string, the dotCMS-image checkbox as its list of checked values.
        entries.add(entry("MenuWidget", "showOnMobileApp", "true", "menuTypes", List.of(
                menuType("Burgers", "#FDEDEC", "10"), menuType("Frozen Treats", "#EAF2FB", "20"),
                menuType("Sides", "#FEF9E7", "30"), menuType("Drinks", "#E8F8F5", "40"))));

        entries.add(entry("MFA", "codeTtlMessage", "The code expires in 10 minutes.",
                "localCodeValidation", "Enter the 6-digit code.", "codeinvalid", "That code is not right. Try again.",
                "codeissued", "We sent a code to your email.", "general", "Something went wrong. Try again.",
                "codemax", "Too many attempts. Request a new code."));

        // Types whose query builders are not in the app's tree yet; names chosen here (see the report).
        Map<String, Object> loading = obj("title", "Holiday treats", "campaignExpirationDate", "2099-12-31 23:59:59.0",
                "splashScreenLogoImage", image("splash-logo.png"), "backgroundHexColor", "#E31837", "sparkleHexColor", "#FFFFFF");
        entries.add(entry("AppSplashScreen", "usLoadingScreen", loading, "canadaLoadingScreen", loading, "texasLoadingScreen", loading));
        entries.add(entry("AppOnboarding", "onboardingImage", List.of(image("onboarding-1.png"), image("onboarding-2.png"),
                image("onboarding-3.png"))));
        entries.add(entry("AppOnboardingScreenDeal", "onboardingScreenDealImage", image("onboarding-deal.png"),
                "onboardingScreenTitle", "A free treat is waiting", "onboardingScreenDescription",
                "Join rewards and get a free dipped cone.", "onboardingScreenDealLegalDisclaimer", "One per account."));
        String[][] amenities = {{"DRIVE_THRU", "Drive-thru", "1"}, {"MOBILE_ORDERING", "Mobile ordering", "2"},
                {"DINE_IN", "Dine-in", "3"}, {"WIFI", "Free Wi-Fi", "4"}, {"RESTROOMS", "Restrooms", "5"}};
        for (String[] a : amenities) {
            entries.add(entry("Amenity", "title", a[1], "displayName", a[1], "displayOrder", Integer.parseInt(a[2]),
                    "showInFilters", "true", "amenityType", a[0], "icon", image("amenity-" + a[0].toLowerCase(Locale.US) + ".png")));
        }

        // The app configuration (repository.AppConfigRepository's query), one a country's language.
        entries.add(appConfig(DEFAULT_LANGUAGE, "us"));
        entries.add(appConfig("1600790452798", "ca"));

        entries.add(entry("AppReceiptScanInstructions", "title", "Scan a receipt", "headline", "Earn points for in-store visits",
                "image", image("receipt-scan.png"), "aboveImageCopy", "Find the barcode at the bottom of your receipt.",
                "belowImageCopy", "Receipts can be scanned within 7 days.", "primaryCtaText", "Scan receipt",
                "secondaryCtaText", "Enter code manually"));
    }

    /** The app's links (example.org addresses named for what they are) and allergen copy for COUNTRY's language. */
    private static Map<String, Object> appConfig(String languageId, String country) {
        String site = "https://example.org/" + country + "/";
        Map<String, Object> config = entry("AppConfig", "privacyStatementUrl", site + "privacy-statement",
                "accessibilityStatementUrl", site + "accessibility-statement", "termsAndConditionsUrl", site + "terms-and-conditions",
                "smsTermsOfService", site + "sms-terms-of-service", "nutritionUrl", site + "nutrition",
                "aboutUsUrl", site + "about-us", "contactUsUrl", site + "contact-us", "faqUrl", site + "faq",
                "restaurantFeedbackUrl", site + "restaurant-feedback",
                "dealLegalCopy", "Deals valid at participating locations. One per order.",
                "rewardLegalCopy", "Points have no cash value. Rewards at participating locations.",
                "deletionRequestUrl", site + "account-deletion-request",
                "allergenModalHeader", "Allergens",
                "allergenDisclosureModalLegalCopy", "Our products may contain or come into contact with common allergens.",
                "allergenNutritionPageLinkTitle", "View nutrition information",
                "allergenNutritionPageUrl", site + "allergen-and-nutrition-information");
        config.put("LanguageId", languageId);
        return config;
    }

    private static Map<String, Object> secondary(Map<String, Object> promo) {
        return obj("widgetTitle", promo.get("widgetTitle"), "secondaryPromoHeadline", promo.get("secondaryPromoHeadline"),
                "secondaryPromoBody", promo.get("secondaryPromoBody"));
    }

    private static Map<String, Object> menuType(String title, String color, String categoryId) {
        return obj("title", title, "backgroundHexColor", color, "pdpBackgroundHexColor", color,
                "oloproducttypetag", "category-" + categoryId, "shadowHexColorAndroid", "#33000000", "useDotcmsImage", List.of(),
                "menuTextReplacementImage", image("menu-title-" + categoryId + ".png"),
                "mobileHeroImage", image("menu-hero-" + categoryId + ".png"));
    }
}

/*
 * Converts a GraphQL loyalty account into a LoyaltyAccountWithRedeemables, turning each non-null
 * reward entry and each non-null deal entry into a Redeemable and skipping null entries. Both
 * loops replace null names, images and ids with empty strings, join the asset base URL with the
 * barcode string, derive exclusive in-store and online flags, and map the product category through
 * mapCategory. Rewards become Reward types that record whether their points are affordable. Deals
 * also carry an expiration date, an offer type, a numeric redeem code and an optional custom tag.
 * A null rewards or deals collection yields an empty list rather than null.
 */
package app.loyalty.model;

import app.cart.input.ProductCategory;
import app.graphql.Deal;
import app.graphql.LoyaltyAccountWithRedeemables2;
import app.graphql.RewardData;
import app.menu4.ColorScheme;
import app.menu4.CustomDealTag2;
import app.menu4.DealFragment;
import app.menu4.DisplayedExpirationDate;
import app.menu4.Icon2;
import app.menu4.NewRewardFragment;
import app.settings3.ComposeUtils;
import com.google.protobuf.p0_2;
import com.selnonex.dairyqueen.common.domain.loyalty.CustomDealTag;
import com.selnonex.dairyqueen.common.domain.loyalty.DisplayExpirationDate;
import com.selnonex.dairyqueen.common.domain.loyalty.LoyaltyAccountWithRedeemables;
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import redeemable.OfferType;

import text.CollectionUtils;
import text.NumberUtils;

public abstract class LoyaltyAccountMapper {
    public static final LoyaltyAccountWithRedeemables toAccountWithRedeemables(LoyaltyAccountWithRedeemables2 loyaltyAccount, String assetBaseUrl) {
        DisplayExpirationDate expirationDate;
        Icon2 icon;
        ColorScheme colorScheme;
        // The balance is widened to float once so each reward's integer points can be compared
        // against it when the Reward type is built below.
        float balance = (float) loyaltyAccount.balance;
        String membershipId = loyaltyAccount.membershipId;
        Iterable rewards = loyaltyAccount.rewards;
        List list = null;
        if (rewards != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = rewards.iterator();
            while (it.hasNext()) {
                RewardData rewardData = (RewardData) it.next();
                Redeemable redeemable = null;
                // Null entries leave redeemable null, so the check after this block drops them
                // instead of adding a placeholder.
                if (rewardData != null) {
                    NewRewardFragment rewardFragment = rewardData.newRewardFragment;
                    boolean usableOnline = rewardFragment.usableOnline;
                    String name = rewardFragment.name;
                    if (name == null) {
                        name = "";
                    }
                    String image = rewardFragment.image;
                    if (image == null) {
                        image = "";
                    }
                    String barcodeUrl = ComposeUtils.concat(assetBaseUrl, rewardFragment.barcodeString);
                    String id = rewardFragment.id;
                    if (id == null) {
                        id = "";
                    }
                    // A reward has no separate reference field, so its id, already defaulted to an
                    // empty string, serves as both the reference and the redeemable id.
                    String reference = id;
                    String redeemableId = id;
                    String description = rewardFragment.description;
                    boolean usableInStore = rewardFragment.usableInStore;
                    // The flags are set only when exactly one channel is allowed: usable in store
                    // but not online gives inStoreOnly true and onlineOnly false, while usable in
                    // both, or in neither, leaves both false.
                    boolean inStoreOnly = usableInStore && !usableOnline;
                    boolean onlineOnly = usableOnline && !usableInStore;
                    RedeemableCategory rewardCategory = mapCategory(rewardFragment.productCategory);
                    int points = rewardFragment.points;
                    // Rewards pass 0 as the redeem code and no custom tag or title; the Reward's
                    // second argument is true when points <= balance, so 500 points against a
                    // balance of 750 is affordable and 800 points is not.
                    redeemable = new Redeemable(reference, redeemableId, name, image, barcodeUrl, description, 0, inStoreOnly, onlineOnly, rewardCategory, new Redeemable.RedeemableType.Reward(points, points <= balance), null, null);
                }
                if (redeemable != null) {
                    arrayList.add(redeemable);
                }
            }
            list = arrayList;
        } else if (rewards == null) {
            // Reached only when rewards is null, so the account always receives a list, never
            // null.
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        List dealList = null;
        Iterable<Deal> deals = loyaltyAccount.deals;
        if (deals != null) {
            dealList = new ArrayList();
            for (Deal deal : deals) {
                Redeemable dealRedeemable = null;
                if (deal != null) {
                    DealFragment dealFragment = deal.dealFragment;
                    boolean usableOnline = dealFragment.usableOnline;
                    String dealName = dealFragment.name;
                    if (dealName == null) {
                        dealName = "";
                    }
                    String imageUrl = dealFragment.image;
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String barcodeUrl = ComposeUtils.concat(assetBaseUrl, dealFragment.barcodeString);
                    String reference = dealFragment.reference;
                    if (reference == null) {
                        reference = "";
                    }
                    String dealId = dealFragment.id;
                    if (dealId == null) {
                        dealId = "";
                    }
                    String dealDescription = dealFragment.description;
                    String redeemCode = dealFragment.redeemCode;
                    // The redeem code is parsed only when present; whenever that yields null,
                    // intValue below falls back to 0.
                    Integer parsedCode = redeemCode != null ? NumberUtils.parseIntOrNull(redeemCode) : null;
                    int intValue = parsedCode != null ? parsedCode.intValue() : 0;
                    boolean usableInStore = dealFragment.usableInStore;
                    boolean inStoreOnly = usableInStore && !usableOnline;
                    boolean onlineOnly = usableOnline && !usableInStore;
                    RedeemableCategory dealCategory = mapCategory(dealFragment.productCategory);
                    DisplayedExpirationDate expirationData = dealFragment.displayedExpirationDate;
                    // A present expiration date has each missing part replaced by an empty string,
                    // while an absent one leaves the deal's date null.
                    if (expirationData != null) {
                        String day = expirationData.day;
                        if (day == null) {
                            day = "";
                        }
                        String month = expirationData.month;
                        if (month == null) {
                            month = "";
                        }
                        String year = expirationData.year;
                        if (year == null) {
                            year = "";
                        }
                        expirationDate = new DisplayExpirationDate(day, month, year);
                    } else {
                        expirationDate = null;
                    }
                    // The last two deal types have no offer type
                    int ordinal = dealFragment.type.ordinal();
                    OfferType offerType;
                    // Ordinals 0 to 3 map in order to WELCOME, MOBILE_MONDAY, THANK_YOU and
                    // BIRTHDAY. Any ordinal beyond 5 throws NoWhenBranchMatchedException, so
                    // adding a constant to the deal type enum requires extending this chain.
                    if (ordinal == 0) {
                        offerType = OfferType.WELCOME;
                    } else if (ordinal == 1) {
                        offerType = OfferType.MOBILE_MONDAY;
                    } else if (ordinal == 2) {
                        offerType = OfferType.THANK_YOU;
                    } else if (ordinal == 3) {
                        offerType = OfferType.BIRTHDAY;
                    } else if (ordinal == 4 || ordinal == 5) {
                        offerType = null;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    Redeemable.RedeemableType.Deal dealType = new Redeemable.RedeemableType.Deal(expirationDate, offerType);
                    String customTagTitle = dealFragment.customTagTitle;
                    CustomDealTag2 dealTagData = dealFragment.customDealTag;
                    CustomDealTag customDealTag;
                    if (dealTagData != null) {
                        icon = dealTagData.icon;
                        colorScheme = dealTagData.colorScheme;
                        // Each hex colour is read separately and becomes null on its own when the
                        // colour scheme is absent, so a tag can still have a display name without
                        // colours.
                        String backgroundHex = colorScheme != null ? colorScheme.backgroundHexValue : null;
                        String textAndIconHex = colorScheme != null ? colorScheme.textAndIconHexValue : null;
                        String borderHex = colorScheme != null ? colorScheme.borderHexValue : null;
                        String mime;
                        String iconUrl;
                        // An icon URL is built only for a non-null icon whose mime type matches
                        // "svg" ignoring case, such as "SVG". A "png" icon, or a missing icon or
                        // mime type, leaves iconUrl null.
                        if (icon != null && (mime = icon.mime) != null && CollectionUtils.equalsIgnoreCase(mime, "svg", true)) {
                            iconUrl = p0_2.H("https://assets.example", icon.path);
                        } else {
                            iconUrl = null;
                        }
                        customDealTag = new CustomDealTag(dealTagData.displayName, backgroundHex, textAndIconHex, borderHex, iconUrl);
                    } else {
                        customDealTag = null;
                    }
                    // Unlike rewards, deals pass their own reference and id separately, along with
                    // the parsed redeem code, the deal type and any custom tag and title.
                    dealRedeemable = new Redeemable(reference, dealId, dealName, imageUrl, barcodeUrl, dealDescription, intValue, inStoreOnly, onlineOnly, dealCategory, dealType, customDealTag, customTagTitle);
                }
                if (dealRedeemable != null) {
                    dealList.add(dealRedeemable);
                }
            }
        } else if (deals == null) {
            // Reached only when deals is null, so the deal list handed to the account is never
            // null.
            dealList = kotlin.collections.CollectionsKt.emptyList();
        }
        // The raw membership id is passed through unchanged alongside the two built lists.
        return new LoyaltyAccountWithRedeemables(balance, membershipId, list, dealList);
    }

    public static final RedeemableCategory mapCategory(ProductCategory productCategory) {
        // The category is chosen by ordinal: 0 gives CAKE, 1 FOOD, 2 TREAT and 4 NONE. Ordinal 3
        // and any ordinal above 4 fall through to OTHER. productCategory must be non-null, since
        // ordinal() is called on it directly.
        int ordinal = productCategory.ordinal();
        if (ordinal == 0) {
            return RedeemableCategory.CAKE;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    return RedeemableCategory.OTHER;
                }
                return RedeemableCategory.NONE;
            }
            return RedeemableCategory.TREAT;
        }
        return RedeemableCategory.FOOD;
    }
}

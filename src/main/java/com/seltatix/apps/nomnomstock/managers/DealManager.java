/*
 * Builds the member's deal lists from the loyalty API through the SDK's Loyalty reads. Rewards
 * become deals only while inside their availability window and not yet redeemed in this process. A
 * run-long set of redeemed reward ids supports that check, and a map keeps redemptions by
 * redeemable id. loadDeals is the core: getDealsAndRewards returns it unchanged and getDealData
 * narrows its items to one deal type. Point checks compare a redeemable's cost with the cached
 * balance, which counts as 0 if the cache can't be read.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Core.Session;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Managers.StoreManager;
import com.seltatix.NomNomCoreSDK.Models.AccountStatus;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.BonusTile;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import timber.log.Timber;

/**
 * The member's deals: rewards (granted deals), redeemables (deals bought with points) and bonus
 * tiles (rich messages), read from the loyalty API; remembers the deals redeemed in this run.
 */
public final class DealManager {
    private static final int NEARBY_LIMIT = 10;
    /**
     * Lives only as long as the process, so a deal marked redeemed comes back as valid after a
     * restart if the API still lists it.
     */
    private static final Set<Long> REDEEMED = Collections.synchronizedSet(new HashSet<>());
    /**
     * Keyed by redeemable id. Nothing here clears it, so a later redemption for the same id
     * replaces the earlier one.
     */
    private static final Map<Integer, LoyaltyRedemption> REDEMPTIONS = new ConcurrentHashMap<>();

    public enum DealType {
        LoyaltyRedeemableReward(1),
        LoyaltyReward(2),
        RichMessage(3);

        private final int value;

        DealType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps the numeric codes 1 to 3 back to their types; any other number, such as 0 or 4,
         * gives null.
         */
        public static DealType fromValue(int value) {
            for (DealType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    private DealManager() {
    }

    /** The cached rewards that are still valid deals. */
    public static List<LoyaltyReward> getDeals() throws Exception {
        List<LoyaltyReward> deals = new ArrayList<>();
        for (LoyaltyReward reward : Loyalty.rewards(true)) {
            if (isValidDeal(reward)) {
                deals.add(reward);
            }
        }
        return deals;
    }

    /** A deal is valid once available, before it expires, and if not redeemed in this run. */
    public static boolean isValidDeal(LoyaltyReward reward) {
        // A reward whose id was passed to markRedeemed is rejected before any date is checked.
        if (reward == null || REDEEMED.contains(reward.getRewardId())) {
            return false;
        }
        Date now = new Date();
        // Boundaries: a reward becomes available at exactly its availableFrom time, but one
        // expiring at exactly now already counts as expired.
        return (reward.getAvailableFrom() == null || !reward.getAvailableFrom().after(now))
                && (reward.getExpiresOn() == null || reward.getExpiresOn().after(now));
    }

    public static void markRedeemed(LoyaltyReward reward) {
        if (reward != null) {
            REDEEMED.add(reward.getRewardId());
        }
    }

    /** The redeemable a reward was bought as (same name), or null. */
    public static LoyaltyRedeemableReward getRedeemableReward(LoyaltyReward reward) {
        if (reward == null) {
            return null;
        }
        for (LoyaltyRedeemableReward redeemable : cachedRedeemables()) {
            // The first redeemable whose name is non-null and equal to the reward's wins; a reward
            // with a null name matches nothing.
            if (redeemable.getName() != null && redeemable.getName().equals(reward.getName())) {
                return redeemable;
            }
        }
        return null;
    }

    public static LoyaltyRedeemableReward getDeal(LoyaltyReward reward) {
        LoyaltyRedeemableReward redeemable = getRedeemableReward(reward);
        // Never null: callers get an empty redeemable when no name matches, so they must not treat
        // its fields as real data.
        return redeemable != null ? redeemable : new LoyaltyRedeemableReward();
    }

    public static LoyaltyRedemption getRedemption(int redeemableId) {
        return REDEMPTIONS.get(redeemableId);
    }

    public static void rememberRedemption(int redeemableId, LoyaltyRedemption redemption) {
        // Null redemptions are skipped because ConcurrentHashMap rejects null values.
        if (redemption != null) {
            REDEMPTIONS.put(redeemableId, redemption);
        }
    }

    /** The cached redeemables; none when the cache can't be read. */
    private static List<LoyaltyRedeemableReward> cachedRedeemables() {
        try {
            return Loyalty.redeemables(true);
        } catch (Exception error) {
            Timber.e(error);
            return Collections.emptyList();
        }
    }

    /** The cached points balance; 0 when the cache can't be read. */
    private static double pointsBalance() {
        try {
            AccountStatus status = Loyalty.accountStatus(true);
            return status == null ? 0 : status.getPointsBalance();
        } catch (Exception error) {
            Timber.e(error);
            return 0;
        }
    }

    public static double getPointsToUnlock(LoyaltyRedeemableReward reward) {
        // Clamped at zero. Example: 500 points required with a balance of 320 gives 180; with a
        // balance of 600 it gives 0.
        return Math.max(0, reward.getPointsRequiredToRedeem() - pointsBalance());
    }

    public static boolean isRedeemable(LoyaltyRedeemableReward reward) {
        return reward != null && pointsBalance() >= reward.getPointsRequiredToRedeem();
    }

    public static List<BonusTile> getBonusTiles(Enum<?> source) throws Exception {
        List<BonusTile> tiles = new ArrayList<>();
        Date now = new Date();
        for (RichMessage message : Loyalty.messages(Sdk.cached(source))) {
            // A message with no take-down time stays shown, and one taken down exactly now is
            // dropped.
            if (message.takeDownTime == null || message.takeDownTime.after(now)) {
                tiles.add(new BonusTile(message));
            }
        }
        return tiles;
    }

    /** The member's deals (valid rewards) and the redeemables, as deal items. */
    public static DealData loadDeals(Enum<?> source) throws Exception {
        boolean cached = Sdk.cached(source);
        List<DealItem> deals = new ArrayList<>();
        // a guest has no rewards of its own: the catalog (the redeemables) is public
        List<LoyaltyReward> rewards = Session.isLoggedIn() ? Loyalty.rewards(cached) : new ArrayList<>();
        for (LoyaltyReward reward : rewards) {
            if (isValidDeal(reward)) {
                deals.add(new DealItem(reward));
            }
        }
        // Items hold the valid rewards first, then every redeemable. Redeemables are not filtered
        // by points or by the redeemed set.
        List<DealItem> items = new ArrayList<>(deals);
        for (LoyaltyRedeemableReward redeemable : Loyalty.redeemables(cached)) {
            items.add(new DealItem(redeemable));
        }
        return new DealData(deals, items, AppUtils.getFavoriteStore());
    }

    public static DealData getDealsAndRewards(Enum<?> source) throws Exception {
        return loadDeals(source);
    }

    /** The items of one kind (of every kind when the type is null) for the detail pager. */
    public static DealData getDealData(Enum<?> source, DealType type) throws Exception {
        DealData all = loadDeals(source);
        List<DealItem> items = new ArrayList<>();
        // Bonus tiles are not part of loadDeals' items, so rich messages are built from
        // getBonusTiles instead.
        if (type == DealType.RichMessage) {
            for (BonusTile tile : getBonusTiles(source)) {
                items.add(new DealItem(tile.getRichMessage()));
            }
        } else {
            for (DealItem item : all.getItems()) {
                // Matches an item when its type's numeric value equals the requested type's value;
                // a null type keeps every item.
                if (type == null || item.type.value == type.getValue()) {
                    items.add(item);
                }
            }
        }
        // Only the items are narrowed; the deals list and the store come unchanged from the full
        // load.
        return new DealData(all.getDeals(), items, all.getStore());
    }

    public static List<Store> getNearbyStores(Location location) throws Exception {
        // Reads cached store data and passes NEARBY_LIMIT (10) as the search's limit, returning
        // only the stores list of the result.
        return StoreManager.getInstance().searchNearby(location, DataSource.CachedData, NEARBY_LIMIT).stores;
    }
}

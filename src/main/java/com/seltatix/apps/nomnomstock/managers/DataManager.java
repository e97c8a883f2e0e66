/*
 * Runs background downloads of the member's data sets and keeps a per-type status (Loading, Loaded
 * or Failed) in one locked map. A download succeeds or fails as a whole; on success a per-type
 * timestamp is written to shared preferences. A DataDownloaded local broadcast goes out after each
 * download, failed or not. Callers check isLoaded, hasError or isDownloadComplete after that
 * broadcast. downloadAll picks what to fetch from those statuses and the timestamps, and
 * initialize wipes the statuses so everything counts as not yet downloaded.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Services.MetadataService;
import com.seltatix.NomNomCoreSDK.Services.RecentOrderService;
import com.seltatix.NomNomCoreSDK.managers.CacheManager;
import com.seltatix.NomNomCoreSDK.managers.LoyaltyManager;
import com.seltatix.NomNomCoreSDK.managers.RichMessageManager;
import com.seltatix.apps.nomnomstock.BaseApplication;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * Downloads the signed-in member's data sets in the background, remembers for each whether it
 * loaded and when, and announces DataDownloaded after each download.
 */
public final class DataManager {
    private static final String PREFS = "data_manager";
    /**
     * Five minutes, 300000 ms: a type last updated 200000 ms ago is fresh, one updated 400000 ms
     * ago is stale.
     */
    private static final long STALE_AFTER_MS = 5 * 60 * 1000L;
    private static final DataManager INSTANCE = new DataManager();

    public static boolean needsRefresh;

    /**
     * A type with no entry has never been downloaded since start-up or the last initialize; all
     * reads and writes go through this map's lock.
     */
    private static final Map<DataType, Status> STATUS = new EnumMap<>(DataType.class);

    public enum DataType {
        AccountStatus("ts_account_status"),
        RecentOrders("ts_recent_orders"),
        FavoriteOrders("ts_favorite_orders"),
        GiftCards("ts_gift_cards"),
        RichMessages("ts_rich_messages");

        public final String timestampKey;

        DataType(String timestampKey) {
            this.timestampKey = timestampKey;
        }
    }

    public interface MetadataLoadCallback {
        void onLoaded();
    }

    private enum Status { Loading, Loaded, Failed }

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** The member's rewards, read through the SDK's loader. */
    public List<LoyaltyReward> load(Enum<?> source) throws Exception {
        return com.seltatix.NomNomCoreSDK.Managers.DataManager.getInstance().load(source);
    }

    public static void initialize() {
        synchronized (STATUS) {
            STATUS.clear();
        }
        // With the map empty, every type reads as not complete, so the next downloadAll(false)
        // fetches all of them.
        needsRefresh = true;
    }

    public static void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    public static void refresh() {
        needsRefresh = false;
        downloadAll(true);
    }

    public static void refreshData() {
        refresh();
    }

    public static void downloadAll(boolean force) {
        for (DataType type : DataType.values()) {
            // Without force, a type is fetched if its timestamp is over five minutes old or its
            // status is missing or Loading; the Loading case is then dropped by download's own
            // guard.
            if (force || isStale(type) || !isDownloadComplete(type)) {
                downloadData(type);
            }
        }
    }

    public static void downloadData(DataType... types) {
        for (DataType type : types) {
            download(type);
        }
    }

    private static void download(final DataType type) {
        synchronized (STATUS) {
            // The check and the mark happen under one lock, so two callers asking for the same
            // type start only one fetch.
            if (STATUS.get(type) == Status.Loading) {
                return;
            }
            STATUS.put(type, Status.Loading);
        }
        AsyncTasks.execute(() -> fetch(type), error -> {
            synchronized (STATUS) {
                // A null error is the only success signal; the timestamp is written only on
                // success, so a failed type keeps its older timestamp.
                STATUS.put(type, error == null ? Status.Loaded : Status.Failed);
            }
            if (error == null) {
                markUpdated(type.timestampKey);
            } else {
                Timber.e(error);
            }
            // Sent on failure too, so listeners must read hasError or isLoaded rather than assume
            // the data arrived.
            announce();
        });
    }

    private static void fetch(DataType type) throws Exception {
        switch (type) {
            // Each branch calls the SDK with OriginalData and ignores its result; this class keeps
            // only the status.
            case AccountStatus:
                LoyaltyManager.getInstance().getAccountStatus(DataSource.OriginalData);
                break;
            case RecentOrders:
                RecentOrderService.getInstance().getRecentOrders(DataSource.OriginalData);
                break;
            case FavoriteOrders:
                CacheManager.getInstance().getFavoriteOrders(DataSource.OriginalData);
                break;
            case RichMessages:
                RichMessageManager.getInstance().getRichMessages(DataSource.OriginalData);
                break;
            case GiftCards:
                // Gift cards arrive with the account status.
                LoyaltyManager.getInstance().getAccountStatus(DataSource.OriginalData);
                break;
        }
    }

    private static void announce() {
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastEvent.DataDownloaded.action));
        }
    }

    public static void loadMetadata(final MetadataLoadCallback callback) {
        AsyncTasks.execute(() -> MetadataService.getInstance().fetchMetadata(DataSource.CachedData), error -> {
            if (error != null) {
                Timber.e(error);
            }
            // Runs even when the metadata fetch fails, so callers always get one callback with no
            // error passed.
            callback.onLoaded();
        });
    }

    /**
     * With no types given the loop is skipped and the answer is true.
     */
    public static boolean isLoaded(DataType... types) {
        synchronized (STATUS) {
            for (DataType type : types) {
                if (STATUS.get(type) != Status.Loaded) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasError(DataType type) {
        synchronized (STATUS) {
            return STATUS.get(type) == Status.Failed;
        }
    }

    public static boolean isDownloadComplete(DataType... types) {
        synchronized (STATUS) {
            for (DataType type : types) {
                Status status = STATUS.get(type);
                // Failed counts as complete here, as does Loaded; only never-started and in-flight
                // types do not.
                if (status == null || status == Status.Loading) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isDownloadSuccessful(DataType... types) {
        return isLoaded(types);
    }

    public static boolean isStale(DataType... types) {
        long now = System.currentTimeMillis();
        for (DataType type : types) {
            // A type never updated reads timestamp 0, so it is always stale.
            if (now - getTimestamp(type.timestampKey) > STALE_AFTER_MS) {
                return true;
            }
        }
        return false;
    }

    public static void markUpdated(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static long getLastUpdated(String key) {
        return getTimestamp(key);
    }

    public static long getTimestamp(String key) {
        return prefs().getLong(key, 0);
    }

    public static void clearTimestamp(String key) {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        // Needs BaseApplication.onCreate to have stored the application context before any
        // timestamp is read or written.
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

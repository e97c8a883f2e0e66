package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the order-ahead flow shared by its screens: where the order was started from,
 * notices to show the member at the next menu or basket screen (for example items dropped when
 * the basket moved), and screens queued to resume.
 */
public final class OrderAheadSession {

    public enum OrderSource { FromMenu, FromBasket }

    public enum Source { FromBasketActivity, FromMenu }

    /** Where the current order was started from (an OrderSource or a Source). */
    public static Enum<?> source;

    private static final List<String> PENDING_NOTICES = new ArrayList<>();
    private static final List<Intent> SESSIONS = new ArrayList<>();

    private OrderAheadSession() {
    }

    public static synchronized void addNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            PENDING_NOTICES.add(notice);
        }
    }

    public static synchronized void addSession(Intent screen) {
        SESSIONS.add(screen);
    }

    public static synchronized String[] getPendingNotices() {
        return PENDING_NOTICES.toArray(new String[0]);
    }

    public static synchronized Intent[] getSessions() {
        return SESSIONS.toArray(new Intent[0]);
    }

    /** Shows the queued notices in one dialog and clears them; onDismiss runs when it closes. */
    public static void showPendingNotices(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        String[] notices;
        synchronized (OrderAheadSession.class) {
            notices = PENDING_NOTICES.toArray(new String[0]);
            PENDING_NOTICES.clear();
        }
        if (activity == null || notices.length == 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.join("\n\n", notices))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /** Starts the first queued screen, if any. */
    public static void resume(Activity activity, Runnable onResumed) {
        Intent next;
        synchronized (OrderAheadSession.class) {
            next = SESSIONS.isEmpty() ? null : SESSIONS.remove(0);
        }
        if (next != null && activity != null) {
            activity.startActivity(next);
        }
        if (onResumed != null) {
            onResumed.run();
        }
    }

    public static boolean isBasketForStore(Store store, Basket basket) {
        return store != null && basket != null && basket.store != null
                && basket.store.getStoreId() == store.getStoreId();
    }

    /** A basket can move to a store that takes its order type. */
    public static boolean canTransfer(Store newStore, Basket basket) {
        return newStore != null && basket != null
                && ScheduleUtils.supportsDeliveryMode(newStore, basket.getDeliveryMode());
    }

    public static boolean canTransferBasket(Store newStore, Basket basket) {
        return canTransfer(newStore, basket);
    }

    /** Told when the order-ahead session can go on at the chosen store. */
    public interface OrderTypeListener {
        void onReady();
    }

    /**
     * Goes on with the order once its type is set: notices queued for the member (for example
     * items dropped when the basket moved) are shown first, then the listener runs.
     */
    public static void start(Activity activity, final OrderTypeListener listener) {
        boolean hasNotices;
        synchronized (OrderAheadSession.class) {
            hasNotices = !PENDING_NOTICES.isEmpty();
        }
        if (activity != null && hasNotices) {
            showPendingNotices(activity, dialog -> listener.onReady());
        } else {
            listener.onReady();
        }
    }
}

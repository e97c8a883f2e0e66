/*
 * Keeps sweepstakes progress in a private "sweeps" preferences file, with flags for submitted,
 * entered and subscribed. It also reads the coupon code and rules URL from the DisclaimerManager
 * configuration. A successful submission sets both submitted and entered. Failing or resetting a
 * submission clears only submitted, so entered stays true once it is set.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.seltatix.apps.nomnomstock.BaseApplication;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;

/**
 * The sweepstakes entry state: whether the member's entry was submitted (and so entered),
 * whether the subscriptions were saved, and the coupon and rules from the content document.
 */
public final class SweepsHelper {
    private static final String PREFS = "sweeps";
    private static final String KEY_SUBMITTED = "submitted";
    private static final String KEY_ENTERED = "entered";
    private static final String KEY_SUBSCRIBED = "subscribed";

    private SweepsHelper() {
    }

    /**
     * Each call opens the same private preferences file through the application context, so any
     * screen reads the same flags.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getCouponCode() {
        return DisclaimerManager.getInstance().getConfiguration().sweepsCouponCode;
    }

    public static String getOfficialRulesUrl() {
        return DisclaimerManager.getInstance().getConfiguration().officialRulesUrl;
    }

    public static boolean hasEntered() {
        return prefs().getBoolean(KEY_ENTERED, false);
    }

    public static boolean isSubmitted() {
        return prefs().getBoolean(KEY_SUBMITTED, false);
    }

    /**
     * Both flags go in one apply(). The values are seen in memory at once, and the disk write
     * happens in the background.
     */
    public static void markSubmitted() {
        prefs().edit().putBoolean(KEY_SUBMITTED, true).putBoolean(KEY_ENTERED, true).apply();
    }

    /**
     * entered is left unchanged, so after an earlier success hasEntered() stays true even though
     * isSubmitted() is false.
     */
    public static void markSubmissionFailed() {
        prefs().edit().putBoolean(KEY_SUBMITTED, false).apply();
    }

    /**
     * Removing the key reads the same as false, because isSubmitted defaults to false.
     */
    public static void resetSubmission() {
        prefs().edit().remove(KEY_SUBMITTED).apply();
    }

    public static void saveSubscriptions() {
        prefs().edit().putBoolean(KEY_SUBSCRIBED, true).apply();
    }

    /**
     * Reports whether notifications are enabled for the app in system settings, whether or not the
     * member subscribed here.
     */
    public static boolean isPushPermissionGranted() {
        return NotificationManagerCompat.from(BaseApplication.getAppContext()).areNotificationsEnabled();
    }

    /**
     * Logs a click named "sweeps promo" to the analytics tracker.
     */
    public static void onPromoButtonPressed() {
        AnalyticsTracker.getInstance().trackClick("sweeps promo");
    }
}

package com.seltatix.apps.nomnomstock.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

import java.util.Locale;

/**
 * Opens the screen a deep link names. A link carries a "type" (rewards, deals, orders,
 * pending, locations, product, url) and an optional "id"; the home shell opens the matching
 * tab from the flag it is started with.
 */
public class BranchLinkHandler {

    public void handle(Activity activity, Bundle params) {
        if (activity == null || params == null) {
            return;
        }
        String type = params.getString("type");
        String id = params.getString("id");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String flag;
        switch (type.toLowerCase(Locale.US)) {
            case "reward":
            case "rewards":
                flag = "openRewards";
                break;
            case "deal":
            case "deals":
                flag = "openDeals";
                break;
            case "order":
            case "orders":
            case "product":
                // Products are reached through the order tab's menu.
                flag = "openOrders";
                break;
            case "pending":
            case "pendingorders":
                flag = "openPendingOrders";
                break;
            case "location":
            case "locations":
            case "store":
                flag = "openLocations";
                break;
            case "url":
                LinkNavigator.openUrl(activity, id);
                return;
            default:
                return;
        }
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(flag, true);
        if (id != null) {
            intent.putExtra("id", id);
        }
        activity.startActivity(intent);
    }

    /** A link whose query names a type is handled in the app; any other link opens outside. */
    public static void handleDeepLink(Activity activity, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        String type = uri.isHierarchical() ? uri.getQueryParameter("type") : null;
        if (TextUtils.isEmpty(type)) {
            LinkNavigator.openUrl(activity, link);
            return;
        }
        Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("id", uri.getQueryParameter("id"));
        new BranchLinkHandler().handle(activity, params);
    }

    public static void openBranchLink(Activity activity, String link) {
        handleDeepLink(activity, link);
    }
}

/*
 * Opens addresses read from the DisclaimerManager configuration, either in WebViewActivity with a
 * screen title or through an ACTION_VIEW intent. The configuration is fetched again on every call,
 * so a changed URL takes effect at once. Legal and help pages open in-app with a title from string
 * resources. Feedback and shop links go out through openUrl, which falls back to the in-app page
 * when no app can view the address.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.views.webview.WebViewActivity;

/**
 * Opens the app's web pages: legal pages and help in the in-app browser, other links in the
 * device browser. The addresses come from the content document.
 */
public final class LinkNavigator {
    private LinkNavigator() {
    }

    private static DisclaimerManager.Configuration config() {
        return DisclaimerManager.getInstance().getConfiguration();
    }

    /** Opens an address in the in-app browser with the given title. */
    private static void openInApp(Activity activity, String title, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            // A null activity or an empty address opens nothing.
            return;
        }
        // The title and address travel as extras under the keys title and url.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        ActivityNavigator.startActivity(activity, WebViewActivity.class, bundle);
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the address, so it is shown in-app with an empty title.
            openInApp(activity, "", url);
        }
    }

    public static void openLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openWebLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openTerms(Activity activity) {
        openInApp(activity, activity.getString(R.string.termsAndConditions), config().termsUrl);
    }

    public static void openTermsAndConditions(Activity activity) {
        openTerms(activity);
    }

    public static void openTermsOfService(Activity activity) {
        openTerms(activity);
    }

    public static void openPrivacyPolicy(Activity activity) {
        openInApp(activity, activity.getString(R.string.sign_up_privacy_policy), config().privacyPolicyUrl);
    }

    public static void openAccessibility(Activity activity) {
        openInApp(activity, activity.getString(R.string.my_dq_legal_accessibility), config().accessibilityUrl);
    }

    public static void openFaqs(Activity activity) {
        openInApp(activity, activity.getString(R.string.app_help_faqs), config().faqsUrl);
    }

    public static void openContactUs(Activity activity) {
        openInApp(activity, activity.getString(R.string.app_help_contact_us), config().contactUsUrl);
    }

    public static void openRestaurantFeedback(Activity activity) {
        String url = config().restaurantFeedbackUrl;
        // An empty configured address falls back to the link bundled as a string resource.
        openUrl(activity, TextUtils.isEmpty(url) ? activity.getString(R.string.restaurantFeedbackLink) : url);
    }

    public static void openShopOnline(Activity activity) {
        // An empty shop address opens nothing, since openUrl returns early.
        openUrl(activity, config().shopOnlineUrl);
    }
}

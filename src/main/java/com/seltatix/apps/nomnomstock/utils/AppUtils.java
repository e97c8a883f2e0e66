/*
 * Static helpers for the legacy screens. They show errors, toasts and accessibility announcements;
 * check form fields; tint icons; turn views into map marker bitmaps; filter and sort stores by
 * delivery mode; and start the activities that move a member between sign-in, the dashboard, store
 * search, the menu and checkout. Many methods are thin aliases that forward to one shared body, so
 * a change to showError, tint, tintMenu, bitmapDescriptorFromView, getStoreSnippet,
 * getValidLocation, filterStores or openHome reaches every alias. Shared state lives in a private
 * SharedPreferences file reached through prefs(), in the SDK preference "PrefFavStore", and in the
 * volatile timestamp statusUpdatedAt.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import android.widget.EditText;
import com.seltatix.NomNomCoreSDK.Enums.Amenity;
import com.seltatix.NomNomCoreSDK.Enums.AmenityType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.BaseApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.login.LogInActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers of the legacy screens: messages, navigation between the main flows, store rules,
 * tinting and small formatting.
 */
public final class AppUtils {
    /**
     * Name of the private preferences file that prefs() opens. The four KEY_ constants below are
     * stored there, while the favorite store is kept in the SDK's own preferences instead.
     */
    private static final String PREFS = "app_utils";
    /**
     * Written by rememberSignupStore with the store id, or with 0 when the store is null.
     */
    private static final String KEY_SIGNUP_STORE = "signup_store_id";
    /**
     * Removed by both updateSession and clearPendingLogin.
     */
    private static final String KEY_PENDING_LOGIN = "pending_login";
    /**
     * Holds the e-mail address passed to setGuestUser. Putting a null string removes the key in
     * SharedPreferences, so a null user clears it.
     */
    private static final String KEY_GUEST_EMAIL = "guest_email";
    /**
     * Set to true by dismissSweepsPrompt, marking the prompt as dismissed.
     */
    private static final String KEY_SWEEPS_PROMPT = "sweeps_prompt_dismissed";
    /**
     * Five digits, optionally followed by a hyphen and four more digits, anchored at both ends:
     * "75201" and "75201-1234" match, while "7520" and "75201-12" do not.
     */
    private static final Pattern ZIP = Pattern.compile("^\\d{5}(-\\d{4})?$");
    /**
     * Largest absolute latitude that getValidLocation accepts.
     */
    private static final double MAX_LATITUDE = 90;

    /**
     * Private constructor: the class is used only through its static members.
     */
    private AppUtils() {
    }

    // ---- messages ----

    public static void showError(Activity activity, Exception e) {
        // Uses the exception's own message when it has one. A null exception or an empty message
        // falls back to the generic string resource. With no activity the message stays null, and
        // showErrorMessage then returns without showing anything.
        String message = e != null && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage()
                : (activity != null ? activity.getString(R.string.widget_something_went_wrong) : null);
        showErrorMessage(activity, message);
    }

    /**
     * Same behaviour as showError, under another name.
     */
    public static void handleError(Activity activity, Exception e) {
        showError(activity, e);
    }

    public static void showErrorMessage(Activity activity, String message) {
        // A finishing activity can no longer host a dialog window, so nothing is shown in that
        // case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any loading dialog first, so it does not stay on screen together with the error.
        LoadingDialog.dismiss();
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Same as showToast: a short toast, skipped when the context is null.
     */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void dismissLoading() {
        LoadingDialog.dismiss();
    }

    public static void announce(Activity activity, String message) {
        announceForAccessibility(activity, message);
    }

    public static void announceMessage(Activity activity, String message) {
        announceForAccessibility(activity, message);
    }

    public static void announceAccessibility(Context context, String message) {
        announceForAccessibility(context, message);
    }

    /**
     * Every announce variant ends here. A null context or an empty message returns before any
     * system service is asked.
     */
    public static void announceForAccessibility(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // When accessibility is turned off, no event is built or sent.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // A TYPE_ANNOUNCEMENT event makes an active screen reader speak the text without moving
        // focus.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(message);
        manager.sendAccessibilityEvent(event);
    }

    // ---- keyboard and fields ----

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token. With no focused view
        // there is no token, so nothing happens.
        View focused = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, EditText field) {
        if (activity == null || field == null) {
            return;
        }
        // Focus comes first because showSoftInput acts on the view that has input focus.
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Removing the key listener stops typing, while code can still set the text. Unlike
     * applyLockedStyle, this method does not check for a null field.
     */
    public static void makeReadOnly(EditText field) {
        field.setFocusable(false);
        field.setFocusableInTouchMode(false);
        field.setCursorVisible(false);
        field.setKeyListener(null);
    }

    public static boolean isValidEmail(CharSequence email) {
        // The emptiness check runs first, so a null value never reaches the pattern matcher.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** At least eight characters with a letter and a digit. */
    public static boolean isValidPassword(String password) {
        // Length counts UTF-16 chars. For example, "abcdefg1" passes (eight chars, letters and a
        // digit), "abcdefgh" fails for lack of a digit, and "abc123" fails on length.
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (char c : password.toCharArray()) {
            // The |= keeps each flag true once it is set, so the loop checks every character
            // without stopping early.
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        return letter && digit;
    }

    public static boolean isValidZip(String zip) {
        // Surrounding whitespace is trimmed before matching, so " 75201 " is accepted.
        return zip != null && ZIP.matcher(zip.trim()).matches();
    }

    /** A field the member may not change: read-only and dimmed. */
    public static void applyLockedStyle(EditText field) {
        if (field == null) {
            return;
        }
        // The field is made read-only first, then dimmed to 60% opacity.
        makeReadOnly(field);
        field.setAlpha(0.6f);
    }

    /** The stored birthday (yyyy-MM-dd) as month and day, e.g. "March 5"; empty when unset. */
    public static String formatBirthday(User user) {
        if (user == null || TextUtils.isEmpty(user.birthday)) {
            return "";
        }
        try {
            // The stored value is parsed with Locale.US so the numeric pattern does not depend on
            // the device locale. The output then uses the device locale for the month name. A
            // value that does not parse is returned unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(user.birthday);
            return new SimpleDateFormat("MMMM d", Locale.getDefault()).format(date);
        } catch (java.text.ParseException e) {
            return user.birthday;
        }
    }

    /**
     * The sign-up check behind the location alert: true for a ZIP code in the area where the
     * program runs under its own terms (Texas), for which the first sign-up screen shows the alert.
     */
    public static boolean isZipValid(String zip) {
        // Same result as isTexasZipCode.
        return isTexasZipCode(zip);
    }

    /** Texas ZIP codes run 75000-79999 and 88500-88599. */
    public static boolean isTexasZipCode(String zip) {
        // Only well-formed ZIP codes reach the parse, so the first three characters are always
        // digits and parseInt cannot fail. For example, "75201" gives 752 (true), "88510-1234"
        // gives 885 (true) and "80202" gives 802 (false).
        if (!isValidZip(zip)) {
            return false;
        }
        int prefix = Integer.parseInt(zip.trim().substring(0, 3));
        return (prefix >= 750 && prefix <= 799) || prefix == 885;
    }

    public static void setHtmlText(Activity activity, TextView textView, String html) {
        if (textView == null) {
            return;
        }
        // Android N added the flags overload of fromHtml; older versions use the one-argument
        // form. In both branches a null html string is shown as empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html == null ? "" : html));
        }
        // LinkMovementMethod makes links in the rendered HTML clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ---- tinting ----

    public static Drawable getTintedDrawable(int drawableRes, int colorRes) {
        // The application context is used, so this method needs no activity.
        Context context = BaseApplication.getAppContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource. wrap() lets DrawableCompat apply the tint on
        // older API levels.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    public static void tint(ImageView imageView, int colorRes) {
        if (imageView != null) {
            // The tint is set on the ImageView as a single-color ColorStateList, so every view
            // state shows the same color.
            ImageViewCompat.setImageTintList(imageView,
                    ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
        }
    }

    public static void tintIcon(ImageView imageView, int colorRes) {
        tint(imageView, colorRes);
    }

    public static void tintImage(ImageView imageView, int colorRes) {
        tint(imageView, colorRes);
    }

    /**
     * Each menu item that has an icon gets its own mutated, wrapped and tinted copy; items without
     * an icon are skipped.
     */
    public static void tintMenu(Menu menu, int colorRes) {
        Context context = BaseApplication.getAppContext();
        int color = ContextCompat.getColor(context, colorRes);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                // The tinted wrapper is a new drawable, so it has to be set back on the item to
                // take effect.
                item.setIcon(icon);
            }
        }
    }

    public static void tintMenuIcons(Menu menu, int colorRes) {
        tintMenu(menu, colorRes);
    }

    public static void applyMenuColor(Menu menu, int colorRes) {
        tintMenu(menu, colorRes);
    }

    public static void applyStyle(Activity activity) {
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the theme's
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    /**
     * API 21 and up can color the status bar, API 19 and up can make it translucent, and API 23
     * and up can show dark status bar icons.
     */
    public static boolean isStatusBarCustomizable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean prefersLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // ---- map markers ----

    public static BitmapDescriptor bitmapDescriptorFromView(View view) {
        // An UNSPECIFIED spec of size 0 lets the view take its natural size, because it is not
        // attached to any layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // Sizes are clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        // The view must be laid out before draw(); otherwise an unattached view and its children
        // have no positions to draw at.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view is drawn into a canvas backed by the new ARGB_8888 bitmap, which then becomes
        // the marker image.
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor createMarkerIcon(View markerView) {
        return bitmapDescriptorFromView(markerView);
    }

    public static BitmapDescriptor toBitmapDescriptor(View markerView) {
        return bitmapDescriptorFromView(markerView);
    }

    public static BitmapDescriptor toBitmapDescriptor(int drawableRes) {
        return BitmapDescriptorFactory.fromResource(drawableRes);
    }

    /**
     * The bounds start from the given point, so build() always has at least one point even when
     * the store list is null or empty. Each store's coordinates then widen the bounds.
     */
    public static LatLngBounds getBoundsForStores(List<Store> stores, double latitude, double longitude, float zoom) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(latitude, longitude));
        if (stores != null) {
            for (Store store : stores) {
                builder.include(new LatLng(store.getLatitude(), store.getLongitude()));
            }
        }
        return builder.build();
    }

    /**
     * Returns "street, city", or an empty string when the store or its address is null.
     */
    public static String getStoreSnippet(Store store) {
        if (store == null || store.getAddress() == null) {
            return "";
        }
        return store.getAddress().street + ", " + store.getAddress().city;
    }

    public static String getSnippet(Store store) {
        return getStoreSnippet(store);
    }

    public static String getMarkerSnippet(Store store) {
        return getStoreSnippet(store);
    }

    // ---- locations ----

    /** A location is kept when it has real coordinates (not the 0,0 a failed fix reports). */
    public static Location getValidLocation(Location location) {
        // Rejects a null location, the exact pair (0, 0), and latitudes beyond ±90. For example,
        // (0, 12.5) is kept because only both coordinates at zero are rejected, while (95, 10)
        // returns null.
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)
                || Math.abs(location.getLatitude()) > MAX_LATITUDE) {
            return null;
        }
        return location;
    }

    public static Location getValidatedLocation(Location location) {
        return getValidLocation(location);
    }

    public static Location toLocation(Location location) {
        return getValidLocation(location);
    }

    // ---- stores ----

    public static boolean isTexasStore(Store store) {
        // The constant is compared first, so a null state gives false. The match ignores case, so
        // "tx" also counts.
        return store != null && store.getAddress() != null && "TX".equalsIgnoreCase(store.getAddress().state);
    }

    /**
     * A null store counts as unavailable.
     */
    public static boolean isStoreUnavailable(Store store) {
        return store == null || !store.isAvailable();
    }

    public static boolean isStoreSupported(Store store) {
        // A store is supported when it takes order-ahead orders or lists the MobileDeals amenity;
        // it need not do both.
        return store != null && (store.isSupportsOrderAhead() || hasAmenity(store, Amenity.MobileDeals));
    }

    public static boolean supportsMobileOrdering(Store store) {
        return store != null && store.isSupportsOrderAhead();
    }

    /**
     * Needs both order-ahead support and current availability; a null store gives false before
     * isAvailable is called.
     */
    public static boolean isOrderAheadAvailable(Store store) {
        return supportsMobileOrdering(store) && store.isAvailable();
    }

    public static boolean isMobileDealSupported(Store store) {
        return hasAmenity(store, Amenity.MobileDeals);
    }

    public static boolean isDealEligible(Store store) {
        // Needs the MobileDeals amenity and a store that is not unavailable.
        return isMobileDealSupported(store) && !isStoreUnavailable(store);
    }

    public static boolean isNotificationEnabled(Store store) {
        return store != null && store.isFavorite();
    }

    public static boolean showsHoursWhenUnavailable(Store store) {
        // True when the store has at least one schedule entry.
        return store != null && !store.getSchedules().isEmpty();
    }

    /** A store that takes only pickup orders needs no order-type choice. */
    public static boolean skipsOrderTypeSelection(Store store) {
        // True only when the store supports none of drive-thru, dispatch and Elvetro.
        return store != null && !store.isSupportDriveThru() && !store.isSupportsDispatch()
                && !store.isSupportsElvetro();
    }

    private static boolean hasAmenity(Store store, Amenity amenity) {
        if (store == null || store.getSupportedAmenities() == null) {
            return false;
        }
        // Each listed key is compared with the amenity's key, ignoring case; the first match
        // returns true.
        for (String key : store.getSupportedAmenities()) {
            if (amenity.key.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys that Amenity.fromKey resolves to null are dropped. The rest keep their input order, and
     * a null list gives an empty one.
     */
    public static List<Amenity> parseAmenities(List<String> keys) {
        List<Amenity> amenities = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                Amenity amenity = Amenity.fromKey(key);
                if (amenity != null) {
                    amenities.add(amenity);
                }
            }
        }
        return amenities;
    }

    /**
     * Same filtering as parseAmenities, but it resolves keys to AmenityType.
     */
    public static List<AmenityType> toAmenityList(List<String> keys) {
        List<AmenityType> amenities = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                AmenityType type = AmenityType.fromKey(key);
                if (type != null) {
                    amenities.add(type);
                }
            }
        }
        return amenities;
    }

    public static int getAmenityIcon(Amenity amenity) {
        // Goes through the amenity's key to its AmenityType, so an Amenity whose key has no
        // AmenityType gives 0.
        return amenity == null ? 0 : getAmenityIcon(AmenityType.fromKey(amenity.key));
    }

    public static int getAmenityIcon(AmenityType type) {
        Context context = BaseApplication.getAppContext();
        if (type == null || context == null) {
            return 0;
        }
        // Looks up a drawable by name at runtime: for key k it looks for "amenity_k".
        // getIdentifier returns 0 when no such resource exists, and 0 then stands for no icon.
        return context.getResources().getIdentifier("amenity_" + type.key, "drawable", context.getPackageName());
    }

    public static int getAmenityNameResource(Amenity amenity) {
        Context context = BaseApplication.getAppContext();
        if (amenity == null || context == null) {
            return 0;
        }
        // Same name-based lookup as the icon, but in the string resources.
        return context.getResources().getIdentifier("amenity_" + amenity.key, "string", context.getPackageName());
    }

    public static String getAmenityDescription(Amenity amenity) {
        int res = getAmenityNameResource(amenity);
        // Falls back to the enum constant's name when there is no string resource, and to an empty
        // string for a null amenity.
        return res != 0 ? BaseApplication.getAppContext().getString(res) : (amenity == null ? "" : amenity.name());
    }

    public static String[] getDayAbbreviations() {
        // getShortWeekdays returns eight entries with index 0 unused and Sunday at index 1.
        // Copying indexes 1 to 7 gives seven names, Sunday first, in the device locale.
        String[] shortDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        String[] days = new String[7];
        System.arraycopy(shortDays, 1, days, 0, 7);
        return days;
    }

    public static void sortStores(List<Store> stores) {
        if (stores != null) {
            // Sorts in place with available stores first, because the arguments are compared in
            // reverse. Collections.sort is stable, so stores with the same availability keep their
            // order.
            Collections.sort(stores, (a, b) -> Boolean.compare(b.isAvailable(), a.isAvailable()));
        }
    }

    public static List<Store> sortStoresByLocation(List<Store> stores, DeliveryMode mode) {
        // filterStores builds a new list, so sorting never reorders the caller's list.
        List<Store> sorted = filterStores(stores, mode);
        sortStores(sorted);
        return sorted;
    }

    public static List<Store> filterStores(List<Store> stores, DeliveryMode mode) {
        // Always returns a new list; a null input gives an empty one.
        List<Store> result = new ArrayList<>();
        if (stores == null) {
            return result;
        }
        for (Store store : stores) {
            if (supportsDeliveryMode(store, mode)) {
                result.add(store);
            }
        }
        return result;
    }

    /**
     * Keeps only the stores that support dispatch.
     */
    public static List<Store> filterByDispatch(List<Store> stores, com.seltatix.NomNomCoreSDK.Enums.DeliveryMode mode) {
        List<Store> result = new ArrayList<>();
        if (stores != null) {
            for (Store store : stores) {
                if (store.isSupportsDispatch()) {
                    result.add(store);
                }
            }
        }
        return result;
    }

    /**
     * Same as filterStores: a new list of the stores that support the mode.
     */
    public static List<Store> updateDeliveryModes(List<Store> stores, DeliveryMode mode) {
        return filterStores(stores, mode);
    }

    /**
     * Keeps the stores that isStoreSupported accepts, in their original order.
     */
    public static List<Store> toDisplayList(List<Store> stores) {
        List<Store> result = new ArrayList<>();
        if (stores != null) {
            for (Store store : stores) {
                if (isStoreSupported(store)) {
                    result.add(store);
                }
            }
        }
        return result;
    }

    private static boolean supportsDeliveryMode(Store store, DeliveryMode mode) {
        if (store == null) {
            return false;
        }
        // A null mode means no filter: every non-null store passes.
        if (mode == null) {
            return true;
        }
        switch (mode) {
            // Delivery and Dispatch both depend on dispatch support. Pickup needs both the pickup
            // flag and order-ahead support. Any mode not listed passes.
            case Delivery:
            case Dispatch:
                return store.isSupportsDispatch();
            case DriveThru:
                return store.isSupportDriveThru();
            case Elvetro:
                return store.isSupportsElvetro();
            case Pickup:
                return store.isPickup() && store.isSupportsOrderAhead();
            default:
                return true;
        }
    }

    public static String getOrderTypeLabel(Store store, DeliveryMode mode) {
        if (mode == null) {
            return "";
        }
        // A store's own label for the mode, keyed by mode.value, takes precedence over the mode's
        // default label.
        if (store != null && store.getLabels() != null && store.getLabels().containsKey(mode.value)) {
            return store.getLabels().get(mode.value);
        }
        return mode.label;
    }

    public static Store getFavoriteStore() {
        // The favorite store id is kept as a string in the SDK preference "PrefFavStore"; an empty
        // string means no favorite.
        String id = com.seltatix.NomNomCoreSDK.Utils.PreferenceHelper.getString("PrefFavStore", "");
        if (id.isEmpty()) {
            return null;
        }
        try {
            // A non-numeric id or any exception from the store lookup returns null instead of
            // failing.
            return com.seltatix.NomNomCoreSDK.Managers.StoreManager.getInstance().getStore(Integer.parseInt(id), null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null store stores the empty string, which getFavoriteStore reads as no favorite.
     */
    public static void saveFavoriteStore(Store store) {
        // The sign-up screens read the chosen store from the SDK preference "PrefFavStore".
        com.seltatix.NomNomCoreSDK.Utils.PreferenceHelper.setString("PrefFavStore", store == null ? "" : String.valueOf(store.getStoreId()));
    }

    public static void rememberSignupStore(Store store) {
        // Kept apart from the favorite store, in this class's own preferences; a null store stores
        // 0.
        prefs().edit().putInt(KEY_SIGNUP_STORE, store == null ? 0 : store.getStoreId()).apply();
    }

    public static ProductModifierCategory findCategory(long categoryId, List<ProductModifierCategory> categories) {
        if (categories != null) {
            for (ProductModifierCategory category : categories) {
                // Returns the first category whose id matches, or null when none matches or the
                // list is null.
                if (category.modifierCategoryId == categoryId) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Only the product's special instructions are appended; otherwise the builder is returned
     * empty.
     */
    public static SpannableStringBuilder buildOptionsText(BasketProduct product) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (product != null && !TextUtils.isEmpty(product.specialInstructions)) {
            builder.append(product.specialInstructions);
        }
        return builder;
    }

    public static SpannableStringBuilder buildModifiersText(BasketProduct product) {
        return buildOptionsText(product);
    }

    public static boolean isPendingOrder(RecentOrder order) {
        if (order == null || order.getStatus() == null) {
            return false;
        }
        // The status is lowercased with Locale.US so matching does not depend on the device
        // locale. Text containing "complete", "cancel" or "closed" (so "Completed" too) means
        // finished; any other status counts as pending, and a null status does not.
        String status = order.getStatus().toLowerCase(Locale.US);
        return !(status.contains("complete") || status.contains("cancel") || status.contains("closed"));
    }

    // ---- dates ----

    public static Date parseDate(Date date) {
        return date;
    }

    public static Date toDisplayDate(Date date) {
        return date;
    }

    /**
     * Milliseconds since the epoch of the last update, with 0 meaning never. It is volatile so a
     * write on one thread is seen by readers on other threads.
     */
    private static volatile long statusUpdatedAt;

    /** Notes that the member's account, order or deal data was just brought up to date. */
    public static void markStatusUpdated() {
        statusUpdatedAt = System.currentTimeMillis();
    }

    /** When the data shown was last brought up to date, as the headers show it; null before the first update. */
    public static String getStatusTimeText() {
        // The value is read once into a local, so the zero check and the formatting use the same
        // value.
        long at = statusUpdatedAt;
        return at == 0 ? null : formatTimeHeader(at);
    }

    public static void onDealsLoaded() {
        markStatusUpdated();
    }

    /** A new account was created: its data counts as fresh from now. */
    public static void onSignUpCompleted() {
        markStatusUpdated();
    }

    public static String formatTimeHeader(long millis) {
        // Shows an abbreviated month, the day and a 12-hour time with AM/PM, in the device locale.
        return new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(new Date(millis));
    }

    // ---- navigation ----

    public static void openUrl(Activity activity, String url) {
        // A null activity or an empty url returns without starting anything.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getTermsAndConditionsUrl() {
        return AppConfig.termsAndConditionsUrl;
    }

    public static String getTermsAndConditions() {
        return getTermsAndConditionsUrl();
    }

    public static void openSignIn(Activity activity) {
        activity.startActivity(new Intent(activity, LogInActivity.class));
    }

    public static void openSignUp(Activity activity) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }

    public static void showSignUpLogIn(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        // CLEAR_TOP closes any activities above an existing welcome screen in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void navigateHome(Activity activity) {
        navigateHome(activity, false, false);
    }

    public static void navigateHome(Activity activity, boolean clearTask, boolean openOrder) {
        openHome(activity, clearTask, openOrder);
    }

    public static void openHome(Activity activity, boolean clearTask, boolean openOrder) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        // With clearTask, the dashboard starts in a fresh task and the whole back stack is
        // dropped. Otherwise CLEAR_TOP with SINGLE_TOP reuses an existing dashboard, which then
        // receives the intent through onNewIntent.
        intent.addFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Passed as the boolean extra "openOrder".
        intent.putExtra("openOrder", openOrder);
        activity.startActivity(intent);
        // The calling activity finishes, so Back does not return to it.
        activity.finish();
    }

    public static void returnToHome(Activity activity, boolean clearTask) {
        openHome(activity, clearTask, false);
    }

    public static void updateSession(Activity activity, boolean clearTask, boolean openOrder) {
        // The pending-login key is removed before the dashboard opens.
        prefs().edit().remove(KEY_PENDING_LOGIN).apply();
        openHome(activity, clearTask, openOrder);
    }

    public static void clearPendingLogin(Activity activity) {
        prefs().edit().remove(KEY_PENDING_LOGIN).apply();
    }

    public static void openOnlineOrdering(Activity activity) {
        // Same as startOrder: the dashboard with openOrder set, and the task not cleared.
        navigateHome(activity, false, true);
    }

    public static void startOrder(Activity activity) {
        navigateHome(activity, false, true);
    }

    /** Ends a store and order-type choice: the menu of the basket's store opens in its place. */
    public static void finishSelection(Activity activity) {
        // Opens the menu with a null second argument, then finishes the choosing screen.
        com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragmentWrapperActivity.start(activity, null);
        activity.finish();
    }

    /** Sends the member to choose another store for the order type, remembering the type. */
    public static void navigateToStoreSearch(Activity activity, Store store, boolean isSelectingStore, DeliveryMode orderType) {
        if (orderType != null) {
            // The order type is saved as its value in the default shared preferences, under the
            // key taken from the deliveryMode string resource.
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putString(activity.getString(R.string.deliveryMode), orderType.value).apply();
        }
        Intent intent = new Intent(activity, com.seltatix.apps.nomnomstock.views.store.StoreHomeFragmentWrapper.class);
        // The isSelectingStore flag travels to the store screen as an intent extra.
        intent.putExtra("isSelectingStore", isSelectingStore);
        activity.startActivity(intent);
        activity.finish();
    }

    /** After the curbside car screens of a new order: the menu, as after the order type. */
    public static void continueOrderFlow(Activity activity) {
        finishSelection(activity);
    }

    /**
     * After an order is placed: back to the dashboard (closing the menu and the basket above it),
     * whose openPendingOrders extra opens the order session (the pending order screen, where the
     * member follows the order) on its Order tab. A guest's details are kept for the order.
     */
    public static void openSessionFor(Activity activity, User user) {
        if (user != null) {
            // Only a non-null user overwrites the stored guest e-mail.
            setGuestUser(activity, user);
        }
        // CLEAR_TOP closes the activities stacked above an existing dashboard, including the menu
        // and the basket, and SINGLE_TOP delivers the intent to that dashboard.
        activity.startActivity(new Intent(activity, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("openPendingOrders", true));
        activity.finish();
    }

    public static void setGuestUser(Activity activity, User user) {
        // A null user stores a null string, which removes the saved e-mail.
        prefs().edit().putString(KEY_GUEST_EMAIL, user == null ? null : user.emailAddress).apply();
    }

    public static void openCheckout(Activity activity, User user) {
        // The guest e-mail is saved before the checkout screen launches.
        setGuestUser(activity, user);
        com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutTypeActivity.launch(activity);
    }

    public static void handleActivityResult(Activity activity) {
        // The result is set before finish() so the calling activity sees RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void onActivityResult(Activity activity) {
        handleActivityResult(activity);
    }

    public static void dismissSweepsPrompt(Activity activity) {
        // apply() writes the flag asynchronously; the activity, if there is one, then finishes.
        prefs().edit().putBoolean(KEY_SWEEPS_PROMPT, true).apply();
        if (activity != null) {
            activity.finish();
        }
    }

    public static BaseStoreFragment createStoreFragment(DeliveryMode mode, BaseStoreFragment.StoreFlow flow) {
        return StoreHomeFragment.newInstance(flow, mode);
    }

    public static BaseStoreFragment newStoreHomeFragment(BaseStoreFragment.StoreFlow flow) {
        // Always uses Pickup as the delivery mode.
        return StoreHomeFragment.newInstance(flow, DeliveryMode.Pickup);
    }

    public static BaseStoreFragment createStoreHomeFragment() {
        return new StoreHomeFragment();
    }

    /** The store home in read-only mode (browsing the menu without ordering). */
    public static BaseStoreFragment newReadOnlyStoreFragment() {
        StoreHomeFragment fragment = new StoreHomeFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The store home gets this value as the boolean argument "isReadOnly".
        args.putBoolean("isReadOnly", true);
        fragment.setArguments(args);
        return fragment;
    }

    /** Draws the member's code as a QR image. */
    public static void setQrCode(ImageView imageView, String code) {
        BarCodeGenerator.generate(code, imageView);
    }

    /** Reads the data the first screens need into the SDK's cache (runs in the background). */
    public static void preloadData() throws Exception {
        // Metadata is fetched before DataManager.refresh runs. An exception from the fetch
        // propagates to the caller and skips the refresh.
        com.seltatix.NomNomCoreSDK.Services.MetadataService.getInstance()
                .fetchMetadata(com.seltatix.NomNomCoreSDK.Enums.DataSource.OriginalData);
        com.seltatix.apps.nomnomstock.managers.DataManager.refresh();
    }

    /** Builds a separate copy of a store, so edits to the copy leave the original alone. */
    public static class StoreCopyBuilder {
        private final Store store;

        public StoreCopyBuilder(Store store) {
            this.store = store;
        }

        /**
         * Makes a deep copy by turning the store into JSON and reading it back. Only the fields
         * Gson serializes (it skips static and transient fields) are copied. A null store gives
         * null.
         */
        public Store build() {
            if (store == null) {
                return null;
            }
            com.google.gson.Gson gson = new com.google.gson.Gson();
            return gson.fromJson(gson.toJson(store), Store.class);
        }
    }

    private static android.content.SharedPreferences prefs() {
        // MODE_PRIVATE limits the file to this app. The call needs BaseApplication.getAppContext()
        // to be non-null, as it is used without a check.
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The badge of a deal's type, from its metadata; null when it names none. */
    public static AppConfig.DealTypeInfo getDealType(String metaData) {
        // getDealType and getDealTypeInfo both delegate to DealTypes.fromMetaData with the same
        // metadata.
        return DealTypes.fromMetaData(metaData);
    }

    public static DealTypes.DealTypeInfo getDealTypeInfo(String metaData) {
        return DealTypes.fromMetaData(metaData);
    }
}

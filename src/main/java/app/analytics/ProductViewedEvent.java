/*
 * Describes one product view and exposes it in two shapes: getContext builds a 15-entry JSON
 * object and getExtras builds a 7-entry Bundle, while getName and getDeviceId return fixed labels.
 * Both builders read the same final fields but fill gaps differently: a missing string becomes
 * None in the JSON and an empty string in the Bundle.
 */
package app.analytics;

import android.os.Bundle;

import app.ui.deals.BundleFactory;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonObject;

import app.analytics.events.ProductListItem;
import app.serialization.JsonPrimitives;
import app.analytics3.AnalyticsEvent;
import app.analytics3.BundledEvent;
import app.analytics3.ContextEvent;
import util.CollectionUtils;

public final class ProductViewedEvent implements AnalyticsEvent, BundledEvent, ContextEvent {
    public final String currency;
    public final boolean digitalExclusive;
    public final String loginStatus;
    public final ProductListItem product;
    public final String productViewOrigin;
    public final Integer rewardPoints;
    public final String storeAddress;
    public final String storeLocation;
    public final String storeNumber;
    public final String timeMode;
    public final float value;

    /**
     * Arguments are positional: the sixth is the store location and the seventh is the store
     * number, so swapping them swaps the reported values. product must be non-null, because both
     * builders dereference it.
     */
    public ProductViewedEvent(float f, ProductListItem product, String currency, String loginStatus, String storeAddress, String str, String str2, Integer num, String timeMode, boolean z, String str3) {
        this.value = f;
        this.product = product;
        this.currency = currency;
        this.loginStatus = loginStatus;
        this.storeAddress = storeAddress;
        this.storeLocation = str;
        this.storeNumber = str2;
        this.rewardPoints = num;
        this.timeMode = timeMode;
        this.digitalExclusive = z;
        this.productViewOrigin = str3;
    }

    @Override
    public final String getName() {
        return "view_item";
    }

    @Override
    public final JsonObject getContext() {
        Pair[] pairArr = new Pair[15];
        String str = this.timeMode;
        if (str == null) {
            str = "None";
        }
        // A null time mode, store number, store location, category, currency or view origin each
        // maps to None in this object.
        pairArr[0] = new Pair<>("time_mode", JsonPrimitives.fromString(str));
        String str2 = this.storeNumber;
        if (str2 == null) {
            str2 = "None";
        }
        pairArr[1] = new Pair<>("store_number", JsonPrimitives.fromString(str2));
        pairArr[2] = new Pair<>("store_location", JsonPrimitives.fromString(this.storeLocation != null ? this.storeLocation : "None"));
        // Product id and item name pass through without a None fallback, unlike the category just
        // below.
        pairArr[3] = new Pair<>("product_id", JsonPrimitives.fromString(this.product.chainProductId));
        String categoryName = this.product.categoryName;
        pairArr[4] = new Pair<>("category", JsonPrimitives.fromString(categoryName != null ? categoryName : "None"));
        pairArr[5] = new Pair<>("name", JsonPrimitives.fromString(this.product.itemName));
        // Price and quantity come from the product, whereas value is the event-level float given
        // to the constructor.
        pairArr[6] = new Pair<>("price", JsonPrimitives.fromNumber(this.product.price));
        String str3 = this.currency;
        pairArr[7] = new Pair<>("currency", JsonPrimitives.fromString(str3 != null ? str3 : "None"));
        pairArr[8] = new Pair<>("quantity", JsonPrimitives.fromNumber(this.product.quantity));
        pairArr[9] = new Pair<>("value", JsonPrimitives.fromNumber(this.value));
        pairArr[10] = new Pair<>("is_digital_exclusive", JsonPrimitives.fromBoolean(this.digitalExclusive));
        pairArr[11] = new Pair<>("login_status", JsonPrimitives.fromString(this.loginStatus));
        Integer num = this.rewardPoints;
        pairArr[12] = new Pair<>("reward_points", JsonPrimitives.fromNumber(num != null ? num.intValue() : 0));
        pairArr[13] = new Pair<>("platform", JsonPrimitives.fromString("Android"));
        String str4 = this.productViewOrigin;
        pairArr[14] = new Pair<>("product_view_origin", JsonPrimitives.fromString(str4 != null ? str4 : "None"));
        // All fifteen keys are distinct, so no entry is overwritten in the map.
        return new JsonObject(MapsKt.mapOf(pairArr));
    }

    @Override
    public final Bundle getExtras() {
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair<>("value", Float.valueOf(this.value));
        // items is a list holding exactly one Bundle, produced by the product's toBundle.
        pairArr[1] = new Pair<>("items", CollectionUtils.arrayListOf(new Bundle[]{this.product.toBundle()}));
        String str = this.currency;
        if (str == null) {
            // For example, a null currency gives None in getContext but an empty string here.
            str = "";
        }
        pairArr[2] = new Pair<>("currency", str);
        pairArr[3] = new Pair<>("login_status", this.loginStatus);
        String str2 = this.storeNumber;
        if (str2 == null) {
            str2 = "";
        }
        pairArr[4] = new Pair<>("store_number", str2);
        String str3 = this.storeAddress;
        // In the Bundle, the store_location key takes storeAddress, whereas getContext uses
        // storeLocation for the same key.
        pairArr[5] = new Pair<>("store_location", str3 != null ? str3 : "");
        Integer num = this.rewardPoints;
        // Null reward points give Integer 0 here and JSON 0 in getContext.
        pairArr[6] = new Pair<>("reward_points", Integer.valueOf(num != null ? num.intValue() : 0));
        return BundleFactory.bundleOf(pairArr);
    }

    @Override
    public final String getDeviceId() {
        return "Product Viewed";
    }
}

/*
 * Shows one store. After inflation it caches its child views. bindStoreDetails fills in the
 * street, the city/state/zip line and the distance, shows a loading message for hours, and calls
 * refreshHours. refreshHours either computes the hours line at once or, when the store is open but
 * has no schedule, builds a store copy through AsyncTasks and computes hours in the completion
 * callback, cancelling any earlier pending load. updateOrderTypeHours picks the label, text and
 * colour from the schedule for the delivery mode, Texas handling and availability.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Enums.AmenityType;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.DateFormatter;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;

import rx.Subscription;

public class StoreView extends RelativeLayout {

    ImageView orderingTag;
    ImageView paymentTag;
    public TextView storeName;
    public TextView storeAddress;
    public TextView distance;
    public TextView milesLabel;
    public TextView orderType;
    public TextView orderHours;
    public LinearLayout orderTypeLayout;
    public LinearLayout amenitiesLayout;

    public View infoView;
    public View arrow;

    public RelativeLayout storeDetail;
    public boolean isSelected;
    /**
     * This flag is read only in onFinishInflate. bindStoreDetails hides both tags anyway, so
     * changing it after inflation does not change what is shown.
     */
    boolean showStoreDetails = true;
    protected Store store;
    DeliveryMode serviceType;
    /**
     * This is the pending schedule load from refreshHours, kept so a later refresh can cancel it
     * before its callback overwrites store.
     */
    Subscription subscription;

    public StoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        storeName = (TextView) findViewById(R.id.storeName);
        storeAddress = (TextView) findViewById(R.id.storeAddress);
        distance = (TextView) findViewById(R.id.distance);
        orderingTag = (ImageView) findViewById(R.id.orderingTag);
        paymentTag = (ImageView) findViewById(R.id.paymentTag);
        milesLabel = (TextView) findViewById(R.id.milesLabel);
        orderType = (TextView) findViewById(R.id.orderType);
        orderHours = (TextView) findViewById(R.id.orderHours);
        orderTypeLayout = (LinearLayout) findViewById(R.id.orderTypeLayout);
        storeDetail = (RelativeLayout) findViewById(R.id.storeDetail);

        arrow = findViewById(R.id.arrow);
        infoView = findViewById(R.id.infoView);

        amenitiesLayout = (LinearLayout) findViewById(R.id.amenitiesView);
        // The amenities container may be absent from the layout, so hideAmenities and
        // showAmenities also check for null.
        if (amenitiesLayout != null) {
            amenitiesLayout.setVisibility(GONE);
        }

        if (!showStoreDetails) {
            paymentTag.setVisibility(GONE);
            orderingTag.setVisibility(GONE);
        }
    }

    public void bindStore(Store store, Location location) {
        // Binds with no config and treats the store as a pickup store.
        bindStoreDetails(store, location, null, DeliveryMode.Pickup);
    }

    /**
     * Sets store and serviceType, which refreshHours and updateOrderTypeHours read later, so this
     * must run before them and after onFinishInflate has found the views.
     */
    public void bindStoreDetails(Store store, Location location, AppConfig.Settings config, DeliveryMode serviceType) {
        this.store = store;
        this.serviceType = serviceType;
        storeName.setTextColor(getResources().getColor(R.color.app_blue));
        storeName.setText(store.getAddress().getStreet());
        String addressAsText = String.format(getContext().getString(R.string.format_address), store.getAddress().getCity(), store.getAddress().getState(), store.getAddress().getZip());
        storeAddress.setText(addressAsText);

        hideBadges();

        // A distance of 0 or less hides the miles label and blanks the number. Anything above 0
        // goes through DateFormatter.formatDecimal with 2 as its precision argument.
        double miles = store.milesToLocation(location);
        if (miles > 0) {
            milesLabel.setVisibility(VISIBLE);
            distance.setText(DateFormatter.formatDecimal(miles, 2));
        } else {
            milesLabel.setVisibility(GONE);
            distance.setText("");
        }

        // The loading text stays until refreshHours writes real hours, which can happen after an
        // asynchronous load.
        orderHours.setVisibility(VISIBLE);
        orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorGrey10));
        orderHours.setText(R.string.loadingStoreHours);
        refreshHours();
    }

    protected void updateOrderTypeHours(DeliveryMode serviceType) {
        // Grey is reset first so that red from an earlier call does not carry over; only some
        // branches below switch to red.
        orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorGrey10));
        // Only the label falls back to pickup for an unknown mode
        String orderTypeString = AppUtils.getOrderTypeLabel(store, serviceType == DeliveryMode.Unknown ? DeliveryMode.Pickup : serviceType);

        // An empty label hides the whole order-type row and leaves the hours untouched.
        if (!orderTypeString.isEmpty()) {
            orderTypeLayout.setVisibility(VISIBLE);

            // This lookup uses the real mode, so Unknown stays Unknown here, unlike the label. The
            // Unknown schedule is the fallback used when the mode has none.
            StoreSchedule scheduleforServiceType = ScheduleUtils.getSchedule(store, serviceType);
            StoreSchedule unknownSchedule = ScheduleUtils.getSchedule(store, DeliveryMode.Unknown);
            // When the mode has a schedule, the label reads "Label:". An unavailable and
            // unsupported store shows red status text or grey timings. Otherwise the timings show
            // in grey, or a red "no hours" or Texas notice.
            if (ScheduleUtils.hasScheduleFor(store, serviceType)) {
                orderType.setText(orderTypeString + ":");
                scheduleforServiceType = ScheduleUtils.getSchedule(store, serviceType);
                // Both conditions must be false: a store that is unavailable but supported takes
                // the else branch and shows its timings normally.
                if (!(store.isAvailable()) && !(AppUtils.isStoreSupported(store))) {
                    orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.red));
                    if (AppUtils.isTexasStore(store)) {
                        String stringToDisplay = String.format(getContext().getString(R.string.format_texas_map_description), getContext().getString(R.string.mobile_deal_not_supported_texas), getContext().getString(R.string.location_temp_unavailable));
                        orderHours.setText(stringToDisplay);
                    } else {
                        // Even in this unavailable branch, a real schedule wins: today's timings
                        // are shown and the colour goes back to grey.
                        if (scheduleforServiceType != null && scheduleforServiceType.hasSchedule()) {
                            orderHours.setText(scheduleforServiceType.getImmediateStoreOpenTimingsAlternative(getContext().getString(R.string.openTodayInitials)));
                            orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorGrey10));
                        } else {
                            orderHours.setText(getContext().getString(R.string.location_temp_unavailable));
                        }
                    }
                } else {
                    if (scheduleforServiceType != null && scheduleforServiceType.hasSchedule() ) {
                        orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorGrey10));
                        if (AppUtils.isTexasStore(store)) {
                            String stringToDisplay = String.format(getContext().getString(R.string.format_texas_map_description), getContext().getString(R.string.mobile_deal_not_supported_texas), scheduleforServiceType.getImmediateStoreOpenTimingsAlternative(getContext().getString(R.string.openTodayInitials)));
                            orderHours.setText(stringToDisplay);
                        } else {
                            orderHours.setText(scheduleforServiceType.getImmediateStoreOpenTimingsAlternative(getContext().getString(R.string.openTodayInitials)));
                        }
                    } else {
                        orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.red));
                        if (AppUtils.isTexasStore(store)) {
                            String stringToDisplay = String.format(getContext().getString(R.string.mobile_deal_not_supported_texas));
                            orderHours.setText(stringToDisplay);
                        } else {
                            orderHours.setText(getContext().getString(R.string.storeNoHours));
                        }
                    }
                }
            } else if (unknownSchedule != null && unknownSchedule.hasSchedule()) {
                orderHours.setText(unknownSchedule.getImmediateStoreOpenTimingsAlternative(getContext().getString(R.string.openTodayInitials)));
                orderHours.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorGrey10));
            } else {
                // With no schedule at all the row is hidden, but the not-supported text is still
                // written into orderType and the hours are blanked.
                orderTypeLayout.setVisibility(GONE);
                orderType.setText(String.format(getContext().getString(R.string.storeOrderTypeNotSupported), orderTypeString));
                orderHours.setText("");
            }
        } else {
            orderTypeLayout.setVisibility(GONE);
        }
    }

    private void hideBadges() {
        orderingTag.setVisibility(GONE);
        paymentTag.setVisibility(GONE);
    }

    public boolean getShowStoreDetails() {
        return showStoreDetails;
    }

    public void setShowStoreDetails(boolean showStoreDetails) {
        this.showStoreDetails = showStoreDetails;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void hideAmenities() {
        if (amenitiesLayout == null) return;
        amenitiesLayout.setVisibility(GONE);
    }

    /**
     * Requires store to be set. Old icons are removed first so repeated calls do not stack
     * duplicates, and amenity types whose icon id is 0 or less are skipped.
     */
    public void showAmenities() {
        if (amenitiesLayout == null) return;
        amenitiesLayout.removeAllViews();

        for (AmenityType amenityType : AppUtils.toAmenityList(store.getSupportedAmenities())) {
            int resourceId = AppUtils.getAmenityIcon(amenityType);
            if (resourceId > 0) {
                // Inflating with attachToRoot false applies the parent's layout params; addView
                // then attaches the icon explicitly.
                ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.amenity_icon, amenitiesLayout, false);
                imageView.setImageResource(resourceId);
                amenitiesLayout.addView(imageView);
            }
        }

        amenitiesLayout.setVisibility(VISIBLE);
    }

    protected void refreshHours() {
        // Cancelling first keeps an older load from replacing store after a newer bind.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Load the schedule first when the store is open but its schedule is missing
        if (!store.isStoreScheduleAvailable() && store.isAvailable()) {
            // The one-element array carries the built copy from the runnable to the callback,
            // because anonymous classes can only capture effectively final locals.
            final Store[] loaded = new Store[1];
            subscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    loaded[0] = new AppUtils.StoreCopyBuilder(store).build();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception exception) {
                    // On failure the hours show storeNoHours, store keeps its original value, and
                    // the text colour stays as bindStoreDetails set it.
                    if (exception != null) {
                        orderHours.setText(StoreView.this.getContext().getString(R.string.storeNoHours));
                    } else {
                        // The loaded copy replaces store before the hours are computed, so
                        // updateOrderTypeHours reads the copy's schedules.
                        store = loaded[0];
                        updateOrderTypeHours(serviceType);
                    }
                }
            });
        } else {
            updateOrderTypeHours(serviceType);
        }
    }
}

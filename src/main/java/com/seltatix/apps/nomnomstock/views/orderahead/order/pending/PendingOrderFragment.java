/*
 * Renders one pending order as a pager page with the store address, order type, today's store
 * hours and a map image. Tapping the page opens the order's details, and the prepare button asks
 * for confirmation before opening ConfirmOrderTypeActivity. bindOrder sets the text views at once
 * and builds a route URL from PendingOrderActivity.currentLocation and the store's coordinates. It
 * then reads the store schedule in the background and builds a map URL, using the route path when
 * one is fetched and the store location alone otherwise. The results are applied on the main
 * thread only while the fragment is still attached.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.FetchPolicy;
import com.seltatix.NomNomCoreSDK.Helpers.KeyDecryptor;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Services.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.StringUtils;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.ImageLoader;
import com.seltatix.apps.nomnomstock.utils.StaticMapConfig;
import com.seltatix.apps.nomnomstock.utils.UrlHelper;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderDetailActivity;

import org.parceler.Parcels;

public class PendingOrderFragment extends Fragment {

    /**
     * Stores the order under "recentOrder", which getOrder reads back.
     */
    public static Fragment newInstance(RecentOrder recentOrder) {
        Fragment f = new PendingOrderFragment();
        Bundle data = new Bundle();
        data.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        f.setArguments(data);
        return f;
    }

    /**
     * The four string fields are reset to empty at the start of each bindOrder, and an empty value
     * means that piece is unavailable.
     */
    private View rootView;
    private String userLocation;
    private String routeUrl;
    private String storeCoordinates;
    private String imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pending_order_item_view, container, false);
        ButterKnife.bind(this, rootView);
        bindOrder();
        return rootView;
    }

    public void bindOrder() {
        final RecentOrder recentOrder = getOrder();
        if (recentOrder == null) {
            // With no order in the arguments, the hosting activity is closed.
            getActivity().finish();
            return;
        }
        userLocation = "";
        routeUrl = "";
        storeCoordinates = "";
        imageUrl = "";
        ImageView mapView = rootView.findViewById(R.id.mapView);
        final TextView storeTimings = rootView.findViewById(R.id.storeTimings);

        final Store store = recentOrder.store;
        double latitude = store.getLatitude();
        double longitude = store.getLongitude();
        ((TextView) rootView.findViewById(R.id.storeAddress)).setText(store.getAddress().getDescription());
        ((TextView) rootView.findViewById(R.id.orderType)).setText(String.format(getString(R.string.pendingOrderTypeStr),
                StringUtils.toDisplayName(recentOrder.deliveryMode)));

        // Without a location, userLocation stays empty, routeUrl stays empty, and the store-only
        // map is used.
        if (PendingOrderActivity.currentLocation != null) {
            userLocation = String.format(getString(R.string.locationCoordinatesString),
                    PendingOrderActivity.currentLocation.getLatitude(),
                    PendingOrderActivity.currentLocation.getLongitude());
        }

        storeCoordinates = String.format(getString(R.string.locationCoordinatesString), latitude, longitude);

        // map keys are decrypted with the application class name
        final KeyDecryptor keyProvider = new KeyDecryptor(NomNomApplication.getInstance().getClass().getName());
        final StaticMapConfig mapConfig = createMapConfig();
        // storeCoordinates is always set just above, so in practice this depends on userLocation
        // alone.
        if (!userLocation.isEmpty() && !storeCoordinates.isEmpty()) {
            routeUrl = String.format(getString(R.string.urlGetRouteCall),
                    userLocation, storeCoordinates,
                    keyProvider.decrypt(mapConfig.getRouteApiKey()));
        }

        // The format strings are read here on the main thread, because getString on a fragment
        // that is no longer attached throws and the background work may finish after it detaches.
        final String imageWithPathFormat = getString(R.string.urlGetImageWithPath);
        final String imageStoreOnlyFormat = getString(R.string.urlGetImageWithStoreOnly);
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {

            // A field of the runnable, so the main-thread callback can read the schedule.
            private StoreSchedule schedule;

            @Override
            public void run() throws Exception {
                // If this throws, run stops before the image URL is built and the callback is
                // posted.
                schedule = StoreService.getInstance().getStoreSchedule(store, FetchPolicy.CachedData);

                String path = "";
                if (!routeUrl.isEmpty())
                    path = UrlHelper.fetchRoutePath(routeUrl);
                // if no path, let's use store location as a populating image
                if (path != null && !path.isEmpty()) {
                    // Worked case: with a location and a fetched path, this uses the path format
                    // with four arguments. With no location, or a null or empty path, the else
                    // branch uses the store-only format with two.
                    imageUrl = String.format(imageWithPathFormat, path,
                            storeCoordinates, userLocation,
                            keyProvider.decrypt(mapConfig.getStaticMapApiKey()));
                } else {
                    imageUrl = String.format(imageStoreOnlyFormat, storeCoordinates,
                            keyProvider.decrypt(mapConfig.getStaticMapApiKey()));
                }

                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception error) {
                        // Returns when the fragment has detached, since getString and the views
                        // need an attached activity.
                        if (getActivity() == null) return;

                        if (schedule != null) {
                            storeTimings.setText(schedule.getImmediateStoreOpenTimingsAlternative(
                                    getString(R.string.openTodayInitials)));
                        }

                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            ImageLoader.load(mapView, imageUrl);
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.activeOrderContainer)
    public void viewOrder() {
        OrderDetailActivity.start(getActivity(), getOrder());
    }

    @OnClick(R.id.prepareOrderBtn)
    public void prepareOrder() {
        showStartOrderDialog();
    }

    /**
     * The keys from this config are passed through KeyDecryptor before they go into any URL.
     */
    public static StaticMapConfig createMapConfig() {
        return new StaticMapConfig(AppConfig.ROUTE_API_KEY, AppConfig.STATIC_MAP_API_KEY);
    }

    private void showStartOrderDialog() {
        // The positive button starts the order and then dismisses the dialog, and the negative
        // button only dismisses it.
        AlertUtils.showAlert(getActivity(), getString(R.string.startOrderAlertText), null,
                getString(R.string.startOrderPositiveBtn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startOrder();
                        dialogInterface.dismiss();
                    }
                }, getString(R.string.startOrderNegativeBtn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, false);
    }

    private void startOrder() {
        ConfirmOrderTypeActivity.start(getActivity(), getOrder());
    }

    private RecentOrder getOrder() {
        // Unwraps the arguments again on each call, so every caller gets its own unwrapped order.
        Parcelable p = getArguments().getParcelable("recentOrder");
        return Parcels.unwrap(p);
    }
}

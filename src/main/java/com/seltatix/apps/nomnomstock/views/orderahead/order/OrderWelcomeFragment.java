/*
 * Shows the order welcome screen inside a parent dashboard fragment, with a location button and a
 * store button. The store button hands control to the parent through OnStartOrderListener.
 * onRefresh fetches the device location in the background into the static lastLocation.
 * updateToolbar then looks up the nearest store to that point and, if the fragment is still active
 * and the store supports order ahead, starts an order there. Both background tasks are kept as
 * subscriptions; each is cancelled before it is replaced, and both are cancelled again in
 * onDestroyView.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.enums.DataMode;
import com.seltatix.NomNomCoreSDK.location.LocationProvider;
import com.seltatix.NomNomCoreSDK.managers.OrderStarter;
import com.seltatix.NomNomCoreSDK.managers.StoreService;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.LocationUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

import rx.Subscription;

public class OrderWelcomeFragment extends BaseDashboardFragment {

    /**
     * Static, so a fetched location is shared by all instances and outlives the fragment; it is
     * null until a fetch succeeds.
     */
    public static Location lastLocation;
    Subscription locationSubscription;
    Subscription storeSubscription;
    @BindView(R.id.locationButton) Button locationButton;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.storeButton) Button storeButton;
    @BindView(R.id.progressBar) ProgressBar spinner;
    /**
     * Mode passed to the nearest-store lookup.
     */
    DataMode dataMode = DataMode.CachedData;
    /**
     * The parent fragment, cast in attachListener during the first onCreateView; startStoreClicked
     * relies on it.
     */
    OnStartOrderListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused, so inflation, binding, listener attachment and the permission check
        // run only the first time a view is created for this fragment instance.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_order_welcome, container, false);
            ButterKnife.bind(this, rootView);
            spinner.setIndeterminate(true);
            locationButton.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
            updateNavigationIcon();
            attachListener((BaseFragment) getParentFragment());
            LocationPermissionHelper.startWithPermissionCheck(this);
        }
        return rootView;
    }

    private void updateNavigationIcon() {
        TextView title = (TextView) rootView.findViewById(butterknife.R.id.title);
        title.setText(R.string.order);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // The drawer icon becomes a white back arrow whose click goes to the activity's back
        // handling. The null check covers clicks that arrive after the fragment is detached.
        ImageView navDrawer = (ImageView) rootView.findViewById(R.id.navDrawerIcon);
        navDrawer.setImageResource(R.drawable.back_btn);
        navDrawer.setContentDescription(getString(R.string.adaBackBtn));
        AppUtils.tintImage(navDrawer, R.color.white);
        navDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean shouldShowDrawer() { return false; }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu before the superclass adds its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.storeButton)
    void startStoreClicked() {
        listener.onStartOrder();
    }

    @OnClick(R.id.locationButton)
    void startLocationClicked() {
        LocationUtils.requestLocation(getActivity());
    }

    @Override
    public String getTitle() {
        return getString(R.string.order);
    }

    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    /**
     * Hides the location button behind the progress bar and cancels any location fetch still
     * running (via updateBottomNavigation), so only the latest fetch reports back. On error the
     * button comes back so the user can retry. On success the nearest-store lookup runs and later
     * hides the progress bar.
     */
    void onRefresh() {
        locationButton.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.VISIBLE);

        updateBottomNavigation();
        locationSubscription = AsyncTasks.execute(
                new AsyncTasks.ThrowingRunnable() {
                    @Override
                    public void run() throws Exception {
                        lastLocation = LocationProvider.getLocation(NomNomApplication.getInstance());
                    }
                },
                new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        if (e != null) {
                            locationButton.setVisibility(View.VISIBLE);
                            spinner.setVisibility(View.INVISIBLE);

                        } else {
                            updateToolbar();
                        }
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void showForAccessibility() {
        locationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void updateDashboardNav() {
    }

    /**
     * Cancels a pending store lookup through isParentDashboardVisible, then finds the nearest
     * store in the background. The result is posted to the main thread from inside the task and
     * acted on only while isFragmentActive is true, so a detached fragment starts no order. If the
     * lookup throws, nothing is posted, and the outer callback still hides the progress bar.
     */
    private void updateToolbar() {
        isParentDashboardVisible();
        storeSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                                              @Override
                                              public void run() throws Exception {
                                                  final Store nearestStore = usesStatusBarPadding();
                                                  AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                                                      @Override
                                                      public void run(Exception e) {
                                                          if (isFragmentActive()) {
                                                              if (nearestStore != null && nearestStore.isSupportsOrderAhead()) {
                                                                  startOrderAhead(nearestStore);
                                                              }
                                                          }
                                                      }
                                                  });
                                              }
                                          },
                new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        // no dialog to show if we get an error
                        spinner.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Starts an order for the store behind a loading dialog and tracks the start only when
     * OrderStarter reports success.
     */
    private void startOrderAhead(final Store store) {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        OrderStarter.startOrder(getActivity(), store, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
                LoadingDialog.dismiss();
                if (success) {
                    AnalyticsTracker.Companion.getInstance().trackOrderStart(store);
                }
            }
        }, false);
    }

    /**
     * Cancels the location task only while it is still live; calling it with none started does
     * nothing.
     */
    private void updateBottomNavigation() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    /**
     * Cancels the store lookup task only while it is still live.
     */
    private void isParentDashboardVisible() {
        if (storeSubscription != null && !storeSubscription.isUnsubscribed()) {
            storeSubscription.unsubscribe();
        }
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    /**
     * Cancels both background tasks; onDestroyView calls it before the view is torn down.
     */
    private void applyStatusBarLayout() {
        updateBottomNavigation();
        isParentDashboardVisible();
    }

    /**
     * Uses lastLocation, or latitude and longitude 0.0 when no fix was stored, to build the query
     * point for StoreService. Exceptions propagate to the calling task's completion callback.
     */
    private Store usesStatusBarPadding() throws Exception {
        double latitude = 0.0;
        double longitude = 0.0;
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
        Location currentLocation = new Location("Location");
        currentLocation.setLongitude(longitude);
        currentLocation.setLatitude(latitude);
        return StoreService.getInstance().getNearestStore(currentLocation, dataMode);
    }

    @Override
    public void onDestroyView() {
        applyStatusBarLayout();
        super.onDestroyView();
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }

    public interface OnStartOrderListener {
        void onStartOrder();
    }

    /**
     * Rethrows ClassCastException with the parent's description when the parent does not implement
     * OnStartOrderListener.
     */
    public void attachListener(BaseFragment context) {
        try {
            listener = (OnStartOrderListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnStartOrderListener");
        }
    }
}

/*
 * Displays one store, passed as a wrapped "store" argument, on a Google map inside a parent
 * fragment's child container. show() builds the arguments and swaps this fragment into the
 * parent's container. onCreateView inflates and binds only while rootView is null, sets the call
 * button's visibility and schedules the map fragment. When the map is ready it centres the camera,
 * adds a marker and creates a StoreMarkerController, and a StoresUpdated broadcast then refreshes
 * that marker through the controller. The call and direction buttons both go through onClick,
 * which switches on the view id.
 */
package com.seltatix.apps.nomnomstock.views.store.storedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Broadcasts.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Events.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.MapUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreMarkerController;

import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Map fragment for Store Details Flow.
 * Shows the selected store on a map, with buttons to call the store or get directions to it.
 */

public class StoreMapFragment extends BaseStoreFragment implements OnMapReadyCallback {
    /**
     * Stays null until onMapReady has run, which is why the broadcast receiver checks it.
     */
    private StoreMarkerController mapController;
    private GoogleMap googleMap;

    /**
     * Created in addStoreMarker and handed to the controller.
     */
    private Marker storeMarker;

    @BindView(R.id.callButton)
    ImageButton callButton;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Does exactly what show does.
     */
    public static void open(BaseFragment fragment, Store store, StoreFlow flow) {
        show(fragment, store, flow);
    }

    /**
     * Does nothing when fragment or store is null; flow is dereferenced for its value, so it must
     * be non-null. The transaction goes on the parent's child back stack, which onBackPressed
     * pops.
     */
    public static void show(BaseFragment fragment, Store store, StoreFlow flow) {
        if (fragment != null && store != null) {
            StoreMapFragment fr = new StoreMapFragment();
            Bundle args = new Bundle();
            args.putParcelable("store", Parcels.wrap(store));
            args.putInt("StoreFlow", flow.value);
            fr.setArguments(args);
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.container, fr).addToBackStack("StoreMapFragment").commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused while it is non-null, so inflation, binding and map setup happen only
        // for the first view created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_map, container, false);
            ButterKnife.bind(this, rootView);
            applyStatusBarPadding();
            isParentDashboardVisible();
        }
        // Outside the null check, so the receiver is registered on every onCreateView.
        applyStatusBarLayout();
        return rootView;
    }

    /**
     * Shows the call button only for a non-null, non-empty phone; for an empty string "" it is
     * GONE.
     */
    private void isParentDashboardVisible() {
        Store store = getStore();
        if (store != null && store.getPhone() != null && !store.getPhone().isEmpty()) {
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for store updates so the store marker can be refreshed.
     */
    private void applyStatusBarLayout() {
        BroadcastUtils.register(NomNomApplication.getContext(), storesUpdatedReceiver, BroadcastEvent.StoresUpdated);
    }

    private void applyStatusBarPadding() {
        // Waits 500 ms before adding the map, then returns early if the fragment is no longer
        // active by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentActive())
                    return;
                FragmentManager fm = getChildFragmentManager();
                // Looking up by tag reuses a map fragment that already exists, so repeated runs do
                // not add a second one.
                SupportMapFragment smf = (SupportMapFragment) fm.findFragmentByTag("storeMapFragmentContainer");
                if (smf == null) {
                    smf = new SupportMapFragment();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(R.id.storeMapFragmentContainer, smf, "storeMapFragmentContainer");

                    FragmentActivity activity = getActivity();
                    // Commits only while the activity exists and is not finishing;
                    // executePendingTransactions then runs the add at once instead of later.
                    if (activity != null && !activity.isFinishing()) {
                        transaction.commit();
                        fm.executePendingTransactions();
                    }
                }
                if (smf != null)
                    smf.getMapAsync(StoreMapFragment.this);
            }
        }, 500);
    }

    /**
     * Needs both a ready map and a store. Order matters: the marker must exist before the
     * controller is built from it.
     */
    private void applySystemUiFlags() {
        Store store = getStore();
        if (googleMap != null && store != null) {
            moveCameraToStore(store);
            addStoreMarker(store);
            createMapController(store);
        }
    }

    private void moveCameraToStore(Store store) {
        // moveCamera jumps straight to the store's coordinates at zoom 15.5, with no animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(store.getLatitude(), store.getLongitude())).zoom(15.5f).build());
        googleMap.moveCamera(cameraUpdate);
    }

    private void addStoreMarker(Store store) {
        // The marker icon is a view rendered into a bitmap.
        View markerLayout = StoreMarkerController.createMarkerView(store, updateDashboardNav());
        BitmapDescriptor markerDescriptor = AppUtils.bitmapDescriptorFromView(markerLayout);
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(markerDescriptor);
        storeMarker = googleMap.addMarker(markerOptions);
        // Title and snippet are the text of the marker's info window.
        storeMarker.setTitle(store.getName());
        storeMarker.setSnippet(AppUtils.getStoreSnippet(store));
    }

    private void createMapController(Store store) {
        mapController = new StoreMarkerController(store, storeMarker, googleMap);
    }

    @Override
    public String getStoreName() {
        // An empty string is returned when there is no store argument.
        String storeName = "";
        Store store = getStore();
        if (store != null)
            storeName = store.getName();
        return storeName;
    }

    /**
     * Callback triggered when the map is ready to be used.
     *
     * @param googleMap A non null instance of a GoogleMap associated with the MapFragment
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        applySystemUiFlags();
    }

    @Override
    public void refreshDashboard() {

    }

    private Store getStore() {
        // Relies on the arguments set in show and unwraps the bundle again on each call.
        Store store = (Store) Parcels.unwrap(getArguments().getParcelable("store"));
        return store;
    }

    @Override
    public boolean onBackPressed() {
        // Pops the parent's child back stack, where show placed this fragment; returning true
        // reports the press as handled.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }
    /**
     * Ignores broadcasts while the fragment is inactive or before the map and controller exist.
     */
    BroadcastReceiver storesUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFragmentActive())
                return;
            if (mapController != null)
                mapController.updateMarker(storeMarker);
        }
    };

    @Override
    public View getDashboardRoot() {
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in applyStatusBarLayout, made each time the view is
        // created.
        BroadcastUtils.unregister(NomNomApplication.getContext(), storesUpdatedReceiver);
    }

    @OnClick({R.id.callButton, R.id.directionButton})
    public void onClick(View view) {
        // Both buttons share this handler: callButton dials the store, and directionButton opens
        // directions.
        switch (view.getId()) {
            case R.id.callButton:
                onRefresh();
                break;
            case R.id.directionButton:
                isLightStatusBar();
                break;
        }
    }

    /**
     * Opens directions to the store's coordinates, labelled with its name.
     */
    private void isLightStatusBar() {
        Store store = getStore();
        if (store != null) {
            MapUtils.openDirections(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
        }
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the number filled in, without placing the
     * call. An empty or null phone, or any exception starting the activity, shows the same
     * unable-to-call alert.
     */
    void onRefresh() {
        Store store = getStore();
        if (store != null) {
            String phone = store.getPhone();
            if (phone != null && !phone.isEmpty()) {
                try {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
                } catch (Exception ex) {
                    Timber.e(ex);
                    AlertUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
                }
            } else {
                AlertUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
            }
        }
    }
}

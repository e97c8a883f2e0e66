/*
 * Lets the user pick a saved delivery address or search for a new one, then routes the choice
 * onward. onCreate starts loading saved addresses in the background, builds the list, and sets up
 * place autocomplete. A picked place is reverse-geocoded into a partial address and handed to
 * SearchDeliveryAddressActivity for completion. A saved address goes to OrderChangeTypeActivity
 * when the extras mark an order change, otherwise to DeliverSelectStoreActivity. The addresses
 * list is shared by the adapter and by the load and delete callbacks, and onDestroy cancels both
 * background subscriptions.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderChangeTypeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import rx.Subscription;
import timber.log.Timber;

public class OrderDeliveryActivity extends BaseActivity implements ActionMode.Callback, View.OnClickListener, DeliveryAddressAdapter.AddressClickListener
{
    public DeliveryAddressAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; the load and delete callbacks change it
     * and then call notifyDataSetChanged.
     */
    List<DeliveryAddress> addresses = new ArrayList<>();
    /**
     * Non-null while the contextual action bar is open, so a second long press does not start
     * another one.
     */
    private ActionMode actionMode;
    /**
     * Address that onClick sends onward when the action button is pressed; while it is null that
     * press does nothing.
     */
    public DeliveryAddress selectedAddress;
    Subscription deleteSubscription;
    Subscription addressesSubscription;
    /**
     * Only compared by id in onClick; while it is null, every click takes the search path.
     */
    Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery);
        // The load callback uses adapter, which setupRecycler creates just after this call.
        loadAddresses();
        setActivityTitle(getString(R.string.delivery_address));
        setupRecycler();
        initPlaces();
    }

    private void initPlaces()
    {
        // Places is initialized only once per process, with the key taken from string resources.
        if (!Places.isInitialized())
        {
            Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(R.string.google_maps_key));
        }

        // Initialize the AutocompleteSupportFragment.
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION));

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener()
        {
            @Override
            public void onPlaceSelected(Place place)
            {
                // Reverse-geocodes the place's coordinates, asking for at most one result, so the
                // address can be split into street, zip and city fields.
                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                DeliveryAddress address = new DeliveryAddress();
                try
                {
                    List<Address> addresses = geocoder.getFromLocation(place.getLocation().latitude, place.getLocation().longitude, 1);
                    if (addresses != null && addresses.size() > 0)
                    {
                        Address adr = addresses.get(0);
                        // Builds the street line from house number and street name, adding a space
                        // only when both exist: 12 and Main St give "12 Main St", while a missing
                        // number gives just "Main St".
                        String addressLine = "";
                        if (adr.getSubThoroughfare() != null)
                            addressLine = adr.getSubThoroughfare();
                        if (adr.getThoroughfare() != null)
                        {
                            final String thorofare = adr.getThoroughfare();
                            addressLine += addressLine.isEmpty() ? thorofare : " " + thorofare;
                        }

                        // Each field is set only when the geocoder supplied it, so missing parts
                        // are left for the user to fill in on the next screen.
                        if (!addressLine.isEmpty())
                            address.setStreetAddress(addressLine);

                        if (adr.getPostalCode() != null)
                            address.setZipCode(adr.getPostalCode());

                        if (adr.getLocality() != null)
                            address.setCity(adr.getLocality());

                        // Hands the partial address to the manual form with isFixing false and
                        // closes this screen; when geocoding returns no result, nothing happens
                        // and the screen stays open.
                        SearchDeliveryAddressActivity.start(OrderDeliveryActivity.this, address, false);
                        finish();
                    }
                }
                catch (IOException exception)
                {
                    // Geocoder throws IOException when the lookup fails, and the user is told the
                    // location could not be found.
                    Timber.e(exception);
                    AlertUtils.showAlert(OrderDeliveryActivity.this, getString(R.string.unable_to_find_location));
                }
            }


            @Override
            public void onError(Status status)
            {
                // Autocomplete errors get the same alert as geocoding failures.
                Timber.e("An error occurred: " + status);
                AlertUtils.showAlert(OrderDeliveryActivity.this, getString(R.string.unable_to_find_location));
            }
        });

        autocompleteFragment.setHint(getString(R.string.deliveryFindAddress));
    }

    private void loadAddresses()
    {
        // Collects into a local list in the background, so the shared addresses list is changed
        // only in the completion callback.
        final List<DeliveryAddress> savedAddresses = new ArrayList<>();
        addressesSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable()
        {
            @Override
            public void run() throws Exception
            {
                savedAddresses.addAll(SessionManager.getInstance().getSavedAddresses());
            }
        }, new AsyncTasks.CompletionCallback()
        {
            @Override
            public void run(Exception error)
            {
                // On failure the list stays empty and the error is only logged.
                if (error != null)
                {
                    Timber.e(error);
                    return;
                }

                addresses.addAll(savedAddresses);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecycler()
    {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliveryAddressAdapter(this, this, addresses);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view)
    {
        // The action button sends the selected address onward; any other clicked view opens the
        // manual address form with this screen's extras passed along.
        if (actionButton != null && view.getId() == actionButton.getId())
        {
            if (selectedAddress != null)
            {
                if (isChangingOrder())
                {
                    Bundle extras = new Bundle();
                    extras.putParcelable("deliveryAddress", Parcels.wrap(selectedAddress));
                    ActivityNavigator.launch(this, OrderChangeTypeActivity.class, extras);
                }
                else
                {
                    DeliverSelectStoreActivity.start(this, selectedAddress, false);
                }

                finish();
            }
        }
        else
        {
            ActivityNavigator.launch(this, SearchDeliveryAddressActivity.class, ActivityNavigator.getExtras(this));
            finish();
        }
    }

    /**
     * A missing key yields false, which sends addresses to store selection.
     */
    private boolean isChangingOrder()
    {
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getBoolean("isChangingOrder");
    }

    @Override
    public void onAddressTap(View view, int position)
    {
        // A tap on an address deletes it at once, with no confirmation.
        deleteAddress(position);
    }

    @Override
    public void onAddressLongPress(View view, int position)
    {
        if (actionMode == null)
        {
            actionMode = startActionMode(this);
        }
    }

    @Override
    public void onAddressSelected(View view, int position)
    {
        // Ignores a position past the end of the list, for example position 2 when only two
        // addresses remain.
        if (position >= addresses.size())
        {
            return;
        }

        DeliveryAddress deliveryAddress = addresses.get(position);
        if (isChangingOrder())
        {
            Bundle extras = new Bundle();
            extras.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
            ActivityNavigator.launch(this, OrderChangeTypeActivity.class, extras);
        }
        else
        {
            DeliverSelectStoreActivity.start(this, deliveryAddress, false);
        }

        finish();
    }

    /**
     * Deletes the address through SessionManager and removes the row locally only when that call
     * succeeds; the adapter is refreshed either way.
     */
    public void deleteAddress(final int position)
    {
        if (position >= addresses.size())
        {
            return;
        }

        LoadingDialog.show(this, getString(R.string.pleaseWait));

        // Only one delete runs at a time, because starting a new one unsubscribes the previous.
        cancelDeleteSubscription();

        deleteSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable()
        {
            @Override
            public void run() throws Exception
            {
                // The address is looked up by position when the task runs, not when it is queued.
                SessionManager.getInstance().deleteAddress(addresses.get(position));
            }
        }, new AsyncTasks.CompletionCallback()
        {
            @Override
            public void run(Exception error)
            {
                LoadingDialog.dismiss();
                if (error != null)
                {
                    Timber.e(error);
                }
                else
                {
                    // Removes by index, so the position must still refer to the address that was
                    // deleted.
                    addresses.remove(position);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        AppUtils.applyMenuColor(menu, R.color.colorAction);
        mode.setTitle(getString(R.string.deliveryAddressActionMode));
        // The adapter stays in selection mode for as long as the action mode lives;
        // onDestroyActionMode switches it off.
        adapter.setSelectionMode(true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.delete:
                // The delete item only closes the action mode; other items return false so the
                // framework can handle them.
                mode.finish();
                return true;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        if (actionMode != null)
        {
            // Clearing the field lets the next long press start a new action mode.
            actionMode = null;
        }

        adapter.setSelectionMode(false);
    }

    private void cancelLoadSubscription()
    {
        if (addressesSubscription != null && !addressesSubscription.isUnsubscribed())
        {
            addressesSubscription.unsubscribe();
        }
    }

    private void cancelDeleteSubscription()
    {
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed())
        {
            deleteSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Unsubscribes both background tasks so their callbacks do not touch the list or the
        // dialog after the screen is gone.
        super.onDestroy();
        cancelDeleteSubscription();
        cancelLoadSubscription();
    }
}

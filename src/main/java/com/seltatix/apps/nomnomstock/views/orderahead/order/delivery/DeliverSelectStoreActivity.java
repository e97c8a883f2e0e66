/*
 * Finds the stores that can deliver to an address and lets the user pick one, schedule ahead, or
 * switch to pickup. The static start method packs the address and an order-changing flag into the
 * launch extras, and getDeliveryAddress and isUpdatingOrder read them back. onCreate binds the
 * views and calls loadStores, which geocodes the address and fetches dispatch-capable stores on a
 * background thread. It then hands the list to showStores on the main thread. showStores offers
 * pickup when the list is empty, warns when every store is closed, and otherwise goes straight to
 * displayStores, which fills the count message and the list.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.LocationBounds;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.helpers.AddressLookup;
import com.seltatix.NomNomCoreSDK.helpers.FragmentRouter;
import com.seltatix.NomNomCoreSDK.managers.StoreManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.List;

import org.parceler.Parcels;

public class DeliverSelectStoreActivity extends BaseActivity
{
    /**
     * Delivery mode used both to filter the fetched stores and to choose which schedule decides
     * whether a store counts as open now.
     */
    public static final DeliveryMode dispatchType = DeliveryMode.Dispatch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.storesFoundMessage)
    NomNomTextView storesFoundMessage;

    /**
     * Continue the Delivery order flow.
     *
     * @param parent          Parent Activity.
     * @param deliveryAddress Address to deliver to.
     * @param isChangingOrder Are we adding a delivery to an existing order?
     */
    public static void start(Activity parent, DeliveryAddress deliveryAddress, boolean isChangingOrder)
    {
        // These keys are the ones getDeliveryAddress and isUpdatingOrder read back, so the names
        // must match on both sides; the address goes in wrapped by Parceler and comes out through
        // Parcels.unwrap.
        Bundle extras = new Bundle();
        extras.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        extras.putBoolean("updatingOrder", isChangingOrder);

        ActivityNavigator.launch(parent, DeliverSelectStoreActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deliver_select_store);

        setActivityTitle(getString(R.string.selectAStore));

        // Binding must follow setContentView so the annotated fields find their views, and precede
        // loadStores, whose results are written into those fields.
        ButterKnife.bind(this);

        loadStores();
    }

    private void loadStores()
    {
        // The dialog is shown before the background work starts and dismissed in the completion
        // callback, which receives a null error on success and the thrown exception on failure.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable()
        {
            @Override
            public void run() throws Exception
            {
                // Turns the full address text into bounds and queries stores around its location,
                // keeping only those that support dispatchType; any exception here skips
                // showStores and reaches the completion callback as the error.
                final LocationBounds locationBounds = AddressLookup.getBounds(getDeliveryAddress().getCompleteAddress());
                final List<Store> stores = AppUtils.filterByDispatch(
                        StoreManager.getInstance().getStores(locationBounds.getLocation(), DataSource.OriginalData).stores,
                        dispatchType);

                // View changes are posted back to the main thread because this runnable runs off
                // it.
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback()
                {
                    @Override
                    public void run(Exception error)
                    {
                        showStores(stores);
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback()
        {
            @Override
            public void run(Exception error)
            {
                LoadingDialog.dismiss();

                //only pop up the error if needed
                if (error != null)
                {
                    AppUtils.showError(DeliverSelectStoreActivity.this, error);
                }
            }
        });
    }

    private void showStores(final List<Store> stores)
    {

        // Hidden until displayStores shows the list, so the empty and all-closed branches leave no
        // count on screen.
        storesFoundMessage.setVisibility(View.GONE);

        if (stores.isEmpty())
        {
            // With no store near the address the user can only switch to pickup or cancel, and
            // both choices close this screen.
            AlertUtils.showAlert(this, getString(R.string.noStoreToDeliverAtAddress),
                    null, getString(R.string.switchPickUp), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            openPickUp();
                        }
                    }, getString(R.string.confirmationCancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            finish();
                        }
                    }, false);
        }
        else if (areAllStoresClosed(stores))
        {
            // Stores exist but none is open now: the user may still list them to schedule a future
            // order, cancel, or switch to pickup.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.closedForDelivery);
            builder.setMessage(R.string.notStoreForDelivery);

            builder.setPositiveButton(R.string.scheduleForFuture, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    displayStores(stores);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.confirmationCancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            });

            builder.setNeutralButton(R.string.switchPickUp, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    openPickUp();
                }
            });

            builder.show();
        }
        else
        {
            displayStores(stores);
        }
    }

    private void displayStores(List<Store> allStores)
    {
        storesFoundMessage.setVisibility(View.VISIBLE);
        // Picks the singular string for exactly one store; both strings receive the count, so
        // three stores formats deliveryStoreFound with 3.
        String message = allStores.size() == 1 ? String.format(getString(R.string.deliveryStoreFoundOne), allStores.size()) :
                String.format(getString(R.string.deliveryStoreFound), allStores.size());
        storesFoundMessage.setText(message);
        // A new adapter is built with the full list on each call, replacing any earlier one.
        ProductAdapter productAdapter = new ProductAdapter(this, allStores);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(productAdapter);
    }

    private void openPickUp()
    {
        // Opens the pickup fragment through the router, then finishes so this screen does not stay
        // on the back stack.
        FragmentRouter.openFragment(this, "openPickUpFragment");
        finish();
    }

    /**
     * Returns false as soon as one store has a schedule that is open now for dispatch; stores
     * without a schedule never count as open, so a list in which no store has a schedule is
     * treated as all closed. An empty list also gives true, but showStores handles emptiness
     * first.
     */
    private boolean areAllStoresClosed(List<Store> stores)
    {
        for (Store store : stores)
        {
            if (store.isStoreScheduleAvailable())
            {
                if (ScheduleUtils.getStoreSchedule(store, dispatchType).isOpenNow())
                {
                    return false;
                }
            }
        }

        return true;
    }

    public DeliveryAddress getDeliveryAddress()
    {
        // Reads the launch extras on every call instead of caching them.
        Bundle extras = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(extras.getParcelable("deliveryAddress"));
    }

    public boolean isUpdatingOrder()
    {
        // Returns false when the extra is missing, because Bundle.getBoolean defaults to false.
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getBoolean("updatingOrder");
    }
}

/*
 * Collects a delivery address through a form and either saves it to the current order or looks up
 * stores for it. start passes an optional address to prefill and an isFixing flag in the launch
 * extras. populateFields copies that address into the fields and shows Save when a basket exists,
 * otherwise Find. Both buttons run validateInput first and build a DeliveryAddress from the field
 * getters. Save sets the address on the order in the background and opens the basket, while Find
 * geocodes the address and, on success, opens DeliverSelectStoreActivity.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.helpers.AddressLookup;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import org.parceler.Parcels;

public class SearchDeliveryAddressActivity extends BaseActivity
{
    @BindView(R.id.building)
    MaterialEditText building;
    @BindView(R.id.address)
    MaterialEditText address;
    @BindView(R.id.city)
    MaterialEditText city;
    @BindView(R.id.zipCode)
    MaterialEditText zip;
    @BindView(R.id.phoneNumber)
    MaterialEditText phone;
    @BindView(R.id.deliveryInstruction)
    MaterialEditText instructions;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.findButton)
    Button findButton;

    public static void start(Activity parent, DeliveryAddress addressToEdit, boolean isFixing)
    {
        // Does nothing when the parent is null or already finishing, so a late callback cannot
        // launch from a closing screen.
        if(parent != null && !parent.isFinishing()) {
            Bundle extras = new Bundle();
            // The address extra is left out when null; getSavedAddress then returns null and the
            // form starts empty.
            if (addressToEdit != null) {
                extras.putParcelable("deliveryAddress", Parcels.wrap(addressToEdit));
            }
            extras.putBoolean("isFixing", isFixing);
            ActivityNavigator.launch(parent, SearchDeliveryAddressActivity.class, extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_delivery_address);
        ButterKnife.bind(this);
        populateFields();
    }

    private void populateFields()
    {
        DeliveryAddress savedAddress = getSavedAddress();

        if (savedAddress != null)
        {
            building.setText(savedAddress.getBuilding());
            address.setText(savedAddress.getStreetAddress());
            city.setText(savedAddress.getCity());
            zip.setText(savedAddress.getZipCode());
            instructions.setText(savedAddress.getSpecialInstructions());
            phone.setText(savedAddress.getPhoneNumber());
        }

        // Only one button is visible: with a basket the address goes onto the order, without one
        // it is used to find a store.
        if(OrderManager.getInstance().getBasket() == null)
        {
            saveButton.setVisibility(View.GONE);
            findButton.setVisibility(View.VISIBLE);
        }
        else
        {
            saveButton.setVisibility(View.VISIBLE);
            findButton.setVisibility(View.GONE);
        }
    }

    private DeliveryAddress getSavedAddress()
    {
        Bundle extras = ActivityNavigator.getExtras(this);

        // Checked before unwrapping because the extra is absent when start got no address.
        Parcelable parcelable = extras.getParcelable("deliveryAddress");
        if (parcelable != null)
        {
            return Parcels.unwrap(parcelable);
        }

        return null;
    }

    private boolean isFixing()
    {
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getBoolean("isFixing");
    }

    @OnClick(R.id.saveButton)
    public void saveAddress(View view)
    {
        if(!validateInput()){
            return;
        }

        final DeliveryAddress deliveryAddress = new DeliveryAddress(0, getBuilding(), getAddressLine(), getCity(), getZip(), getPhone(), getInstructions());

        final SearchDeliveryAddressActivity activity = this;

        // setDeliveryAddress runs off the main thread; on error its message is shown as is, and on
        // success the order's current basket opens and this screen closes.
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable()
        {
            @Override
            public void run() throws Exception
            {
                OrderManager.getInstance().setDeliveryAddress(deliveryAddress);
            }
        }, new AsyncTasks.CompletionCallback()
        {
            @Override
            public void run(Exception error)
            {
                LoadingDialog.dismiss();
                if(error != null)
                {
                    AlertUtils.showAlert(activity, error.getMessage());
                }
                else
                {
                    BasketActivity.open(activity, OrderManager.getInstance().getBasket());
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.findButton)
    public void findStore()
    {
        if(!validateInput()) {
            return;
        }

        final DeliveryAddress deliveryAddress = new DeliveryAddress(0, getBuilding(), getAddressLine(), getCity(), getZip(), getPhone(), getInstructions());
        lookupStore(deliveryAddress);
    }

    /**
     * Every check runs even after one fails, because each call sits on the left of && and sets its
     * own field error; a bad zip and a bad phone are therefore both marked at once.
     */
    private boolean validateInput()
    {
        boolean isValid = true;

        isValid = isBuildingValid() && isValid;
        isValid = isAddressValid() && isValid;
        isValid = isCityValid() && isValid;
        isValid = isZipValid() && isValid;
        isValid = isPhoneValid() && isValid;

        return isValid;
    }

    /**
     * Building and street have only an upper limit of 63 characters, may be empty, and set no
     * error message.
     */
    private boolean isBuildingValid()
    {
        return getBuilding().length() < 64;
    }

    private boolean isAddressValid()
    {
        return getAddressLine().length() < 64;
    }

    private boolean isCityValid()
    {
        // City must be 1 to 89 characters long.
        boolean length = getCity().length() > 0 && getCity().length() < 90;

        if (!length)
        {
            city.setError(getString(R.string.validateNeedCity));
        }

        return length;
    }

    private boolean isZipValid()
    {
        // Zip must be exactly 5 characters; the content is not checked, so 1234a passes.
        boolean length = getZip().length() == 5;

        if (!length)
        {
            zip.setError(getString(R.string.validateNeedZip));
        }

        return length;
    }

    private boolean isPhoneValid()
    {
        // The check runs after getPhone strips dashes and parentheses, so "(555) 123-4567" becomes
        // "555 1234567", 11 characters including the space, and passes.
        final String phone = getPhone();

        boolean length = (phone.length() == 10
                || phone.length() == 11);

        if(!length)
        {
            this.phone.setError(getString(R.string.validateNeedPhone));
        }

        return length;
    }

    public String getBuilding()
    {
        // Each getter returns an empty string instead of null, so the validators can call length()
        // directly.
        if (building.getText() != null)
        {
            return building.getText().toString();
        }

        return "";
    }

    public String getAddressLine()
    {
        if (address.getText() != null)
        {
            return address.getText().toString();
        }

        return "";
    }

    public String getZip()
    {
        if (zip.getText() != null)
        {
            return zip.getText().toString();
        }

        return "";
    }

    public String getPhone()
    {
        if (phone.getText() != null)
        {
            // Only dashes and parentheses are removed; spaces and other characters stay.
            return phone.getText().toString()
                    .replace("-", "")
                    .replace("(", "")
                    .replace(")", "");
        }


        return "";
    }

    public String getCity()
    {
        if (city.getText() != null)
        {
            return city.getText().toString();
        }

        return "";
    }

    public String getInstructions()
    {
        if (instructions.getText() != null)
        {
            return instructions.getText().toString();
        }

        return "";
    }

    private void lookupStore(final DeliveryAddress deliveryAddress)
    {

        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable()
        {
            @Override
            public void run() throws Exception
            {
                // The bounds are discarded, since this call only confirms that the address can be
                // geocoded; a failure throws into the completion callback, which shows the alert
                // instead of opening store selection.
                AddressLookup.getBounds(deliveryAddress.getCompleteAddress());

                // Navigation is posted to the main thread from inside the background task.
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback()
                {
                    @Override
                    public void run(Exception error)
                    {
                        LoadingDialog.dismiss();
                        DeliverSelectStoreActivity.start(SearchDeliveryAddressActivity.this, deliveryAddress, false);
                        finish();
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback()
        {
            @Override
            public void run(Exception error)
            {
                LoadingDialog.dismiss();
                if (error != null)
                {
                    AlertUtils.showAlert(SearchDeliveryAddressActivity.this,
                            getString(R.string.unable_to_find_location));
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Leaving a form opened to fix an address discards the current order first.
        if(isFixing())
        {
            OrderManager.getInstance().resetOrder();
        }

        // Logged-in users get the normal back behaviour; otherwise the screen simply finishes.
        if(SessionManager.getInstance().isLoggedIn()) {
            super.onBackPressed();
        }
        else {
            finish();
        }
    }

    @Override
    protected boolean shouldShowHomeAsUp()
    {
        return true;
    }
}

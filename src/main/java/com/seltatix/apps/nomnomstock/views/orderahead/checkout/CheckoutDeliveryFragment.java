/*
 * Lets the user choose a delivery address and time for the current basket and applies them to the
 * order. onCreateView binds the views once; initViews sets up the time selector and starts
 * loadAddresses, whose background task fetches the saved addresses and, for delivery-type baskets,
 * the basket's current address. Its callback then builds one radio row per address in
 * populateAddresses. selectedAddress is shared by the load task, the row radios and the save path,
 * and rows map to addresses by index. Save validates the new-address form when that radio is
 * checked, sets the time and address in the background and asks the host activity to exit; a long
 * press makes a row the default and reloads the list.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CheckoutDeliveryFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Takes no arguments; all state comes from OrderManager's basket when the view is created.
     */
    public static CheckoutDeliveryFragment newInstance() {
        CheckoutDeliveryFragment f = new CheckoutDeliveryFragment();
        return f;
    }

    @BindView(com.selnonex.dairyqueen.production.R.id.saveButton)
    Button saveButton;

    @BindView(R.id.timeSelectorView)
    CheckoutTimeSelectorView timeSelectorView;


    @BindView(R.id.radioNewAddress)
    RadioButton newAddressButton;

    @BindView(R.id.addressLayout)
    LinearLayout addrLayout;

    @BindView(R.id.newAddressLayout)
    LinearLayout newAddressLayout;

    @BindView(R.id.addr1)
    MaterialEditText address1;

    @BindView(R.id.addr2)
    MaterialEditText address2;

    @BindView(R.id.zipCode)
    MaterialEditText zip;
    @BindView(com.selnonex.dairyqueen.production.R.id.phoneNumber)
    MaterialEditText phone;

    @BindView(R.id.city)
    MaterialEditText city;

    @BindView(R.id.deliveryInstruction)
    MaterialEditText instuctions;

    /**
     * Track the address load and the set-default task, so cancelSubscriptions can stop them when
     * the view goes away.
     */
    Subscription loadSubscription;
    Subscription selectSubscription;
    /**
     * Null means no saved address is chosen. It is written by the load task, populateAddresses and
     * selectAddressRadio.
     */
    DeliveryAddress selectedAddress = null;
    /**
     * Kept in the same order as the rows in addrLayout; selectAddressRadio and onLongClick look
     * entries up by row position.
     */
    List<DeliveryAddress> addresses = new ArrayList<>();

    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // A rootView that is already set is returned as-is, so binding and initViews run only on
        // the first call while it is unset.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_checkout_delivery, container, false);
            ButterKnife.bind(this, rootView);

            setupListeners();

            initViews();
        }
        return rootView;
    }

    private void initViews() {
        Basket mBasket = OrderManager.getInstance().getBasket();
        // Without a basket nothing is wired: the buttons get no listeners and no addresses load.
        if (mBasket == null)
            return;

        newAddressButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setActivated(true);

        timeSelectorView.setup(mBasket);

        // after timing setup, load addresses
        loadAddresses();
    }


    private void populateAddresses() {
        // Cleared first, so rebuilding after a reload (e.g. from setDefaultAddress) does not
        // duplicate rows.
        addrLayout.removeAllViews();

        boolean selectedFound = false;
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (DeliveryAddress address : addresses) {
            View rowView = inflater.inflate(R.layout.row_delivery_address_radio, addrLayout, false);

            TextView addrView = (TextView) rowView.findViewById(R.id.addrDescription);
            addrView.setText(String.format(getString(R.string.checkoutDeliveryAddressFormat), address.getStreetAddress(), address.getCity(), address.getZipCode()));

            TextView deliveryInstructionView = (TextView) rowView.findViewById(R.id.deliveryInstruction);
            if (address.getSpecialInstructions().isEmpty()) {
                deliveryInstructionView.setVisibility(View.GONE);
            } else {
                deliveryInstructionView.setText(address.getSpecialInstructions());
            }

            RadioButton selectRadio = (RadioButton) rowView.findViewById(R.id.radioAddr);
            selectRadio.setOnClickListener(this);
            selectRadio.setOnLongClickListener(this);

            // select any default we may have received through basket
            if (selectedAddress == null && !selectedFound) {
                selectRadio.setChecked(true);
                selectedAddress = address;
                selectedFound = true;
            } else if (selectedAddress != null && selectedAddress.getId() == address.getId()) {
                selectRadio.setChecked(true);
                selectedAddress = address;
                selectedFound = true;
            }

            addrLayout.addView(rowView);
        }

        // still none selected, then turn on the special one
        if (!selectedFound) {
            newAddressButton.setChecked(true);
            // Reached when the list is empty or the basket's address is not among the saved ones.
            // This shows the new-address form, clears selectedAddress and unchecks every row.
            selectAddressRadio(newAddressButton);
        }
    }

    private void loadAddresses() {
        // check to see if they had any address already assigned to the cart
        final Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null)
            return;

        // The task replaces selectedAddress and loads the addresses, which the callback stores. The
        // callback rebuilds the rows even when the task failed, using whatever those fields then hold.
        final List<DeliveryAddress> loaded = new ArrayList<>();
        loadSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                DeliveryMode deliveryMode = DeliveryMode.fromString(basket.deliveryMode);
                // Only Dispatch and Delivery baskets have their current address fetched; in other
                // modes selectedAddress keeps whatever it held.
                if (deliveryMode == DeliveryMode.Dispatch || deliveryMode == DeliveryMode.Delivery) {
                    selectedAddress = OrderManager.getInstance().getDeliveryAddress();
                }

                loaded.addAll(SessionManager.getInstance().getDeliveryAddresses());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                if (exception == null)
                    addresses = loaded;
                populateAddresses();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.equals(saveButton)) {
            final Basket basket = OrderManager.getInstance().getBasket();
            if (basket == null)
                return;

            final DeliveryAddress chosenAddress;
            if (newAddressButton.isChecked()) {
                if (!validateForm())
                    return;

                // An id of 0 marks an address that is not one of the saved ones.
                chosenAddress = new DeliveryAddress(0L, getAddress2(), getAddress1(), getCity(), getZip(), getPhone(), getInstructions());
            } else {
                chosenAddress = selectedAddress;
            }

            // Time values are read from the view here, so the background task works with plain
            // values and never touches the view.
            final boolean asap = timeSelectorView.isAsap();
            final BasketTimeWanted timeWanted = timeSelectorView.getBasketTimeWanted();

            LoadingDialog.show(getActivity(), "Updating your order...");

            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    if (asap)
                        OrderManager.getInstance().setTimeWantedAsap();
                    else
                        OrderManager.getInstance().setTimeWanted(timeWanted);

                    OrderManager.getInstance().setDeliveryAddress(chosenAddress);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();

                    // The callback can arrive after the fragment is detached; nothing is shown
                    // then.
                    if (getActivity() == null)
                        return;

                    if (e != null) {
                        AppUtils.showError(getActivity(), e);
                    } else {
                        ((CheckoutTypeActivity) getActivity()).exitWithResult();
                    }
                }
            });
        }
        // else a radio tap
        else if (view instanceof RadioButton) {
            // Covers both the new-address radio and the row radios, which are all checked and
            // unchecked by hand in selectAddressRadio.
            selectAddressRadio(view);
        }
    }

    private void selectAddressRadio(View view) {
        if (view.equals(newAddressButton)) {
            newAddressLayout.setVisibility(View.VISIBLE);
        } else {
            newAddressButton.setChecked(false);
            newAddressLayout.setVisibility(View.GONE);
        }

        // Cleared before the loop, so it ends up non-null only when the tapped view is one of the
        // row radios.
        selectedAddress = null;

        int addrCount = addrLayout.getChildCount();
        for (int i = 0; i < addrCount; i++) {
            RadioButton radioButton = (RadioButton) addrLayout.getChildAt(i).findViewById(R.id.radioAddr);
            if (radioButton.equals(view)) {
                radioButton.setChecked(true);
                selectedAddress = addresses.get(i);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int addrCount = addrLayout.getChildCount();
        for (int i = 0; i < addrCount; i++) {
            RadioButton radioButton = (RadioButton) addrLayout.getChildAt(i).findViewById(R.id.radioAddr);
            if (radioButton.equals(view)) {
                // Row i maps to addresses.get(i), the same index rule used in selectAddressRadio.
                setDefaultAddress(addresses.get(i));
            }
        }

        // Returning true consumes the long press, so no click follows and the row's selection is
        // left alone.
        return true;

    }

    private void setDefaultAddress(final DeliveryAddress address) {
        selectSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().setDefaultDeliveryAddress(address);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                if (exception != null)
                    AppUtils.showError(getActivity(), exception);
                // Reloads whether or not the call failed, so the rows always reflect the server's
                // list afterwards.
                loadAddresses();
            }
        });
    }

    @Override
    public void refresh() {
    }

    private boolean validateForm() {

        // All five checks run before the results are combined, so every failing field that sets an
        // error shows it at once rather than only the first.
        boolean at1, at2, atc, atz, atp;

        at1 = isAddress1Valid();
        at2 = isAddress2Valid();
        atc = isCityValid();
        atz = isZipValid();
        atp = isPhoneValid();
        return (at1 && at2 && atc && atz && atp);
    }


    private boolean isAddress1Valid() {
        String te = getAddress1();
        return !(te.isEmpty() || te.length() >= 64);
    }

    private boolean isAddress2Valid() {
        String te = getAddress2();
        return !(te.length() >= 64);
    }

    private boolean isCityValid() {
        String te = getCity();
        // City accepts 1 to 89 characters.
        boolean b = (te.length() > 0 && te.length() < 90);
        if (!b) {
            city.setError(getString(R.string.validateNeedCity));
        }
        return b;
    }

    private boolean isZipValid() {
        String te = getZip();
        // Exact length only: "12345" passes, while "1234" or "12345-6789" fails.
        boolean b = (te.length() == 5);
        if (!b) {
            zip.setError(getString(R.string.validateNeedZip));
        }
        return b;
    }

    private boolean isPhoneValid() {
        String te = getPhone();
        // Counted after getPhone strips dashes and parentheses: "555-123-4567" becomes
        // "5551234567", 10 characters, and passes.
        boolean b = (te.length() == 10 || te.length() == 11);
        if (!b) {
            phone.setError(getString(R.string.validateNeedPhone));
        }
        return b;
    }

    /**
     * Each getter returns an empty string for null text, so the length checks above never meet
     * null.
     */
    public String getAddress1() {
        if (address1.getText() != null)
            return address1.getText().toString();
        else
            return "";
    }

    public String getAddress2() {
        if (address2.getText() != null)
            return address2.getText().toString();
        else
            return "";
    }

    public String getZip() {
        if (zip.getText() != null)
            return zip.getText().toString();
        else
            return "";
    }

    public String getPhone() {
        if (phone.getText() != null)
            return phone.getText().toString().replace("-", "").replace("(", "").replace(")", "");
        else
            return "";
    }

    public String getCity() {
        if (city.getText() != null)
            return city.getText().toString();
        else
            return "";
    }

    public String getInstructions() {
        if (instuctions.getText() != null)
            return instuctions.getText().toString();
        else
            return "";
    }


    @Override
    public String getTitle() {
        // No title for this page.
        return "";
    }

    private void cancelSubscriptions() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed())
            loadSubscription.unsubscribe();

        if (selectSubscription != null && !selectSubscription.isUnsubscribed())
            selectSubscription.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the load and set-default tasks here, so their callbacks do not rebuild rows in a
        // view that is gone.
        cancelSubscriptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the basket receiver against the application instance.
        BroadcastManager.unregister(NomNomApplication.getInstance(), basketReceiver);
    }

    private void setupListeners() {
    }
}

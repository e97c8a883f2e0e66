/*
 * Lets the user pick a day and a quarter-hour time for an order-ahead basket, writes that time (or
 * ASAP) to the basket through OrderManager, and returns RESULT_OK with the order type to its
 * caller. onCreate reads the store from the launch extras and loads the store schedule on a
 * background task. When that succeeds it fills the day spinner. Picking a day rebuilds the shared
 * timeSlots list behind the time spinner, and picking a time updates selectedTime. The start
 * button submits at once when updating an order, or first starts a new order through OrderStarter.
 * When a delivery address was passed, it is set on the basket before finishing, and if that fails
 * the user can edit the address or switch to pickup.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.enums.DataMode;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.OrderStarter;
import com.seltatix.NomNomCoreSDK.managers.StoreService;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity2;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.SearchDeliveryAddressActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import timber.log.Timber;

public class OrderTimingActivity extends BaseActivity2 implements View.OnClickListener, AdapterView.OnItemSelectedListener {

  /**
   * Unwrapped from the "store" extra in onCreate before loadSchedule reads it on the background
   * task, so that order must hold.
   */
  Store store;
  /**
   * Written by the schedule task and read by populateDays only after that task completes without
   * error.
   */
  StoreSchedule schedule;
  /**
   * Maps each day label to its ordering window, in the iteration order the schedule returns; that
   * order decides which entry counts as the first day.
   */
  Map<String, StartEndTime> dayTimes;
  @BindView(R.id.daySpinner) Spinner daySpinner;
  @BindView(R.id.timeSpinner) Spinner timeSpinner;
  @BindView(R.id.startOrderButton) Button startOrder;
  /**
   * timeSlots backs this adapter; selectDay clears and refills that same list and then notifies
   * the adapter, so the list object must stay the one passed in populateDays. A null entry stands
   * for ASAP.
   */
  ArrayAdapter<Date> timeAdapter;
  List<Date> timeSlots;
  /**
   * Both subscriptions are cancelled in onDestroy; orderSubscription is also cancelled before each
   * new submit.
   */
  Subscription scheduleSubscription;
  Subscription orderSubscription;
  /**
   * Null means ASAP: onClick then builds no BasketTimeWanted and submitOrder calls
   * setTimeWantedAsap.
   */
  Date selectedTime = null;
  /**
   * Real key of the first schedule entry, kept so the localized "today" label shown in its place
   * can be mapped back to a dayTimes key.
   */
  String firstDay = "";
  String selectedDay = "";

  /**
   * Does nothing when the caller is null or finishing. Otherwise it packs the store, the Dispatch
   * order type, the delivery address and the updating flag into extras and opens this screen for a
   * result with request code 7075. The address may be null, which getDeliveryAddress handles.
   */
  public static void start(Activity activity, Store store, DeliveryAddress address, boolean updatingOrder) {
    if (activity != null && !activity.isFinishing()) {
      Bundle args = new Bundle();
      args.putParcelable("store", Parcels.wrap(store));
      args.putString("orderType", DeliveryMode.Dispatch.value);
      args.putParcelable("deliveryAddress", Parcels.wrap(address));
      args.putBoolean("updatingOrder", updatingOrder);
      ActivityNavigator.startActivityForResult(activity, OrderTimingActivity.class, args, 7075);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_timing);
    // Binding must come before setupViews, which registers listeners on the bound spinners and
    // button.
    ButterKnife.bind(this);
    store = loadStore();
    setupViews();
    loadSchedule();
    AppUtils.applyStyle(this);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    setScreenTitle(getString(R.string.orderTimeTitle));
    daySpinner.setOnItemSelectedListener(this);
    timeSpinner.setOnItemSelectedListener(this);
    // The update label is chosen whenever any basket exists, independent of the updatingOrder
    // extra.
    if (OrderManager.getInstance().getBasket() != null) {
      startOrder.setText(getString(R.string.orderUpdate));
    }
    startOrder.setOnClickListener(this);
  }

  public void loadSchedule() {
    // The completion callback dismisses this dialog on both success and error.
    LoadingDialog.show(this, getString(R.string.pleaseWait));
    scheduleSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
          @Override
          public void run() throws Exception {
            int now = StoreService.getInstance().getCurrentDay(store, DataMode.OriginalData);
            schedule = StoreService.getInstance().getStoreSchedule(store, getOrderType(), now, DataMode.OriginalData);
          }
        },
        new AsyncTasks.CompletionCallback() {
          @Override
          public void run(Exception error) {
            LoadingDialog.dismiss();
            // On error only an alert is shown, so the day spinner stays empty and no slots can be
            // chosen.
            if (error != null) {
              AlertUtils.showAlert(null, getString(R.string.storeScheduleError));
              Timber.e(error);
            } else {
              populateDays();
            }
          }
        });
  }

  /**
   * Protected so that a subclass can supply the store another way; onCreate calls it before
   * loadSchedule.
   */
  protected Store loadStore() {
    return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("store"));
  }

  protected String getOrderType() {
    return ActivityNavigator.getExtras(this).getString("orderType");
  }

  protected boolean isUpdatingOrder() {
    return ActivityNavigator.getExtras(this).getBoolean("updatingOrder");
  }

  @Override
  protected boolean showsBackButton() {
    return true;
  }

  /**
   * Builds day labels in the map's iteration order. Only the first entry is handled specially: its
   * key goes to firstDay, and it is dropped when it has no hours or the current time is past 15
   * minutes before its end. Otherwise it is relabelled "today" when its start date is today or
   * earlier. Later entries keep their own keys.
   */
  public void populateDays() {
    List<String> days = new ArrayList<>();
    dayTimes = schedule.getOrderAheadSchedule(getString(R.string.storeScheduleDateFormat));
    int i = 0;
    Date now = new Date();
    for (String day : dayTimes.keySet()) {
      if (i == 0) {
        i += 1;
        firstDay = day;
        StartEndTime times = dayTimes.get(day);
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(times.getStartTime());
        Calendar nowCal = Calendar.getInstance();
        // continue skips days.add, so a dropped first day is absent from the list while firstDay
        // still holds its key. With an end of 21:00, the day is dropped for any time after 20:45.
        if (!times.hasHours() || now.after(new Date(times.getEndTime().getTime() - (15 * 60 * 1000)))) {
          continue;
        }

        // If more than 15 mins before the end of day today, show today
        if (nowCal.get(Calendar.YEAR) > startCal.get(Calendar.YEAR)
            || (nowCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)
            && nowCal.get(Calendar.DAY_OF_YEAR) >= startCal.get(Calendar.DAY_OF_YEAR))) {
          // The year and day of year are compared, so the label becomes "today" whenever the
          // start's date is not after the current one.
          day = getString(R.string.orderTimeSelectorToday);
        }
      }
      days.add(day);
    }
    // Setting a non-empty adapter leads the spinner to report a selection, which reaches
    // onItemSelected and fills the time list through selectDay.
    ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, R.layout.nomnom_spinner_item, days);
    dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
    daySpinner.setAdapter(dayAdapter);
    // The time list starts empty and is only populated by selectDay.
    timeSlots = new ArrayList<>();
    timeAdapter = new TimeSlotAdapter(this, R.layout.nomnom_spinner_item, timeSlots);
    dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
    timeSpinner.setAdapter(timeAdapter);
  }

  @Override
  public void onClick(View view) {
    // A null selection yields a null BasketTimeWanted, which submitOrder treats as ASAP.
    BasketTimeWanted selected = null;
    if (selectedTime != null) {
      selected = new BasketTimeWanted(new org.joda.time.DateTime(selectedTime), true);
    }
    // When updating, the existing basket is changed directly. Otherwise an order is started for
    // the store first, and the time is submitted and the start tracked only when that succeeds. On
    // failure, only the dialog is dismissed and the screen stays open.
    if (isUpdatingOrder()) {
      submitOrder(selected);
    } else {
      LoadingDialog.show(this, getString(R.string.pleaseWait));
      // Copied into a final local so the anonymous callback can capture it.
      final BasketTimeWanted wanted = selected;
      OrderStarter.startOrder(this, store, new OrderStarter.OrderStartCallback() {
        @Override
        public void onOrderStartCallback(boolean success) {
          LoadingDialog.dismiss();
          if (success) {
            submitOrder(wanted);
            AnalyticsTracker.Companion.getInstance().trackOrderStart(store);
          }
        }
      }, true);
    }
  }

  /**
   * Writes the wanted time, or ASAP when null, on a background task after cancelling any order
   * task still running. On success, a new (not updating) order with a delivery address continues
   * to startOrderWithAddress; every other success finishes with a result. Errors show the
   * exception message and leave the screen open.
   */
  protected void submitOrder(BasketTimeWanted timeWanted) {
    LoadingDialog.show(this, getString(R.string.pleaseWait));
    cancelOrderRequest();
    final BasketTimeWanted wanted = timeWanted;
    Activity activity = this;
    orderSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
          @Override
          public void run() throws Exception {
            if (wanted != null) {
              OrderManager.getInstance().setTimeWanted(wanted);
            } else {
              OrderManager.getInstance().setTimeWantedAsap();
            }
          }
        },
        new AsyncTasks.CompletionCallback() {
          @Override
          public void run(Exception error) {
            LoadingDialog.dismiss();
            if (error != null) {
              AlertUtils.showAlert(activity, error.getMessage());
              Timber.e(error);
            } else if (!isUpdatingOrder() && getDeliveryAddress() != null) {
              startOrderWithAddress();
            } else {
              finishWithResult();
            }
          }
        });
  }

  /**
   * Rebuilds timeSlots for one dayTimes key; an unknown key leaves the list and selection
   * untouched.
   */
  private void selectDay(String day) {
    selectedDay = day;
    StartEndTime times = dayTimes.get(day);
    if (times != null) {
      Date now = new Date();
      Date start = times.getStartTime();
      Date end = times.getEndTime();
      timeSlots.clear();
      Date time;
      // Before the day opens, the first slot is 15 minutes after the start: with a start of 11:00
      // and an end of 11:45, the slots are 11:15, 11:30 and 11:45.
      if (now.before(start)) {
        time = new Date(start.getTime() + (15 * 60 * 1000));
      } else {
        // Round down to the quarter hour, then add 30 mins
        long offset = now.getTime() / (15 * 60 * 1000);
        time = new Date((offset * 15 * 60 * 1000) + (30 * 60 * 1000));

        // If more than 15 minutes before shop close, add asap option
        if (time.before(new Date(end.getTime() - (15 * 60 * 1000)))) {
          timeSlots.add(null);
        }
      }
      // The end time itself is included when it falls on the 15-minute step.
      while (time.before(end) || time.equals(end)) {
        timeSlots.add(time);
        time = new Date(time.getTime() + (15 * 60 * 1000));
      }
      // Index 0 is ASAP (null) whenever that entry was added, so ASAP becomes the default choice.
      if (timeSlots.size() > 0) {
        selectedTime = timeSlots.get(0);
        timeSpinner.setSelection(0);
      }
      timeAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Both spinners share this listener and are told apart by identity. A time pick stores the Date,
   * which is null for ASAP. A day pick turns the "today" label back into firstDay, because that
   * key was replaced in the list, and then rebuilds the slots.
   */
  @Override
  public void onItemSelected(AdapterView<?> spinner, View view, int i, long l) {
    if (spinner == timeSpinner) {
      selectedTime = (Date) spinner.getItemAtPosition(i);
    } else {
      String day = (String) spinner.getItemAtPosition(i);
      if (day.equals(getString(R.string.orderTimeSelectorToday))) {
        day = firstDay;
      }
      selectDay(day);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  /**
   * Sets the passed address on the basket in the background; success finishes with a result.
   */
  protected void startOrderWithAddress() {
    LoadingDialog.show(this, getString(R.string.pleaseWait));
    Activity activity = this;
    orderSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
          @Override
          public void run() throws Exception {
            OrderManager.getInstance().setDeliveryAddress(getDeliveryAddress());
          }
        },
        new AsyncTasks.CompletionCallback() {
          @Override
          public void run(Exception error) {
            LoadingDialog.dismiss();
            if (error != null) {
              // On failure a dialog titled with the error message offers two paths. Edit reopens
              // address search with the same address and finishes this screen without setting a
              // result. Pickup runs switchToPickup.
              AlertDialog.Builder alert = new AlertDialog.Builder(activity);
              NomNomTextView view = (NomNomTextView) activity.getLayoutInflater().inflate(R.layout.alert_title, null);
              alert.setCustomTitle(view);
              view.setText(error.getMessage());
              alert.setPositiveButton(getString(R.string.deliveryAddressEdit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  dialogInterface.dismiss();
                  SearchDeliveryAddressActivity.start(activity, getDeliveryAddress(), true);
                  finish();
                }
              });
              alert.setNegativeButton(getString(R.string.deliveryAddressPickup), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  dialogInterface.dismiss();
                  switchToPickup();
                }
              });
              alert.show();
            } else {
              finishWithResult();
            }
          }
        });
  }

  /**
   * Reads the basket's current mode before switching to pickup, so analytics records the change
   * from that mode. Success finishes with a result; errors show the message.
   */
  protected void switchToPickup() {
    LoadingDialog.show(this, getString(R.string.pleaseWait));
    Activity activity = this;
    AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
          @Override
          public void run() throws Exception {
            Basket basket = OrderManager.getInstance().getBasket();
            DeliveryMode from = OrderManager.getInstance().getBasket().getDeliveryMode();
            OrderManager.getInstance().setDeliveryMode(DeliveryMode.Pickup);
            AnalyticsTracker.Companion.getInstance().trackDeliveryModeChange(from, DeliveryMode.Pickup, basket.store);
          }
        },
        new AsyncTasks.CompletionCallback() {
          @Override
          public void run(Exception error) {
            LoadingDialog.dismiss();
            if (error != null) {
              AlertUtils.showAlert(activity, error.getMessage());
            } else {
              finishWithResult();
            }
          }
        });
  }

  /**
   * Reports RESULT_OK with the order type from the launch extras and closes through the superclass
   * back handling.
   */
  protected void finishWithResult() {
    Intent result = new Intent();
    result.putExtra("orderType", getOrderType());
    setResult(Activity.RESULT_OK, result);
    super.onBackPressed();
  }

  /**
   * Re-running setupViews refreshes the button label when a basket was created while this screen
   * was in the background.
   */
  @Override
  protected void onResume() {
    super.onResume();
    setupViews();
  }

  @Override
  protected void onDestroy() {
    // Cancels schedule and order tasks that are still running.
    super.onDestroy();
    cancelScheduleRequest();
    cancelOrderRequest();
  }

  /**
   * Returns null when the launch extras carry no address, which sends a successful submit straight
   * to finishWithResult.
   */
  private DeliveryAddress getDeliveryAddress() {
    Parcelable entry = ActivityNavigator.getExtras(this).getParcelable("deliveryAddress");
    if (entry != null) {
      return Parcels.unwrap(entry);
    }
    return null;
  }

  private void cancelScheduleRequest() {
    // The checks make these cancellations no-ops when no task was started or it has already ended.
    if (scheduleSubscription != null && !scheduleSubscription.isUnsubscribed()) {
      scheduleSubscription.unsubscribe();
    }
  }

  private void cancelOrderRequest() {
    if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
      orderSubscription.unsubscribe();
    }
  }
}

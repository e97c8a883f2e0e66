/*
 * Lets the user choose between ordering ASAP and ordering for a chosen date and time. The radio
 * group drives the mode: bindBasket checks one of two radios based on the basket's timeWanted, and
 * onCheckedChanged records asapSelected and redraws. In ASAP mode dateTime is reset to the
 * basket's earliest ready time and the date and time buttons are disabled. Otherwise the buttons
 * open pickers whose results are written into dateTime. Callers read the choice back through
 * isAsapSelected and getBasketTimeWanted.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.apps.nomnomstock.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CheckoutTimeSelectorView extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    Button timeButton;
    Button dateButton;
    RadioGroup radioGroup;

    /**
     * Shared by the pickers, the button labels and getBasketTimeWanted. It starts null and is set
     * by bindBasket when a time is wanted, or by setEarliestReadyTime when ASAP is drawn.
     */
    private DateTime dateTime;
    private boolean asapSelected;

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeButton = (Button) findViewById(R.id.timeButton);
        dateButton = (Button) findViewById(R.id.dateButton);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        timeButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    public void setup(Basket basket) {
        bindBasket(basket);
    }

    public boolean isAsap() {
        return isAsapSelected();
    }

    public void bindBasket(Basket basket) {
        // The literal string "null", in any letter case, is treated as no time wanted, the same as
        // a real null.
        if (basket.timeWanted != null && !basket.timeWanted.equalsIgnoreCase("null")) {
            // Parsing uses the pattern in formatOrderInputTime and throws if timeWanted does not
            // match it. dateTime is set before the radio check so the redraw that the check
            // triggers prints the parsed time.
            dateTime = DateTimeFormat.forPattern(getContext().getString(R.string.formatOrderInputTime)).parseDateTime(basket.timeWanted);
            radioGroup.check(R.id.radio_when);
        } else {
            radioGroup.check(R.id.radio_asap);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the state unchanged.
        switch (checkedId) {
            case R.id.radio_asap:
                asapSelected = true;
                updateViews();
                break;
            case R.id.radio_when:
                asapSelected = false;
                updateViews();
                break;
        }
    }

    void setEarliestReadyTime() {
        Basket basket = OrderManager.getInstance().getBasket();
        // Without a basket, dateTime keeps its previous value.
        if (basket == null) {
            return;
        }
        dateTime = DateTimeFormat.forPattern(getContext().getString(R.string.formatOrderInputTime)).parseDateTime(basket.earliestReadyTime);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(timeButton)) {
            // Both dialogs start from dateTime, so it must already be set. The false argument asks
            // for a 12-hour clock with AM/PM.
            TimePickerDialog dialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    setTime(hourOfDay, minute);
                }
            }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), false);
            dialog.setTitle("Select Time");
            dialog.show();
        } else if (v.equals(dateButton)) {

            // DatePickerDialog months are zero-based, Joda months start at 1
            DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    setDate(year, month, dayOfMonth);
                }
            }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
            dialog.setTitle("Select Date");
            dialog.show();


        }
    }

    void updateViews() {
        if (asapSelected) {
            // In ASAP mode the shown time is refreshed to the earliest ready time on every redraw,
            // replacing any value picked earlier.
            setEarliestReadyTime();
            timeButton.setEnabled(false);
            dateButton.setEnabled(false);
            timeButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.inactiveText));
            dateButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.inactiveText));
        } else {
            timeButton.setEnabled(true);
            dateButton.setEnabled(true);
            timeButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
            dateButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        // Labels use the default locale; for example, 14:30 on 5 March prints "March 5" and "02:30
        // PM".
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MMMM d");
        dateButton.setText(dateFormatter.print(dateTime));

        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");
        timeButton.setText(timeFormatter.print(dateTime));

    }

    void setTime(int hour, int minute) {
        // Each setCopy returns a new DateTime, keeping the date, seconds and time zone.
        dateTime = dateTime.hourOfDay().setCopy(hour);
        dateTime = dateTime.minuteOfHour().setCopy(minute);
        updateViews();
    }

    /**
     * monthOfYear arrives zero-based, as the picker supplies it. The day is set last because
     * changing the month can clamp the day. For example, from Jan 31, picking Feb 15 first moves
     * to Feb 28 in a non-leap year at the month step, then to Feb 15, so the picked day always
     * wins.
     */
    void setDate(int year, int monthOfYear, int dayOfMonth) {
        dateTime = dateTime.year().setCopy(year);
        dateTime = dateTime.monthOfYear().setCopy(monthOfYear+1);
        dateTime = dateTime.dayOfMonth().setCopy(dayOfMonth);
        updateViews();
    }

    public BasketTimeWanted getBasketTimeWanted() {
        // Every call passes true, and the result carries dateTime even when ASAP is selected.
        return new BasketTimeWanted(dateTime, true);
    }


    /**
     * Set only by onCheckedChanged, so it is false until a radio is checked.
     */
    public boolean isAsapSelected() {
        return asapSelected;
    }
}

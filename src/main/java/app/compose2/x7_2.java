package app.compose2;

import androidx.compose.material3.SelectableDates;

/**
 * material3's SelectableDates under its shrunk name: a(long) is isSelectableDate (UTC millis of
 * a day); isSelectableYear keeps the library's default.
 */
public interface x7_2 extends SelectableDates {
    boolean a(long utcTimeMillis);

    @Override
    default boolean isSelectableDate(long utcTimeMillis) {
        return a(utcTimeMillis);
    }
}

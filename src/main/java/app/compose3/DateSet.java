/*
 * Membership test over a list of boxed Long values: a(j) returns true only when the list holds a
 * Long equal to j.
 */
package app.compose3;

import app.compose2.x7_2;

import java.util.ArrayList;

public final class DateSet implements x7_2 {
    public final ArrayList dates;

    public DateSet(ArrayList arrayList) {
        this.dates = arrayList;
    }

    @Override
    public final boolean a(long j) {
        return this.dates.contains(Long.valueOf(j));
    }
}

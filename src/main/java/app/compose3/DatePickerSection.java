/*
 * Builds a date-picker dialog from a CalendarState by handing app.compose2.j2_2.a the state's
 * onDismiss callback and colors, plus three composable slots. The confirm and dismiss buttons come
 * from PanelLambda kinds 0 and 1, and the body comes from ScreenLambda kind 17. When composer.r()
 * returns a non-null scope afterwards, a kind-2 PanelLambda is stored in its d field; that lambda
 * calls this method again with the same state.
 */
package app.compose3;

import app.menu.categories.ScreenLambda;
import app.compose2.j2_2;
import h3.q1_2;
import h3.s_2;
import j$.time.LocalDate;
import kotlin.jvm.functions.Function0;
import theme.SpacingPresets;

import java.util.List;

public abstract class DatePickerSection {
    public static final List sampleDates = m10.b_2.j(new LocalDate[]{LocalDate.of(2026, 3, 27), LocalDate.of(2026, 3, 28), LocalDate.of(2026, 3, 29), LocalDate.of(2026, 3, 30), LocalDate.of(2026, 3, 31)});

    public static final void DatePickerSection(CalendarState calendarState, s_2 composer, int i) {
        composer.Z(832495709);
        // 4 is ORed in when composer.f(calendarState) returns true and 2 otherwise, so an incoming
        // i of 0 gives 4 or 2.
        int i2 = (composer.f(calendarState) ? 4 : 2) | i;
        if (composer.O(i2 & 1, (i2 & 3) != 2)) {
            Function0 function0 = calendarState.onDismiss;
            p3.f_2 confirmButton = p3.k_2.c(88325999, new PanelLambda(calendarState, 0, (byte) 0), composer);
            p3.f_2 dismissButton = p3.k_2.c(-1193846287, new PanelLambda(calendarState, 1, (byte) 0), composer);
            q2.f_2 shape = SpacingPresets.inset28;
            j2_2.a(function0, confirmButton, w3.o_2.b, dismissButton, shape, 0.0f, calendarState.colors, null, p3.k_2.c(-430247994, new ScreenLambda(calendarState, 17), composer), composer, 100691376);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PanelLambda(calendarState, i);
        }
    }
}

/*
 * Packs four deferred no-argument actions into one Function0, chosen by kind. They build a state
 * holding a formatted date string, create an AppliedRedeemableErrorReporter for a date range,
 * record a sign-up and launch its follow-up coroutine, or delegate to a static helper with five
 * arguments.
 */
package app.compose2;

import android.content.Context;

import app.analytics.SignUpTracker;
import app.coroutines.CoroutineBuildersKt;
import app.coroutines.CoroutineScope;
import app.deals.ui.CombineFlowSources;
import app.input.TextFieldValue;
import app.json.JsonReader;
import app.runtime.MutableState;
import app.runtime.State;
import app.support.DatePickerColors;
import app.support.DatePickerDefaults;
import signin.ActivityResult2;
import signin.SessionTokenFetcher;

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod;

import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class DeferredLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object fourth;

    /**
     * This constructor fixes kind 1 and stores the locale in fourth and the state in fifth, which
     * is the slot order case 1 reads back.
     */
    public DeferredLambda(Long start, Long end, IntRange yearRange, DateRangeState state, Locale locale) {
        this.kind = 1;
        this.first = start;
        this.second = end;
        this.third = yearRange;
        this.fifth = state;
        this.fourth = locale;
    }

    /**
     * The general constructor fills the five slots in argument order, and kind chooses how invoke
     * casts them.
     */
    public DeferredLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DateFormatter dateFormatter = (DateFormatter) this.first;
                DatePickerColors datePickerColors = (DatePickerColors) this.second;
                DatePickerDefaults datePickerDefaults = (DatePickerDefaults) this.third;
                Locale locale = (Locale) this.fourth;
                State textState = (MutableState) this.fifth;
                // Empty field text gives an empty string; otherwise the text is parsed with the
                // defaults' pattern and the locale and then formatted again, and the string is
                // passed to d_2.j, whose result is returned.
                return androidx.compose.runtime.d_2.j(((TextFieldValue) textState.getValue()).annotatedText.text.length() > 0
                        ? dateFormatter.format(datePickerColors.parse(((TextFieldValue) textState.getValue()).annotatedText.text, datePickerDefaults.pattern, locale), locale) : "");
            }
            case 1:
                return new AppliedRedeemableErrorReporter((Long) this.first, (Long) this.second, (IntRange) this.third, 0, (DateRangeState) this.fifth, (Locale) this.fourth);
            case 2: {
                SignUpTracker signUpTracker = (SignUpTracker) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                SessionTokenFetcher sessionTokenFetcher = (SessionTokenFetcher) this.third;
                Context context = (Context) this.fourth;
                ActivityResult2 activityResult2 = (ActivityResult2) this.fifth;
                // The sign-up is tracked before the coroutine launches, and this case breaks out
                // to return Unit.
                signUpTracker.trackSignUp(SignUpMethod.Google);
                CoroutineBuildersKt.launch(coroutineScope, null, null, new CombineFlowSources(sessionTokenFetcher, context, activityResult2, null, 18), 3);
                break;
            }
            // Kinds other than 0, 1 and 2 land here and return the helper's result directly.
            default:
                return com.braze.communication.e_2.a((Lazy) this.first, (com.braze.requests.util.d_2) this.second, (com.braze.communication.e_2) this.third, (Map) this.fourth, (JsonReader) this.fifth);
        }
        return Unit.INSTANCE;
    }
}

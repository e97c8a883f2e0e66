/*
 * Wraps one of thirty zero-argument calls, picked by an int fixed at construction, behind the
 * Kotlin Function0 interface so it can run wherever a no-argument lambda is expected. Each invoke
 * switches on the selector again and returns the result as Object, so callers must cast it.
 * Nothing is cached: the formatter cases build a new formatter on every call.
 */
package app.dispatch10;

// Runs the no-argument task chosen by selector.
public final class NoArgTaskFunction
        implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public NoArgTaskFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 0 to 28, including negatives, falls through to the default branch
        // rather than failing.
        switch (selector) {
            case 0:  return com.braze.storage.v0_2.d();
            case 1:  return com.braze.storage.v0_2.h();
            case 2:  return com.braze.storage.v0_2.i();
            case 3:  return com.braze.storage.v0_2.j();
            case 4:  return com.braze.storage.w_2.a();
            case 5:  return com.braze.storage.w_2.a("Failed to clear all data in file.");
            case 6:  return com.braze.storage.w2_2.a();
            case 7:  return com.braze.storage.w2_2.c();
            case 8:  return com.braze.storage.w2_2.b();
            case 9:  return com.braze.storage.x1_2.a();
            case 10: return com.braze.storage.x1_2.b();
            case 11: return com.braze.storage.x1_2.d();
            case 12: return com.braze.storage.y0_2.a();
            // Makes no call at all and just yields Kotlin's Unit singleton.
            case 13: return kotlin.Unit.INSTANCE;
            case 14: return androidx.compose.runtime.d_2.j(Boolean.FALSE);
            case 15: return androidx.compose.runtime.d_2.j(Boolean.FALSE);
            case 16: return new j$.time.format.DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            // Lower-case mm and ss make minutes and seconds optional, so +01, +0130 and +013045
            // all parse, and a zero offset prints as Z.
            case 17: return new j$.time.format.DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            // Hours and minutes are both required with no colon: an offset of five and a half
            // hours prints +0530, and zero prints +0000.
            case 18: return new j$.time.format.DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            // Year of four to ten digits, a hyphen, then a two-digit month; EXCEEDS_PAD prints a
            // plus sign only when a positive year needs more than four digits.
            case 19: return new j$.time.format.DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(j$.time.temporal.ChronoField.YEAR, 4, 10, j$.time.format.SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(j$.time.temporal.ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            case 20: return values.DefaultValue.INSTANCE;
            case 21: return values.EmptyValue.INSTANCE;
            case 22: return com.braze.communication.e_2.a();
            case 23: return com.braze.communication.e_2.b();
            case 24: return com.braze.communication.g_2.a();
            case 25: return com.braze.communication.g_2.b();
            case 26: return com.braze.support.BrazeFileUtils.i();
            case 27: return com.braze.support.BrazeFileUtils.e();
            case 28: return com.braze.support.BrazeFileUtils.h();
            default: return com.braze.support.BrazeFileUtils.f();
        }
    }
}

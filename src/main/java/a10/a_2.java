package a10;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function2;

/** u = the tail of Updater.set(int) that the shrinker left after its test: remember the value and apply the setter. */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void u(int value, Object composer, int applied, Function2 setter) {
        androidx.compose.runtime.Composer c = ComposeBridge.real(composer);
        c.updateRememberedValue(value);
        c.apply(applied, setter);
    }

    /** h = the hashCode step of a value class: adds the hash of a non-null field to acc and multiplies by multiplier (31). */
    public static int h(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }
}

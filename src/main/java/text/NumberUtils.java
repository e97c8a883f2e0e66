package text;

/** kotlin.text's String.toIntOrNull() under the name the loyalty mapper calls. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static Integer parseIntOrNull(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }
}

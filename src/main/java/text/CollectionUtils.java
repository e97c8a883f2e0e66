package text;

/** kotlin.text's equals(String, String, ignoreCase) under the name the loyalty mapper calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}

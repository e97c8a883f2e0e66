/*
 * Contract for the list backing LocaleListCompat, including unwrap to the underlying object.
 */
package app.compat;

import java.util.Locale;

public interface LocaleListInterface {
    String toLanguageTags();

    Object unwrap();

    Locale get(int index);

    boolean isEmpty();

    int size();
}

/*
 * Mutable holder for one Places autocomplete session token, null until assigned.
 */
package places;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class AutocompleteSessionHolder {
    public AutocompleteSessionToken sessionToken;
}

/*
 * Adapts the platform LocaleList to LocaleListInterface, with every method delegating to the
 * wrapped list. The constructor takes an Object and casts it, so anything other than a LocaleList
 * throws ClassCastException.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList list;

    public LocaleListWrapper(Object localeList) {
        this.list = (LocaleList)localeList;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against the other side's unwrapped object, so a wrapper equals another whose
        // unwrap returns an equal LocaleList.
        return this.list.equals(((LocaleListInterface)other).unwrap());
    }

    @Override
    public final String toLanguageTags() {
        return this.list.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return this.list;
    }

    @Override
    public final Locale get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}

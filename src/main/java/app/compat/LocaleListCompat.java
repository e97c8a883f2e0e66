/*
 * Wraps a locale list behind LocaleListInterface. On API 24 and above it uses the platform
 * LocaleList through LocaleListWrapper, and below that it uses LocaleListImpl. Equality, hash code
 * and text all delegate to that backing object, so two instances match when their backing lists
 * do.
 */
package app.compat;

import a7.f0_2;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListInterface impl;

    static {
        // Built from zero locales; forLanguageTags returns this same instance for null or empty
        // input.
        EMPTY = LocaleListCompat.forLocales();
    }

    public LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        if(Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = f0_2.b(locales);
            return new LocaleListCompat(new LocaleListWrapper(localeList));
        }
        return new LocaleListCompat(new LocaleListImpl(locales));
    }

    public static LocaleListCompat forLanguageTags(String s) {
        if(s != null && !s.isEmpty()) {
            // A limit of -1 keeps trailing empty entries, so "en-US,fr," yields three locales, the
            // last from an empty tag.
            String[] tags = s.split(",", -1);
            Locale[] locales = new Locale[tags.length];
            for(int i = 0; i < locales.length; ++i) {
                locales[i] = Locale.forLanguageTag(tags[i]);
            }
            return LocaleListCompat.forLocales(locales);
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof LocaleListCompat) {
            return this.impl.equals(((LocaleListCompat)other).impl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}

/*
 * Built once when the class loads: an int table indexed by SearchOrigin ordinal, which switch
 * statements use to pick a case.
 */
package app.searchflow;

import android.os.Parcelable;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;

/**
 * Ordinal lookup table used when switching on SearchOrigin.
 */
public abstract class SearchOriginSwitchMap {
    public static final int[] $SwitchMap$com$olo$dairyqueen$features$searchlocation$SearchOrigin;

    static {
        // Sized to the number of enum constants; any slot not set stays 0, which matches no case.
        int[] mapping = new int[SearchOrigin.values().length];
        try {
            Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
            // Ordinal 1 maps to case 1, and ordinal 0 maps to case 2 below.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$olo$dairyqueen$features$searchlocation$SearchOrigin = mapping;
    }
}

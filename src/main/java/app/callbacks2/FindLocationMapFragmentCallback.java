/*
 * Fragment-result listener that routes a request key and result Bundle to one of two static
 * handlers on FindLocationMapFragment, chosen by id, and returns whatever that handler returns.
 * The key must be a String and the result a Bundle, or the casts throw.
 */
package app.callbacks2;

import android.os.Bundle;

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment;

import kotlin.jvm.functions.Function2;

/** Forwards a fragment result to the handler selected by {@code id}. */
public final class FindLocationMapFragmentCallback implements Function2 {
    public final int id;
    public final FindLocationMapFragment fragment;

    public FindLocationMapFragmentCallback(FindLocationMapFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        // Only id 0 reaches the searched-location handler; every other id, negatives included,
        // goes to onFragmentResult.
        if (this.id == 0) {
            return FindLocationMapFragment.onSearchedLocationResult(this.fragment, (String) key, (Bundle) result);
        }
        return FindLocationMapFragment.onFragmentResult(this.fragment, (String) key, (Bundle) result);
    }
}

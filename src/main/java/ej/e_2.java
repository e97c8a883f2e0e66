package ej;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Shrunk name of Hilt's fragment get-context fix flag as the fragment bases call it: g is
 * isFragmentGetContextFixDisabled.
 */
public final class e_2 {
    private e_2() {}

    public static boolean g(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}

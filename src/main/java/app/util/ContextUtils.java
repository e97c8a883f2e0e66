package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether an injected fragment keeps answering getContext() after it is detached: true only when
 * the application component disables the get-context fix (it does not, so a detached fragment
 * answers null).
 */
public final class ContextUtils {
    private ContextUtils() {}

    public static boolean readEnabledFlag(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}

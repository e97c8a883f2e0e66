package r00;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Shrunk name of the fragment component manager used by the Java fragment bases: b() is
 * generatedComponent(), c(context) finds the activity under a context wrapper.
 */
public final class g_2 extends app.viewmodel.FragmentComponentManager {

    public g_2(Fragment fragment) {
        super(fragment);
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}

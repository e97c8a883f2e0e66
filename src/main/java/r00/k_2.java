package r00;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Shrunk name of the context wrapper the Java fragment bases hand to their fragment and views.
 */
public final class k_2 extends app.viewmodel.FragmentComponentManager {

    public k_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public k_2(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}

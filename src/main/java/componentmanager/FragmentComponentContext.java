package componentmanager;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context an injected fragment and its views see: a wrapper bound to the fragment, whose
 * inflater inflates with it (see app.viewmodel.FragmentComponentManager).
 */
public final class FragmentComponentContext extends app.viewmodel.FragmentComponentManager {

    public FragmentComponentContext(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentComponentContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}

package app.ui2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Shrunk name of the default view-model factories used by the Java activity and fragment bases:
 * a for an activity, b for a fragment.
 */
public final class h1_2 {
    private h1_2() {}

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}

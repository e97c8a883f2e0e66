package app.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The same fragment component manager and context wrapper as FragmentComponentManager, under the
 * name the Java fragment bases and some Kotlin fragments use.
 */
public class ComponentManager extends FragmentComponentManager {

    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    public ComponentManager(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ComponentManager(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }

    /** The activity under a chain of context wrappers. */
    public static Context findActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    public static Context unwrapActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    public static Context unwrapBaseContext(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}

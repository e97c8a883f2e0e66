package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * A fragment's component manager and the context wrapper handed to its views. The fragment
 * component is built by the host activity's component (AppGraph builds a FeatureModuleComponent
 * over itself) through FragmentComponentBuilderEntryPoint. Built
 * from a context or an inflater, this object is also the context the fragment and its views see,
 * so the inflater it hands out is bound to the fragment.
 */
public class FragmentComponentManager extends ContextWrapper
        implements app.util.supplier.GeneratedComponentManager<Object> {

    /** Implemented by an activity component that builds the components of its fragments. */
    public interface FragmentComponentBuilderEntryPoint {
        Object fragmentComponent(Fragment fragment);
    }

    public final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    private final Object lock = new Object();
    private volatile Object component;

    public FragmentComponentManager(Fragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    public FragmentComponentManager(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public FragmentComponentManager(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public Object getComponent() {
        return generatedComponent();
    }

    public Object b() {
        return generatedComponent();
    }

    private Object createComponent() {
        if (fragment.getHost() == null) {
            throw new IllegalStateException("Hilt Fragments must be attached before creating the component.");
        }
        Object host = fragment.getHost();
        if (!(host instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            throw new IllegalStateException(
                    "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getClass());
        }
        Object activityComponent = ((dagger.hilt.internal.GeneratedComponentManager<?>) host).generatedComponent();
        return ((FragmentComponentBuilderEntryPoint) activityComponent).fragmentComponent(fragment);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }

    /** The activity under a chain of context wrappers. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapBaseContext(Context context) {
        return findActivity(context);
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return new FragmentComponentManager(base, fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        return new FragmentComponentManager(baseInflater, fragment);
    }
}

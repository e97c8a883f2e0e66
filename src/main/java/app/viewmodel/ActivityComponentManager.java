package app.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import app.di2.AppComponent;
import app.di2.AppGraph;
import app.di2.ViewModelComponent;

/**
 * An activity's component manager: builds the activity component (AppGraph) over the app
 * component and the activity's retained component, which lives in the activity's view-model store
 * so it survives configuration changes.
 */
public class ActivityComponentManager implements app.util.supplier.GeneratedComponentManager<Object> {

    /** Keeps the retained component across configuration changes. */
    public static final class RetainedHolder extends ViewModel {
        public final ViewModelComponent component;

        public RetainedHolder(ViewModelComponent component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            ((RetainedLifecycleImpl) component.sessionProvider.get()).dispatchOnCleared();
        }
    }

    /** Holds the creation extras of the current activity instance until it is destroyed. */
    public static final class SavedStateHolder {
        public Object callback;
    }

    private static final String RETAINED_KEY = "app.viewmodel.ActivityComponentManager.retained";

    protected final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;
    public SavedStateHolder responseAdapter;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    /** The application's component; the application must hold one. */
    public static AppComponent appComponent(Application application) {
        if (!(application instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
        }
        return (AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) application).generatedComponent();
    }

    /** The retained component of a ComponentActivity, made once per view-model store. */
    public static ViewModelComponent retainedComponent(ComponentActivity activity) {
        ViewModelStore store = activity.getViewModelStore();
        ViewModel held = store.get(RETAINED_KEY);
        if (!(held instanceof RetainedHolder)) {
            held = new RetainedHolder(new ViewModelComponent(appComponent(activity.getApplication())));
            store.put(RETAINED_KEY, held);
        }
        return ((RetainedHolder) held).component;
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

    protected Object createComponent() {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalStateException("Hilt Activity must be a ComponentActivity. Found: " + activity.getClass());
        }
        ViewModelComponent retained = retainedComponent((ComponentActivity) activity);
        return new AppGraph(retained.component, retained);
    }

    /** Called from onCreate after super.onCreate: keeps the activity's creation extras. */
    public void initialize() {
        if (responseAdapter == null) {
            responseAdapter = new SavedStateHolder();
        }
        if (activity instanceof ComponentActivity) {
            responseAdapter.callback = ((ComponentActivity) activity).getDefaultViewModelCreationExtras();
        }
    }
}

package r00;

import android.app.Activity;

/**
 * Shrunk name of the activity component manager used by the Java activity bases: b() is
 * generatedComponent(), c() runs after super.onCreate, e is the saved-state holder.
 */
public final class b_2 extends app.viewmodel.ActivityComponentManager {
    public l.c0_2 e;

    public b_2(Activity activity) {
        super(activity);
    }

    public Object b() {
        return generatedComponent();
    }

    public void c() {
        initialize();
        if (e == null) {
            e = new l.c0_2();
        }
        e.c = responseAdapter.callback;
    }
}

package s00;

import android.content.Context;

/**
 * Shrunk name of the application-context module: holds the application context the graph hands
 * to bindings that need a Context.
 */
public final class a_2 {
    public final Context a;

    public a_2(Context a) {
        this.a = a;
    }

    public Context getContext() {
        return a;
    }
}

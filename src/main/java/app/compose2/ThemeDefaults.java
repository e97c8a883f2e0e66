/*
 * Creates the CompositionLocal LocalAppDefaults at class load, whose default value comes from a
 * LazyValueFactory built with 16.
 */
package app.compose2;

import app.checkout2.LazyValueFactory;
import app.runtime.CompositionLocal;
import kotlin.LazyKt;

public abstract class ThemeDefaults {
    public static final CompositionLocal LocalAppDefaults;

    static {
        LazyKt.lazy(new LazyValueFactory(15));
        LazyValueFactory factory = new LazyValueFactory(16);
        LocalAppDefaults = new CompositionLocal(factory);
    }
}

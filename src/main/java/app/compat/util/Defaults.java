/*
 * At class load, creates a shared CompositionLocal backed by a LazyFactory built with the argument
 * 5, and a shared IndexedHandler built with the argument 3.
 */
package app.compat.util;

import app.inapp.LazyFactory;
import handlers.IndexedHandler;
import runtime.CompositionLocal;

public abstract class Defaults {
    public static final CompositionLocal LOCAL;
    public static final IndexedHandler HANDLER;

    static {
        LazyFactory factory = new LazyFactory(5);
        LOCAL = new CompositionLocal(factory);
        HANDLER = new IndexedHandler(3);
    }
}

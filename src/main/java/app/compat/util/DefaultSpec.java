/*
 * Creates one shared LocalValue at class load, whose factory is a LazyFactory built with the
 * argument 6.
 */
package app.compat.util;

import app.inapp.LazyFactory;
import runtime.LocalValue;

public abstract class DefaultSpec {
    public static final LocalValue LOCAL;

    static {
        LazyFactory factory = new LazyFactory(6);
        LOCAL = new LocalValue(factory);
    }
}

/*
 * Defers one of three static calls that take an event name and BrazeProperties until invoke();
 * selector 0 and 1 choose the first two calls, and any other value chooses the third.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class DeferredPropertiesCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final String name;
    public final BrazeProperties properties;

    /**
     * The name and properties are passed through as given, and nothing here checks them for null.
     */
    public DeferredPropertiesCall(String name, BrazeProperties properties, int selector) {
        this.selector = selector;
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b(name, properties);
            case 1: return Braze.c2(name, properties);
            default: return Braze.b(name, properties);
        }
    }
}

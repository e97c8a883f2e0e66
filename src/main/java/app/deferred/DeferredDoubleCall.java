/*
 * Wraps one of three static calls that take two doubles and either a String or a Braze instance,
 * so the call runs only when invoke() is reached; selector picks which one.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class DeferredDoubleCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final double first;
    public final double second;
    public final Object target;

    /**
     * This constructor fixes selector at 2, so invoke() always takes the default branch with a
     * Braze target.
     */
    public DeferredDoubleCall(double first, double second, Braze target) {
        this.selector = 2;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    /**
     * Selectors 0 and 1 cast target to String. Any other value falls to the default branch, which
     * casts target to Braze, so a String target throws ClassCastException there.
     */
    public DeferredDoubleCall(String target, double first, double second, int selector) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b((String)target, first, second);
            case 1: return BrazeUser.J((String)target, first, second);
            default: return Braze.b1(first, second, (Braze)target);
        }
    }
}

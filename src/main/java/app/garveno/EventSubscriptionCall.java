/*
 * Captures an event class, a subscriber and a boolean flag. On invoke it passes all three, in that
 * order, to one of two static Braze methods: e0 for opcode 0 and r0 for any other value.
 */
package app.garveno;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class EventSubscriptionCall implements Function0 {
    public final int opcode;

    public final Class eventClass;

    public final IEventSubscriber subscriber;

    /**
     * Passed through unchanged; what it means is decided by the called Braze method.
     */
    public final boolean flag;

    public EventSubscriptionCall(Class eventClass, IEventSubscriber subscriber, boolean flag, int opcode) {
        this.opcode = opcode;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return Braze.e0(this.eventClass, this.subscriber, this.flag);
            default:
                return Braze.r0(this.eventClass, this.subscriber, this.flag);
        }
    }
}

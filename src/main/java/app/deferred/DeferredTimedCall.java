/*
 * Defers one of two static calls on a String and a JsonReader until invoke(); selector 0 picks the
 * first call, and any other value picks the second.
 */
package app.deferred;

import com.braze.BrazeUser;

import parsing.JsonReader;

import kotlin.jvm.functions.Function0;

public final class DeferredTimedCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final String text;
    public final JsonReader payload;

    public DeferredTimedCall(String text, JsonReader payload, int selector) {
        this.selector = selector;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b(text, payload);
            // This call takes the payload before the text, the reverse of the order used in case
            // 0.
            default: return BrazeUser.b(payload, text);
        }
    }
}

/*
 * Holds an int and a String and defers one of three static calls on them until invoke(); selector
 * 0 and 1 pick the first two calls, and any other value picks the third.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredIntStringCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final int number;
    public final String text;

    /**
     * This constructor fixes selector at 2, the default branch.
     */
    public DeferredIntStringCall(int number, String text) {
        this.selector = 2;
        this.number = number;
        this.text = text;
    }

    public DeferredIntStringCall(String text, int number, int selector) {
        this.selector = selector;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            // Argument order differs between calls: this one passes text then number, while the
            // other two pass number then text.
            case 0: return com.braze.models.outgoing.event.a_2.b(text, number);
            case 1: return BrazeUser.G(number, text);
            default: return BrazeFileUtils.d(number, text);
        }
    }
}

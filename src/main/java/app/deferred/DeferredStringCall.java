/*
 * Defers one of thirty static calls on two Strings until invoke(), so the strings are captured now
 * and the call is made later. Selectors 0 to 9 go to one outgoing-event class, 10 to 12 to push
 * classes, 13 to 16 to Braze, and 17 and 18 to storage classes. 19 goes to StringUtils, 20 to 22
 * to WebContentUtils, and 23 onward to communication and trigger-manager classes. Both strings are
 * passed in the same order to every target.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.j_2;
import com.braze.storage.p_2;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredStringCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final String first;
    public final String second;

    /**
     * Nothing here checks the selector's range, so it must match the call the caller intends.
     */
    public DeferredStringCall(String first, String second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.p(first, second);
            case 1: return com.braze.models.outgoing.event.a_2.t(first, second);
            case 2: return com.braze.models.outgoing.event.a_2.l(first, second);
            case 3: return com.braze.models.outgoing.event.a_2.n(first, second);
            case 4: return com.braze.models.outgoing.event.a_2.j(first, second);
            case 5: return com.braze.models.outgoing.event.a_2.f(first, second);
            case 6: return com.braze.models.outgoing.event.a_2.r(first, second);
            case 7: return com.braze.models.outgoing.event.a_2.b(first, second);
            case 8: return com.braze.models.outgoing.event.a_2.h(first, second);
            case 9: return com.braze.models.outgoing.event.a_2.d(first, second);
            case 10: return BrazeFirebaseMessagingService.Companion.a(first, second);
            case 11: return BrazeNotificationUtils.o0(first, second);
            case 12: return BrazePushReceiver.Companion.e(first, second);
            case 13: return Braze.U1(first, second);
            case 14: return Braze.s(first, second);
            case 15: return Braze.k1(first, second);
            case 16: return Braze.L(first, second);
            case 17: return j_2.a(first, second);
            case 18: return p_2.a(first, second);
            case 19: return StringUtils.b(first, second);
            case 20: return WebContentUtils.e(first, second);
            case 21: return WebContentUtils.c(first, second);
            case 22: return WebContentUtils.a(first, second);
            case 23: return com.braze.communication.dust.i_2.a(first, second);
            case 24: return com.braze.communication.dust.i_2.b(first, second);
            case 25: return com.braze.triggers.managers.a_2.a(first, second);
            case 26: return com.braze.triggers.managers.b_2.a(first, second);
            case 27: return com.braze.triggers.managers.b_2.d(first, second);
            case 28: return com.braze.triggers.managers.b_2.b(first, second);
            // The default branch covers 29 and any out-of-range selector, including negatives, so
            // an unexpected value runs this call instead of throwing.
            default: return com.braze.triggers.managers.b_2.c(first, second);
        }
    }
}

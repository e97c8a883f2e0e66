/*
 * Defers one of six actions on two untyped objects and a boolean until invoke(). The selector
 * picks the action and decides how first and second are cast, so a caller must pair each selector
 * with matching argument types. Four branches forward to static calls. The other two run inline
 * code that updates a MutableState or notifies a callback, then return Unit.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.managers.g0_2;
import com.braze.models.q_2;
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount;

import app.compose2.FetchAmenitiesContinuation;

import state.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredMixedCall implements Function0 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    // Chooses which call invoke() makes.
    public final int selector;

    /**
     * The two constructors differ only in parameter order; both store the same four fields.
     */
    public DeferredMixedCall(Object first, Object second, boolean flag, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public DeferredMixedCall(boolean flag, Object first, Object second, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b((Throwable)first, (q_2)second, flag);
            case 1: {
                MutableState state = (MutableState)first;
                Function1 callback = (Function1)second;
                // Selector 1 first stores a new FetchAmenitiesContinuation in the state and then
                // passes the negated flag to the callback, so the callback receives true when flag
                // is false.
                state.setValue(new FetchAmenitiesContinuation());
                callback.invoke(!flag);
                return Unit.INSTANCE;
            }
            case 2: return Braze.j((String)first, (Set)second, flag);
            case 3: return Braze.N((Braze)first, (String)second, flag);
            case 4: {
                Function1 callback = (Function1)first;
                BillingAccount property = (BillingAccount)second;
                // Selector 4 forwards the BillingAccount only when flag is false; when flag is
                // true nothing is called, but Unit is still returned.
                if (!flag) {
                    callback.invoke(property);
                }
                return Unit.INSTANCE;
            }
            // Any selector other than 0 to 4 reaches this branch and needs two Strings; flag comes
            // first in this call.
            default: {
                String stringA = (String)first;
                String stringB = (String)second;
                return g0_2.a(flag, stringA, stringB);
            }
        }
    }
}

/*
 * Deferred factory selected by kind: each invoke call passes argument to one static method and
 * returns its result, so repeated calls repeat the work.
 */
package app.dispatch5;

import com.braze.managers.l0_2;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.m1_2;

import kotlin.jvm.functions.Function0;

public final class DataProviderSupplier implements Function0 {

    public final int kind;
    public final Object argument;

    public DataProviderSupplier(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 8 map one-to-one onto the static calls below; kinds 5 to 8 all go to
        // com.braze.support.d_2, using methods c, d, a and b in that order.
        switch (kind) {
            case 0:
                return com.braze.requests.d_2.a(argument);

            case 1:
                return BannersDataStoreProvider$Companion.a(argument);

            case 2:
                return ContentCardsDataStoreProvider$Companion.a(argument);

            case 3:
                return PushMaxDataStoreProvider$Companion.e(argument);

            case 4:
                return m1_2.a(argument);

            case 5:
                return com.braze.support.d_2.c(argument);

            case 6:
                return com.braze.support.d_2.d(argument);

            case 7:
                return com.braze.support.d_2.a(argument);

            case 8:
                return com.braze.support.d_2.b(argument);

            case 9:
                // Kind 9 makes no call and returns argument itself.
                return argument;

            default:
                // Negative kinds and anything above 9 fall through to l0_2.a.
                return l0_2.a(argument);
        }
    }
}

/*
 * Deferred call on e_2 selected by kind: 0 runs e_2.b and any other value runs e_2.a, both with
 * requests and items.
 */
package app.dispatch5;

import com.braze.requests.e_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListRequestSupplier implements Function0 {

    public final int kind;

    public final List items;

    public final e_2 requests;

    /**
     * items keeps the caller's list reference, so changes made to it before invoke are seen by the
     * call.
     */
    public ListRequestSupplier(e_2 requests, ArrayList items, int kind) {
        this.kind = kind;
        this.requests = requests;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return e_2.b(requests, items);

            default:
                return e_2.a(requests, items);
        }
    }
}

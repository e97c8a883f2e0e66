/*
 * Deferred call selected by kind, each passing response: 0 runs e_2.b, 1 runs w_2.a, and any other
 * value, including negatives, runs x_2.a.
 */
package app.dispatch5;

import com.braze.models.response.d_2;
import com.braze.requests.e_2;
import com.braze.requests.w_2;
import com.braze.requests.x_2;

import kotlin.jvm.functions.Function0;

public final class ResponseSupplier implements Function0 {

    public final int kind;
    public final d_2 response;

    /**
     * kind is fixed here, so one instance always takes the same branch.
     */
    public ResponseSupplier(d_2 response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return e_2.b(response);

            case 1:
                return w_2.a(response);

            default:
                return x_2.a(response);
        }
    }
}

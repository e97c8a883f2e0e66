/*
 * Defers a call on one k_2 model, picked by opcode among storage, dispatch and manager targets.
 * Five opcodes, 4 through 8, all go to r_2 and differ only in which of its methods runs.
 */
package app.dispatch10;

import com.braze.managers.h0_2;
import com.braze.storage.t1_2;

import kotlin.jvm.functions.Function0;

public final class ModelArgCall implements Function0 {
    public final int opcode;

    public final com.braze.models.k_2 model;

    public ModelArgCall(com.braze.models.k_2 model, int opcode) {
        this.opcode = opcode;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return com.braze.storage.j_2.c(this.model);
            case 1:
                return t1_2.b(this.model);
            case 2:
                return com.braze.dispatch.h_2.a(this.model);
            case 3:
                return h0_2.b(this.model);
            case 4:
                return com.braze.managers.r_2.b(this.model);
            case 5:
                return com.braze.managers.r_2.c(this.model);
            case 6:
                return com.braze.managers.r_2.d(this.model);
            case 7:
                return com.braze.managers.r_2.e(this.model);
            // Opcode 8, and any value not matched above including negatives, calls r_2.f.
            default:
                return com.braze.managers.r_2.f(this.model);
        }
    }
}

/*
 * Defers one of three calls in the storage package that each take the same PreferenceKey, chosen
 * by opcode: 0 for a0_2, 1 for f0_2 and any other value for u_2. invoke returns that call's result
 * as is.
 */
package app.dispatch10;

import com.braze.storage.a0_2;
import com.braze.storage.f0_2;
import com.braze.storage.u_2;

import kotlin.jvm.functions.Function0;
import z7.PreferenceKey;

public final class DocumentCall implements Function0 {
    public final int opcode;

    public final PreferenceKey document;

    public DocumentCall(PreferenceKey document, int opcode) {
        this.opcode = opcode;
        this.document = document;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return a0_2.a(this.document);
            case 1:
                return f0_2.a(this.document);
            default:
                return u_2.a(this.document);
        }
    }
}

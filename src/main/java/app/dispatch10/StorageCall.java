/*
 * Defers one of two static methods on b_2 that take a b_2 instance, namely the one captured here.
 * Opcode 0 calls a, and any other value calls b.
 */
package app.dispatch10;

import kotlin.jvm.functions.Function0;

public final class StorageCall implements Function0 {
    public final int opcode;

    public final com.braze.storage.b_2 store;

    public StorageCall(com.braze.storage.b_2 store, int opcode) {
        this.opcode = opcode;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return com.braze.storage.b_2.a(this.store);
            default:
                return com.braze.storage.b_2.b(this.store);
        }
    }
}

/*
 * Holds a String and an opcode and, on invoke, passes the string to one of thirty storage calls,
 * returning that call's result. Opcodes 0–2 go to the base provider, 3–4 to feature flags, 5 to
 * session storage and 6–7 to trigger storage. From 8 onward they go to storage-package classes,
 * with 9–14 on b2_2 and 22 onward on p_2.
 */
package app.dispatch10;

import com.braze.storage.DataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.storage.a0_2;
import com.braze.storage.b2_2;
import com.braze.storage.c1_2;
import com.braze.storage.f0_2;
import com.braze.storage.i3_2;
import com.braze.storage.m1_2;
import com.braze.storage.n0_2;

import kotlin.jvm.functions.Function0;

public final class StringArgCall implements Function0 {
    public final int opcode;

    /**
     * The same string is used whatever the opcode; only the target changes.
     */
    public final String name;

    public StringArgCall(String name, int opcode) {
        this.opcode = opcode;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // Order matters inside each class group: for example, 9 calls b2_2.f while 12 calls
        // b2_2.a, so the methods are not in opcode order.
        switch (this.opcode) {
            case 0:
                return DataStoreProvider.e(this.name);
            case 1:
                return DataStoreProvider.k(this.name);
            case 2:
                return DataStoreProvider.b(this.name);
            case 3:
                return FeatureFlagsDataStoreProvider$Companion.f(this.name);
            case 4:
                return FeatureFlagsDataStoreProvider$Companion.i(this.name);
            case 5:
                return SessionStorageDataStoreProvider$Companion.a(this.name);
            case 6:
                return TriggerDataStoreProvider$Companion.b(this.name);
            case 7:
                return TriggerDataStoreProvider$Companion.f(this.name);
            case 8:
                return a0_2.a(this.name);
            case 9:
                return b2_2.f(this.name);
            case 10:
                return b2_2.d(this.name);
            case 11:
                return b2_2.e(this.name);
            case 12:
                return b2_2.a(this.name);
            case 13:
                return b2_2.b(this.name);
            case 14:
                return b2_2.c(this.name);
            case 15:
                return c1_2.a(this.name);
            case 16:
                return c1_2.b(this.name);
            case 17:
                return f0_2.a(this.name);
            case 18:
                // Of all these cases, only this one adds a second argument, a fixed string literal
                // placed after the name.
                return i3_2.a(this.name, "41.1.1");
            case 19:
                return com.braze.storage.j_2.a(this.name);
            case 20:
                return m1_2.a(this.name);
            case 21:
                return n0_2.a(this.name);
            case 22:
                return com.braze.storage.p_2.e(this.name);
            case 23:
                return com.braze.storage.p_2.k(this.name);
            case 24:
                return com.braze.storage.p_2.l(this.name);
            case 25:
                return com.braze.storage.p_2.m(this.name);
            case 26:
                return com.braze.storage.p_2.n(this.name);
            case 27:
                return com.braze.storage.p_2.c(this.name);
            case 28:
                return com.braze.storage.p_2.g(this.name);
            // Opcode 29 and any unmatched value, including negatives, call p_2.h.
            default:
                return com.braze.storage.p_2.h(this.name);
        }
    }
}

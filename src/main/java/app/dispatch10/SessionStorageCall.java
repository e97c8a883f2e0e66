/*
 * Maps an opcode to one no-argument call across server config, session storage, trigger storage
 * and several storage-package classes, and returns its result on invoke. Opcodes 3–9 cover trigger
 * storage, 11–13 b2_2, 14–16 c1_2, 19–20 h2_2 and 21 onward i3_2.
 */
package app.dispatch10;

import com.braze.storage.ServerConfigDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.storage.b2_2;
import com.braze.storage.c1_2;
import com.braze.storage.g0_2;
import com.braze.storage.h2_2;
import com.braze.storage.i3_2;

import kotlin.jvm.functions.Function0;

public final class SessionStorageCall implements Function0 {
    /**
     * The opcode is the sole state. With no captured arguments, two instances with the same opcode
     * make the same call.
     */
    public final int opcode;

    public SessionStorageCall(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.e();
            case 1:
                return SessionStorageDataStoreProvider$Companion.d();
            case 2:
                return SessionStorageDataStoreProvider$Companion.b();
            case 3:
                return TriggerDataStoreProvider$Companion.e();
            case 4:
                return TriggerDataStoreProvider$Companion.i();
            case 5:
                return TriggerDataStoreProvider$Companion.h();
            case 6:
                return TriggerDataStoreProvider$Companion.g();
            case 7:
                return TriggerDataStoreProvider$Companion.d();
            case 8:
                return TriggerDataStoreProvider$Companion.c();
            case 9:
                return TriggerDataStoreProvider$Companion.j();
            case 10:
                return com.braze.storage.b_2.b();
            case 11:
                return b2_2.a();
            case 12:
                return b2_2.b();
            case 13:
                return b2_2.c();
            case 14:
                return c1_2.b();
            case 15:
                return c1_2.c();
            case 16:
                return c1_2.a();
            case 17:
                return g0_2.a();
            case 18:
                // This reaches the same g0_2.a as opcode 17 but passes a fixed message string, so
                // the two opcodes hit different overloads.
                return g0_2.a("Failed to read all data from DataStore");
            case 19:
                return h2_2.a();
            case 20:
                return h2_2.b();
            case 21:
                return i3_2.b();
            case 22:
                return i3_2.S();
            case 23:
                return i3_2.T();
            case 24:
                return i3_2.c();
            case 25:
                return i3_2.x();
            case 26:
                return i3_2.h();
            case 27:
                return i3_2.O();
            case 28:
                return i3_2.P();
            // Opcode 29 and any unmatched value, negatives included, run i3_2.Q.
            default:
                return i3_2.Q();
        }
    }
}

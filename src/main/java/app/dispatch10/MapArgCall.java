/*
 * Defers one of seven calls that each take the same LinkedHashMap. The opcode chooses among push
 * delivery, push max, session storage, two storage-package classes and two trigger-manager
 * classes, and invoke returns that call's result.
 */
package app.dispatch10;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.m1_2;
import com.braze.storage.p2_2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MapArgCall implements Function0 {
    public final int opcode;

    /**
     * The constructor stores the caller's map reference directly, so changes made to that map
     * before invoke are what the target receives.
     */
    public final LinkedHashMap map;

    public MapArgCall(LinkedHashMap map, int opcode) {
        this.opcode = opcode;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.d(this.map);
            case 1:
                return PushMaxDataStoreProvider$Companion.c(this.map);
            case 2:
                return SessionStorageDataStoreProvider$Companion.c(this.map);
            case 3:
                return m1_2.a(this.map);
            case 4:
                return p2_2.a(this.map);
            case 5:
                return com.braze.triggers.managers.f_2.a(this.map);
            // Opcode 6 and any value outside 0 to 5 go to h_2.a in the trigger-manager package.
            default:
                return com.braze.triggers.managers.h_2.a(this.map);
        }
    }
}

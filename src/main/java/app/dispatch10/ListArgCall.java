/*
 * Holds an ArrayList and an opcode and, on invoke, passes the list to one of ten targets in the
 * storage, trigger, communication and manager packages. Cases 0 to 4 and 6 to 9 hand over the
 * whole list. Opcode 9 and any value not listed fall to k0_2.a.
 */
package app.dispatch10;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.k0_2;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListArgCall implements Function0 {
    public final int opcode;

    /**
     * This is a raw ArrayList, so element types are not checked here. Only the receiving call, or
     * the cast in case 5, checks them.
     */
    public final ArrayList items;

    public ListArgCall(int opcode, ArrayList items) {
        this.opcode = opcode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return BannersDataStoreProvider$Companion.d(this.items);
            case 1:
                return ContentCardsDataStoreProvider$Companion.h(this.items);
            case 2:
                return TriggerDataStoreProvider$Companion.a(this.items);
            case 3:
                return com.braze.communication.f_2.a(this.items);
            case 4:
                return com.braze.triggers.managers.f_2.d(this.items);
            case 5:
                // Unlike the other cases, this one reads only index 0 and casts it to KType. An
                // empty list throws IndexOutOfBoundsException, and a first element that is not a
                // KType throws ClassCastException.
                return ((KType) this.items.get(0)).e();
            case 6:
                return BrazeGeofenceManager.c(this.items);
            case 7:
                return com.braze.managers.j_2.a(this.items);
            case 8:
                return com.braze.managers.j_2.c(this.items);
            default:
                return k0_2.a(this.items);
        }
    }
}

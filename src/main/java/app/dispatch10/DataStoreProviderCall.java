/*
 * Holds a single opcode and, when invoked, makes one no-argument call into a storage provider or
 * its companion, returning whatever that call returns. Opcodes are grouped by provider: 0–4
 * banners, 5–9 content cards, 10–11 the base provider, 12–13 event duplication validation, 14–19
 * feature flags, 20–21 push delivery, 22–23 push max, 24–26 SDK metadata, and 27 onward server
 * config. Nothing runs until invoke, and nothing here stops an instance from being invoked more
 * than once.
 */
package app.dispatch10;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.DataStoreProvider;
import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DataStoreProviderCall implements Function0 {
    public final int opcode;

    /**
     * The mapping from number to call lives only in the switch below, so renumbering a case
     * changes what every instance built with that number does.
     */
    public DataStoreProviderCall(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        // Any value outside 0 to 28, including negative numbers, lands on the default
        // server-config call d, so 29 and -1 behave exactly alike.
        switch (this.opcode) {
            case 0:
                return BannersDataStoreProvider$Companion.g();
            case 1:
                return BannersDataStoreProvider$Companion.i();
            case 2:
                return BannersDataStoreProvider$Companion.f();
            case 3:
                return BannersDataStoreProvider$Companion.c();
            case 4:
                return BannersDataStoreProvider$Companion.e();
            case 5:
                return ContentCardsDataStoreProvider$Companion.g();
            case 6:
                return ContentCardsDataStoreProvider$Companion.f();
            case 7:
                return ContentCardsDataStoreProvider$Companion.e();
            case 8:
                return ContentCardsDataStoreProvider$Companion.c();
            case 9:
                return ContentCardsDataStoreProvider$Companion.d();
            case 10:
                return DataStoreProvider.d();
            case 11:
                return ((DataStoreProvider.Companion) null).c();
            case 12:
                return EventDuplicationValidatorDataStoreProvider$Companion.b();
            case 13:
                return EventDuplicationValidatorDataStoreProvider$Companion.a();
            case 14:
                return FeatureFlagsDataStoreProvider$Companion.h();
            case 15:
                return FeatureFlagsDataStoreProvider$Companion.a();
            case 16:
                return FeatureFlagsDataStoreProvider$Companion.d();
            case 17:
                return FeatureFlagsDataStoreProvider$Companion.e();
            case 18:
                return FeatureFlagsDataStoreProvider$Companion.j();
            case 19:
                return FeatureFlagsDataStoreProvider$Companion.c();
            case 20:
                return PushDeliveryDataStoreProvider$Companion.a();
            case 21:
                return PushDeliveryDataStoreProvider$Companion.c();
            case 22:
                return PushMaxDataStoreProvider$Companion.b();
            case 23:
                return PushMaxDataStoreProvider$Companion.d();
            case 24:
                return SdkMetadataDataStoreProvider$Companion.d();
            case 25:
                return SdkMetadataDataStoreProvider$Companion.a();
            case 26:
                return SdkMetadataDataStoreProvider$Companion.c();
            case 27:
                return ServerConfigDataStoreProvider$Companion.b();
            case 28:
                return ServerConfigDataStoreProvider$Companion.a();
            default:
                return ServerConfigDataStoreProvider$Companion.d();
        }
    }
}

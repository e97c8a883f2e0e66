// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Session;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;

/** App metadata (stores, rewards, configuration) loaded at start. */
public class MetadataService {
    private static final MetadataService INSTANCE = new MetadataService();

    protected MetadataService() {
    }

    public static MetadataService getInstance() {
        return INSTANCE;
    }

    public void fetchMetadata(Enum<?> source) throws NomNomException, PunchhException {
        boolean cached = Sdk.cached(source);
        Ordering.document("config", cached);
        if (Session.isLoggedIn()) {
            Loyalty.rewards(cached);
            Loyalty.accountStatus(cached);
        }
        Sdk.announce(BroadcastEvent.MetaDataUpdated);
        Sdk.announce(BroadcastEvent.DataDownloaded);
    }
}

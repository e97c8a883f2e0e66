// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.PunchhSDK.Utils.PunchhException;

/** Loads the app metadata. */
public class MetaDataLoader {
    private static final MetaDataLoader INSTANCE = new MetaDataLoader();

    protected MetaDataLoader() {
    }

    public static MetaDataLoader getInstance() {
        return INSTANCE;
    }

    public void load(Enum<?> source) throws NomNomException, PunchhException {
        com.seltatix.NomNomCoreSDK.Services.MetadataService.getInstance().fetchMetadata(source);
    }
}

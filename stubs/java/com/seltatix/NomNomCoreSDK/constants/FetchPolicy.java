// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.constants;

/** Whether a getter may answer from the cache or must fetch again. */
public enum FetchPolicy {
    CachedData,
    OriginalData
}

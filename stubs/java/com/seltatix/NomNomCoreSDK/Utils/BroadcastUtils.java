// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

/** The SDK's local broadcasts under another name. */
public class BroadcastUtils extends com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper {
    protected BroadcastUtils() {
    }
}

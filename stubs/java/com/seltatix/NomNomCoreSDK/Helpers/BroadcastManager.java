// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

/** The SDK's local broadcasts under another name. */
public class BroadcastManager extends com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper {
    protected BroadcastManager() {
    }
}

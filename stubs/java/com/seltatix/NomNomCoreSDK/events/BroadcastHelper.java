// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.events;

/** The SDK's local broadcasts under another name. */
public class BroadcastHelper extends com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper {
    protected BroadcastHelper() {
    }
}

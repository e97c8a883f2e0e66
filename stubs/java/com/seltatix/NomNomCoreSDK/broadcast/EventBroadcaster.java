// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.broadcast;

/** The SDK's local broadcasts under another name. */
public class EventBroadcaster extends com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper {
    protected EventBroadcaster() {
    }
}

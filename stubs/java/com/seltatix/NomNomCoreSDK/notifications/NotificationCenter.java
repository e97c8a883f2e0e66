// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.notifications;

/** The SDK's local broadcasts under another name. */
public class NotificationCenter extends com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper {
    protected NotificationCenter() {
    }
}

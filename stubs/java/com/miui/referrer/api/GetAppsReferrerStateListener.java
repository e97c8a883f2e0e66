// Stand-in for the unserved MIUI GetApps install-referrer listener interface: only what this app calls.
package com.miui.referrer.api;

/** Listener for the GetApps install-referrer connection. */
public interface GetAppsReferrerStateListener {
}

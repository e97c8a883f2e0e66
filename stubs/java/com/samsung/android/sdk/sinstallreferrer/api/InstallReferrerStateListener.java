// Stand-in for the unserved Samsung Galaxy Store install-referrer listener interface: only what this app calls.
package com.samsung.android.sdk.sinstallreferrer.api;

/** Listener for the Galaxy Store install-referrer connection. */
public interface InstallReferrerStateListener {
}

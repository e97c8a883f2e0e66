// Stand-in for the unserved Huawei HMS install-referrer listener interface: only what this app calls.
package com.huawei.hms.ads.installreferrer.api;

/** Listener for the HMS install-referrer connection. */
public interface InstallReferrerStateListener {
}

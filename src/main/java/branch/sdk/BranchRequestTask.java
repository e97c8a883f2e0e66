/*
 * Runs a link request on a background thread. It posts the first argument's request body to the
 * "v1/url" endpoint and returns the network client's result.
 */
package branch.sdk;

import android.os.AsyncTask;

import android.webkit.URLUtil;

import app.prefs.BranchPreferenceHelper;

import helpers.CommonHelpers;

public final class BranchRequestTask extends AsyncTask {
    public final BranchClient owner;

    public BranchRequestTask(BranchClient branchClient) {
        this.owner = branchClient;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        AnimationListener[] animationListenerArr = (AnimationListener[]) objArr;
        BranchClient branchClient = this.owner;
        // The base URL is used only if it is HTTPS; otherwise a fixed default host is used. The
        // branch key read from preferences goes with the request.
        return branchClient.networkClient.sendRequest(animationListenerArr[0].requestBody, CommonHelpers.appendStrings(new StringBuilder(), URLUtil.isHttpsUrl(BranchPreferenceHelper.apiBaseUrl) ? BranchPreferenceHelper.apiBaseUrl : "https://api2.branch.io/", "v1/url"), "v1/url", branchClient.prefs.getString("bnc_branch_key"));
    }
}

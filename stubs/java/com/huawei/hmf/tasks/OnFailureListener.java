// Stand-in for the unserved Huawei HMF task listener: only what this app calls.
package com.huawei.hmf.tasks;

/** Called with the error of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}

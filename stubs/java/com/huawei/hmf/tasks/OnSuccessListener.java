// Stand-in for the unserved Huawei HMF task listener: only what this app calls.
package com.huawei.hmf.tasks;

/** Called with the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

// Stand-in for the unserved Huawei HMF Task: only what this app calls.
package com.huawei.hmf.tasks;

/** The outcome of an HMS call; listeners added after it completes are called at once. */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}

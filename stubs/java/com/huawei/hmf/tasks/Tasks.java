// Stand-in for the unserved Huawei HMF Tasks factory: only what the HMS stand-ins call.
package com.huawei.hmf.tasks;

/** Makes completed tasks. */
public final class Tasks {
    private Tasks() {
    }

    /** A task that has already failed with {@code error}. */
    public static <TResult> Task<TResult> fromException(final Exception error) {
        return new Task<TResult>() {
            @Override
            public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
                return this;
            }

            @Override
            public Task<TResult> addOnFailureListener(OnFailureListener listener) {
                listener.onFailure(error);
                return this;
            }
        };
    }
}

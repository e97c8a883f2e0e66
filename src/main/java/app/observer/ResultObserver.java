/*
 * Callback contract for a single-result source: one subscription handle, then a success value or
 * an error.
 */
package app.observer;

import app.reactive.SubscriptionHandle;

public interface ResultObserver {
    void onError(Throwable th);

    void onSubscribe(SubscriptionHandle subscriptionHandle);

    void onSuccess(Object obj);
}

package signin;

import app.livedata.SingleEventLiveData;

/**
 * Results and navigation go through separate event streams, so observers subscribe to each
 * independently.
 */
public final class SignInViewModel extends l8.b1_2 {
    public final SingleEventLiveData resultEvent = new SingleEventLiveData();
    public final SingleEventLiveData navigationEvent = new SingleEventLiveData();
}

package signin;

import app.livedata.SingleEventLiveData;

/**
 * Results and navigation go through separate event streams, so observers subscribe to each
 * independently.
 */
public final class SignInViewModel extends androidx.lifecycle.ViewModel {
    public final SingleEventLiveData resultEvent = new SingleEventLiveData();
    public final SingleEventLiveData navigationEvent = new SingleEventLiveData();

    /** The welcome screen's request to open account creation. */
    public final SingleEventLiveData navigateToCreateAccount = new SingleEventLiveData();

    /** The welcome screen's request to open the code step. */
    public final SingleEventLiveData navigateToOtp = new SingleEventLiveData();

    /** Set once a sign-in of this activity has finished. */
    public final androidx.lifecycle.MutableLiveData<Boolean> isSignedInLiveData =
            new androidx.lifecycle.MutableLiveData<>(false);

    /** The signed-in flag under the name the sign-in sheet watches. */
    public final androidx.lifecycle.MutableLiveData<Boolean> getSignInEvent() {
        return isSignedInLiveData;
    }
}

/*
 * Flow collector for MainViewModel with two modes chosen by kind. Kind 0 reacts to each session
 * event by refreshing the user. Any other kind handles a sign-up success event: for a complete
 * event it moves the splash state to an in-progress SignUpSuccessState, then launches a
 * SuspendTaskLambda coroutine built over the view model and both users. Every path returns
 * Unit.INSTANCE.
 */
package app.di2;

import com.selnonex.dairyqueen.common.domain.user.User;
import com.selnonex.dairyqueen.features.signupv2.SignUpUser;

import app.account.FanReferralRepository;
import app.coroutines.CoroutineBuildersKt;
import app.deal.state.SignUpSuccessEvent;
import app.deal.state.SignUpSuccessState;
import app.deal.state.SignUpStatus;
import app.flow.ErrorEvent;
import app.logging.Logger2;
import app.netstate.Insights;
import app.session.SessionEvent;
import app.tasks2.SuspendTaskLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserSignUpCollector implements ErrorEvent {

    public final MainViewModel viewModel;

    public final int kind;

    public UserSignUpCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object it, Continuation continuation) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The value must be a SessionEvent or the cast throws. Its contents are not used;
                // every event triggers refreshUser.
                SessionEvent deepLink = (SessionEvent) it;
                this.viewModel.refreshUser();
                return Unit.INSTANCE;
            default:
                SignUpSuccessEvent event = (SignUpSuccessEvent) it;
                // A null event is ignored. An event missing either user is logged as
                // SignUpSuccessMissingUserDataError and leaves the state unchanged.
                if (event != null) {
                    SignUpUser signUpUser = event.getSignUpUser();
                    User user = event.getUser();
                    int stability = MainViewModel.stability;
                    if (signUpUser == null || user == null) {
                        Logger2 logger = Insights.logger;
                        Insights.logError(SignUpSuccessMissingUserDataError.INSTANCE, null, 6);
                    } else {
                        MainViewModel model = this.viewModel;
                        kotlinx.coroutines.flow.MutableStateFlow splashState = model.getSplashState();
                        Object signUpSuccessState;
                        String claimUrl;
                        // Compare-and-set retry loop: the state is replaced only if nothing else
                        // changed it since getValue, so a concurrent update forces another try
                        // instead of being overwritten. claimUrl is the cached signup-success
                        // message when the referral code is non-empty, else null (a code of ""
                        // gives null). getReferralCode must not return null here.
                        do {
                            signUpSuccessState = splashState.getValue();
                            claimUrl = signUpUser.getReferralCode().length() > 0
                                    ? ((FanReferralRepository) model.appConfigRepository.getReferralRepository()).getCachedContent().getSignupSuccessMessage()
                                    : null;
                        } while (!splashState.compareAndSet(signUpSuccessState,
                                new SignUpSuccessState(SignUpStatus.IN_PROGRESS, claimUrl, true)));
                        // The coroutine is launched only after the state write succeeds, so it
                        // starts with the in-progress state already set.
                        CoroutineBuildersKt.launch(l8.v0_2.k(model), null, null,
                                (kotlin.jvm.functions.Function2) new SuspendTaskLambda(model, signUpUser, user, null, 12), 3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

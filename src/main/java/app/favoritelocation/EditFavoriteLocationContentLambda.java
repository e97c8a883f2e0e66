/*
 * Holds the nine arguments of one of two composable screens in shared Object fields and replays
 * them when invoked. The constructor used fixes switchIndex: the state-and-list constructor leads
 * to EditLocationKt.EditLocationContent, and the tracker constructor leads to
 * LoginScreenKt.LoginScreen. Field names follow the edit-location branch, and the login branch
 * reuses the same slots for other types. Each branch therefore casts every field back to what its
 * constructor stored, and a mismatch would surface as ClassCastException at invoke time.
 */
package app.favoritelocation;

import app.analytics.RecentOrdersTracker;
import app.analytics.ScanForDineInTracker;
import app.analytics.SignUpTracker;
import app.analytics3.AnalyticsTracker;
import app.content.SignUpErrorMessages;
import app.login.ui.LoginScreenKt;
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler;
import h3.j_2;
import h3.s_2;
import app.network.f_2;
import signin.FacebookLoginLauncher;
import signin.SessionTokenFetcher;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditFavoriteLocationContentLambda implements Function2 {
    public final int switchIndex;
    /**
     * The slots are untyped so both constructors can share them; read them only through the casts
     * in invoke for the matching branch.
     */
    public final Object section;
    public final Object restaurants;
    public final Object onNavigate;
    public final Function onResult;
    public final Object onDismiss;
    public final Object onConfirm;
    public final Object onSelectLocation;
    public final Object onRetry;
    public final Object onClear;

    /**
     * Login branch: the trackers, launcher, token fetcher, messages, deep-link handler and f_2
     * lambda go into slots whose names do not match them. For example, onDismiss holds the
     * ScanForDineInTracker and onResult holds the f_2.
     */
    public EditFavoriteLocationContentLambda(AnalyticsTracker analyticsTracker, SignUpTracker signUpTracker, ScanForDineInTracker scanForDineInTracker, RecentOrdersTracker recentOrdersTracker, FacebookLoginLauncher facebookLoginLauncher, SessionTokenFetcher sessionTokenFetcher, SignUpErrorMessages signUpErrorMessages, DeepLinkHandler deepLinkHandler, f_2 composableLambda, int i) {
        this.switchIndex = 1;
        this.section = analyticsTracker;
        this.restaurants = signUpTracker;
        this.onDismiss = scanForDineInTracker;
        this.onConfirm = recentOrdersTracker;
        this.onRetry = facebookLoginLauncher;
        this.onClear = sessionTokenFetcher;
        this.onSelectLocation = signUpErrorMessages;
        this.onNavigate = deepLinkHandler;
        this.onResult = composableLambda;
    }

    /**
     * Edit-location branch: onSelectLocation, onNavigate and onResult take the three Function1
     * callbacks. The four Function0 callbacks go to onDismiss, onConfirm, onRetry and onClear.
     */
    public EditFavoriteLocationContentLambda(EditFavoriteLocationState editFavoriteLocationState, List list, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function1 function12, Function1 function13, int i) {
        this.switchIndex = 0;
        this.section = editFavoriteLocationState;
        this.restaurants = list;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onSelectLocation = function1;
        this.onRetry = function03;
        this.onClear = function04;
        this.onNavigate = function12;
        this.onResult = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                // The locals are read in the slot order the constructor wrote them, so reordering
                // either side changes which callback the screen receives.
                EditFavoriteLocationState editFavoriteLocationState = (EditFavoriteLocationState) this.section;
                List list = (List) this.restaurants;
                Function0 function0 = (Function0) this.onDismiss;
                Function0 function02 = (Function0) this.onConfirm;
                Function1 function1 = (Function1) this.onSelectLocation;
                Function0 function03 = (Function0) this.onRetry;
                Function0 function04 = (Function0) this.onClear;
                Function1 function12 = (Function1) this.onNavigate;
                Function1 function13 = (Function1) this.onResult;
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                EditLocationKt.EditLocationContent(editFavoriteLocationState, list, function0, function02, function1, function03, function04, function12, function13, composer, j_2.o(1));
                return Unit.INSTANCE;
            default:
                // These casts must mirror the tracker constructor's assignments; onRetry holds the
                // FacebookLoginLauncher and onSelectLocation holds the SignUpErrorMessages.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.section;
                SignUpTracker signUpTracker = (SignUpTracker) this.restaurants;
                ScanForDineInTracker scanForDineInTracker = (ScanForDineInTracker) this.onDismiss;
                RecentOrdersTracker recentOrdersTracker = (RecentOrdersTracker) this.onConfirm;
                FacebookLoginLauncher facebookLoginLauncher = (FacebookLoginLauncher) this.onRetry;
                SessionTokenFetcher sessionTokenFetcher = (SessionTokenFetcher) this.onClear;
                SignUpErrorMessages signUpErrorMessages = (SignUpErrorMessages) this.onSelectLocation;
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) this.onNavigate;
                f_2 composableLambda = (f_2) this.onResult;
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branch, this one passes j_2.o(100663297) as the last argument
                // rather than j_2.o(1).
                LoginScreenKt.LoginScreen(analyticsTracker, signUpTracker, scanForDineInTracker, recentOrdersTracker, facebookLoginLauncher, sessionTokenFetcher, signUpErrorMessages, deepLinkHandler, composableLambda, composer2, j_2.o(100663297));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function2 that captures a FeedbackUiState, an options list and ten callbacks, and forwards them
 * unchanged to FeedbackScreenKt.FeedbackScreen each time it is invoked with a composer. Nothing
 * beyond the constructor arguments is held, so every invocation uses the state object and handlers
 * given at construction.
 */
package app.feedback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppFeedbackContent implements Function2 {
    public final FeedbackUiState state;
    public final List options;
    public final Function1 onOptionSelected;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final Function1 onRatingChange;
    public final Function1 onCommentChange;
    public final Function1 onEmailChange;
    public final Function1 onPhoneChange;
    public final Function1 onConsentChange;
    public final Function0 onSubmit;

    /**
     * The Function0 and Function1 parameters share erased types, so swapping two of them still
     * compiles; their order must stay in step with the FeedbackScreen call in invoke.
     */
    public AppFeedbackContent(FeedbackUiState feedbackUiState, List list, Function1 onOptionSelected, Function0 onBack, Function0 onDismiss, Function1 onRatingChange, Function1 onCommentChange, Function1 onEmailChange, Function1 onPhoneChange, Function1 onConsentChange, Function0 onSubmit, int flags) {
        this.state = feedbackUiState;
        this.options = list;
        this.onOptionSelected = onOptionSelected;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onRatingChange = onRatingChange;
        this.onCommentChange = onCommentChange;
        this.onEmailChange = onEmailChange;
        this.onPhoneChange = onPhoneChange;
        this.onConsentChange = onConsentChange;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an h3.s_2 and the second an Integer, or these casts throw
        // ClassCastException; the Integer's value is not read.
        h3.s_2 composer = (h3.s_2) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from h3.j_2.o(1), a fixed input, not from the caller's Integer.
        int updateChangedFlags = h3.j_2.o(1);
        FeedbackScreenKt.FeedbackScreen(this.state, this.options, this.onOptionSelected, this.onBack, this.onDismiss, this.onRatingChange, this.onCommentChange, this.onEmailChange, this.onPhoneChange, this.onConsentChange, this.onSubmit, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

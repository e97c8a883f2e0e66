/*
 * Function1 bound to a SignInScreenViewModel. Variant 0 passes a Bundle to SignInResults.onResult
 * and returns its result; other variants take a Boolean and send SignInResultEvent to the view
 * model when it is true.
 */
package signin;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignInResultHandler implements Function1 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final SignInScreenViewModel viewModel;

    public SignInResultHandler(SignInScreenViewModel viewModel, int i) {
        variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                return SignInResults.onResult(this.viewModel, (Bundle) o);
            default:
                // Unboxing means a null argument throws NullPointerException. A false value sends
                // nothing and still returns Unit.
                if ((Boolean) o) {
                    SignInResultEvent event = SignInResultEvent.INSTANCE;
                    this.viewModel.onEvent(event);
                }
                return Unit.INSTANCE;
        }
    }
}
